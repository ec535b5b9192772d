/*
 * Immutable holder that passes an executor, a transport backend, a credential callback and two
 * schedulers around as one object; its logger is named after TransportRuntime.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class ServiceBundle {
    public static final Logger LOGGER = Logger.getLogger(TransportRuntime.class.getName());
    public final Executor executor;
    public final TransportBackend transport;
    public final CredentialCallback storage;
    public final SyncTask mainScheduler;
    public final SyncTask ioScheduler;

    public ServiceBundle(Executor executor, TransportBackend transport, CredentialCallback storage, SyncTask mainScheduler, SyncTask ioScheduler) {
        this.executor = executor;
        this.transport = transport;
        this.storage = storage;
        this.mainScheduler = mainScheduler;
        this.ioScheduler = ioScheduler;
    }
}
