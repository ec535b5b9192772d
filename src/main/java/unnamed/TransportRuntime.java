/*
 * Process-wide runtime holding two clocks, a service bundle and a store, reached through a static
 * RuntimeComponent. initialize must run before getInstance. It builds the component once under a
 * class lock; the volatile field and the second null check keep concurrent callers from building
 * two. getInstance asks the component's provider for the runtime, and prepareEvent turns an event
 * into a SourceFactory carrying its encodings and backend metadata.
 */
package unnamed;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

/** Holds the global runtime component and creates factories for events. */
public final class TransportRuntime {

    public static volatile RuntimeComponent instance;
    public final Clock wallClock;
    public final Clock uptimeClock;
    public final ServiceBundle config;
    public final FirmaContext store;

    public TransportRuntime(
            Clock wallClock, Clock uptimeClock, ServiceBundle config, FirmaContext store, PanelState firmaInit) {
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.config = config;
        this.store = store;

        ((Executor) firmaInit.executor).execute(
                new TaskDispatcher(
                        firmaInit, (byte) 26));
    }

    /** Returns the global instance of the runtime. */
    public static TransportRuntime getInstance() {
        RuntimeComponent component = instance;
        if (component != null) {
            return (TransportRuntime) component.provider.get();
        }

        // Reached when initialize has not run yet.
        Preconditions2.fail("Not initialized!");
        return null;
    }

    /**
     * Initializes the global runtime instance.
     */
    public static void initialize(Context context) {
        if (instance == null) {
            synchronized (TransportRuntime.class) {
                if (instance == null) {
                    ContentInfoWrapper builder = new ContentInfoWrapper((byte) 6, false);
                    context.getClass();
                    builder.context = context;
                    instance = builder.build();
                }
            }
        }
    }

    public final SourceFactory prepareEvent(EventData event) {
        Set<Encoding> encodings;
        // A null event takes the proto-only branch and then fails at getClass below.
        if (event instanceof EventData) {
            encodings = Collections.unmodifiableSet(EventData.SUPPORTED_ENCODINGS);
        } else {
            encodings = Collections.singleton(new Encoding("proto"));
        }

        CredentialCallback builder = PackageInfo.builder();
        event.getClass();
        builder.backend = "cct";

        String str = event.name;
        String str2 = event.suffix;
        // The payload is "1$", the event name, a backslash and the suffix, which is empty when
        // null, encoded as UTF-8; name "a" with suffix "b" gives "1$a\b".
        builder.payload = JsonUtils2.concat("1$", str, "\\", str2 == null ? "" : str2).getBytes(Charset.forName("UTF-8"));

        PackageInfo packageInfo = builder.build();
        return new SourceFactory(encodings, packageInfo, this);
    }
}
