/*
 * Lazy provider whose kind selects what get builds from the two stored objects. Kind 0 builds a
 * container of a component's dependency keys and returns what the component's factory makes from
 * it. Kind 1 returns an ActivityHolder for a Context and a String. Any other kind returns an
 * EnabledFlagHolder carrying an app's data-collection default. The casts in get need first and
 * second to have the types that kind expects, or a ClassCastException follows.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class SharedPrefsStore implements InstanceProvider {

    public final byte kind;

    public final Object first;

    public final Object second;

    public SharedPrefsStore(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        byte kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                ComponentDiscovery componentDiscovery = (ComponentDiscovery) first;
                ComponentInfo componentInfo = (ComponentInfo) second;
                ValueProvider2 valueProvider2 = componentInfo.factory;
                RestrictedContainer container = new RestrictedContainer(0);
                HashSet hashSet = new HashSet();
                HashSet hashSet2 = new HashSet();
                HashSet hashSet3 = new HashSet();
                HashSet hashSet4 = new HashSet();
                HashSet hashSet5 = new HashSet();
                Set set = componentInfo.dependencies;
                Set set2 = componentInfo.exports;
                // Each key is sorted by its injection flag and type. Without injection, type 2
                // goes to setDirectTypes and other types to directTypes; with injection, type 2
                // goes to setProviderTypes and other types to providerTypes.
                for (Dependency dependency : (Set<Dependency>) set) {
                    int injection = dependency.injection ? 1 : 0;
                    int type = dependency.type;
                    QualifiedKey qualifiedKey = dependency.key;
                    if (injection == 0) {
                        if (type == 2) {
                            hashSet4.add(qualifiedKey);
                        } else {
                            hashSet.add(qualifiedKey);
                        }
                    } else if (injection == 2) {
                        hashSet3.add(qualifiedKey);
                    } else if (type == 2) {
                        hashSet5.add(qualifiedKey);
                    } else {
                        hashSet2.add(qualifiedKey);
                    }
                }
                // A component with any exports also gets ComponentMarker among its direct keys.
                if (!set2.isEmpty()) {
                    hashSet.add(QualifiedKey.ofType(ComponentMarker.class));
                }
                // The sets are wrapped unmodifiable before the container reaches the factory.
                container.directTypes = Collections.unmodifiableSet(hashSet);
                container.providerTypes = Collections.unmodifiableSet(hashSet2);
                Collections.unmodifiableSet(hashSet3);
                container.setDirectTypes = Collections.unmodifiableSet(hashSet4);
                container.setProviderTypes = Collections.unmodifiableSet(hashSet5);
                container.delegate = componentDiscovery;
                return valueProvider2.provide(container);
            case 1:
                return new ActivityHolder((Context) first, (String) second);
            default:
                AppContextProvider appContextProvider = (AppContextProvider) first;
                Context context = (Context) second;
                String str = appContextProvider.getName();
                ComponentMarker componentMarker = (ComponentMarker) appContextProvider.registry.lookup(ComponentMarker.class);
                EnabledFlagHolder enabledFlagHolder = new EnabledFlagHolder();
                // Preferences live in device-protected storage, readable before the user unlocks
                // the device; for name abc the file is com.google.firebase.common.prefs:abc.
                Context createDeviceProtectedStorageContext = context.createDeviceProtectedStorageContext();
                SharedPreferences sharedPreferences = createDeviceProtectedStorageContext.getSharedPreferences("com.google.firebase.common.prefs:".concat(str), 0);
                boolean dataCollectionEnabled = true;
                // Precedence: a stored preference first, then the manifest meta-data value read
                // with flag 128 (GET_META_DATA), then true.
                if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
                    dataCollectionEnabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
                } else {
                    // A missing package is caught below and leaves the value true.
                    try {
                        PackageManager packageManager = createDeviceProtectedStorageContext.getPackageManager();
                        if (packageManager != null) {
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(createDeviceProtectedStorageContext.getPackageName(), 128);
                            if (applicationInfo != null) {
                                BaseBundle bundle = applicationInfo.metaData;
                                if (bundle != null && bundle.containsKey("firebase_data_collection_default_enabled")) {
                                    dataCollectionEnabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                                }
                            }
                        }
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                }
                enabledFlagHolder.enabled = dataCollectionEnabled;
                return enabledFlagHolder;
        }
    }
}
