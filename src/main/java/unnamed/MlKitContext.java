/*
 * Holds one process-wide MlKitContext in a static field guarded by lock. getInstance fails its
 * state check until instance has been assigned. get looks up a component by class in the registry,
 * but only while this object is still the stored instance. The application Context is fetched this
 * way as the Context.class component.
 */
package unnamed;

import android.content.Context;

public final class MlKitContext {
    public static final Object lock = new Object();
    public static MlKitContext instance;
    public ComponentRegistry components;

    public static MlKitContext getInstance() {
        MlKitContext mlKitContext;
        synchronized (lock) {
            boolean initialized = false;
            if (instance != null) {
                initialized = true;
            }
            // initialized is true only when instance is non-null, so the check reports the "not
            // initialized" state otherwise.
            Checks.checkState("MlKitContext has not been initialized", initialized);
            mlKitContext = instance;
            Checks.checkNotNull(mlKitContext);
        }
        return mlKitContext;
    }

    public final Context getApplicationContext() {
        return (Context) get(Context.class);
    }

    public final Object get(Class cls) {
        // A context that was replaced or cleared as the stored instance fails this check before
        // the registry is touched.
        Checks.checkState("MlKitContext has been deleted", instance == this);
        Checks.checkNotNull(this.components);
        return this.components.get(cls);
    }
}
