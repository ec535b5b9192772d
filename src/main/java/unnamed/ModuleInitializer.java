package unnamed;

import android.content.Context;

import java.util.HashMap;

/** Sets up the "common" client and requests its optional module when one is mapped to it. */
public final class ModuleInitializer {
    /** Optional dynamic modules by client name. */
    public static final ImmutableMap OPTIONAL_MODULES = ImmutableMap.create(1,
            new Object[]{"optional-module-barcode", "com.google.android.gms.vision.barcode"}, null);

    /** The name of the client. */
    public final String clientName;

    public ModuleInitializer(final Context context, final ModuleSource moduleManager) {
        super();
        new HashMap();
        new HashMap();
        context.getPackageName();

        PackageChecker.check(context);

        synchronized (ServiceFactory.class) {
            if (ServiceFactory.defaultRegistry == null) {
                ServiceFactory.defaultRegistry = new ServiceFactory((byte) 0);
            }
        }
        
        this.clientName = "common";

        JsonToken.work();
        JsonToken.register(new ProviderRegistration(this, (byte) 2));

        JsonToken.work();
        JsonToken.register(new CallableTask(moduleManager, (byte) 1));

        ImmutableMap optionalModulesToLoad = ModuleInitializer.OPTIONAL_MODULES;
        if (optionalModulesToLoad.containsKey(this.clientName)) {
            ModuleLoader.requestModule(
                    context, (String) optionalModulesToLoad.get(this.clientName), false);
        }
    }
}
