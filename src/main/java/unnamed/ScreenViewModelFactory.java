/*
 * Builds one of three components by kind, each from the MlKitContext singleton's application
 * context and ComponentContainer. Kind 0 builds a ListenerComponent from a ListenerConfig, kind 1
 * starts TransportRuntime and then builds a ModuleInitializer from a LockKey, and every other kind
 * builds a ComponentWithId from LoggingOptions. The object passed to create must match the kind,
 * or its cast fails.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Objects;

public final class ScreenViewModelFactory extends FactoryBase {
    public final byte kind;

    public ScreenViewModelFactory(byte b) {
        // The base class always receives 1, whatever kind this factory has.
        super((byte) 1);
        this.kind = b;
    }

    @Override // unnamed.FactoryBase
    public final Object create(Object obj) {
        switch (this.kind) {
            case 0: {
                ListenerConfig override = (ListenerConfig) obj;
                Object lock = ListenerComponent.LOCK;
                MlKitContext mlKitContext = MlKitContext.getInstance();
                // The listener wraps the override config with the application context and is
                // handed to the component alongside the container.
                CompositeListener listener = new CompositeListener(MlKitContext.getInstance().getApplicationContext(), override);
                Context applicationContext = mlKitContext.getApplicationContext();
                return new ListenerComponent(applicationContext, (ComponentContainer) mlKitContext.get(ComponentContainer.class), listener);
            }
            case 1: {
                LockKey config = (LockKey) obj;
                Object modules = ModuleInitializer.OPTIONAL_MODULES;
                MlKitContext mlKitContext = MlKitContext.getInstance();
                Context context = MlKitContext.getInstance().getApplicationContext();
                ArrayList cometModules = new ArrayList();
                // A null config throws NullPointerException here, before any transport setup runs.
                Objects.requireNonNull(config);
                ModuleEntry entry = new ModuleEntry((byte) 12);
                EventConfig destination = EventConfig.INSTANCE;
                // initialize must run before getInstance, which relies on the runtime having been
                // set up with a context.
                TransportRuntime.initialize(context);
                TransportRuntime.getInstance().newFactory(destination);
                EventConfig.SUPPORTED_ENCODINGS.contains(new TransportInfo("json"));
                cometModules.add(entry);
                Context applicationContext = mlKitContext.getApplicationContext();
                return new ModuleInitializer(applicationContext, (ComponentContainer) mlKitContext.get(ComponentContainer.class));
            }
            default: {
                LoggingOptions options = (LoggingOptions) obj;
                Object lock = ComponentWithId.LOCK;
                MlKitContext mlKitContext = MlKitContext.getInstance();
                CompositeListener2 listener = new CompositeListener2(MlKitContext.getInstance().getApplicationContext(), options);
                // The options' libraryName becomes the component's id string.
                String str = options.libraryName;
                Context applicationContext = mlKitContext.getApplicationContext();
                return new ComponentWithId(applicationContext, (ComponentContainer) mlKitContext.get(ComponentContainer.class), listener, str);
            }
        }
    }
}
