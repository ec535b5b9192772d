/*
 * Creates transport backends by name on first request and reuses them. getBackend runs under the
 * instance lock. A name already in the factories map returns its stored backend. Otherwise the
 * SyncStore supplies a CctBackendFactory, which builds the backend from the application context,
 * both clocks and the name, and the result is stored under that name. The lock stops two
 * concurrent first requests for one name from building two backends.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class BackendRegistry {
    public final SyncStore cache;
    public final HashMap factories;
    public final QueryBuilder2 factoryDependencies;

    public BackendRegistry(Context context, QueryBuilder2 factoryDependencies) {
        SyncStore store = new SyncStore(context, (byte) 20);
        this.factories = new HashMap();
        this.cache = store;
        this.factoryDependencies = factoryDependencies;
    }

    public final TransportBackend getBackend(String name) {
        TransportBackend backend;
        synchronized (this) {
            if (!this.factories.containsKey(name)) {
                CctBackendFactory cctBackendFactory = this.cache.lookupFactory(name);
                // With no factory, null is returned and nothing is stored, so every later call for
                // this name asks the store again.
                if (cctBackendFactory == null) {
                    return null;
                }
                TransportBackend create = cctBackendFactory.create(
                    new BackendContext(
                        (Context) this.factoryDependencies.applicationContext,
                        (Clock) this.factoryDependencies.wallClock,
                        (Clock) this.factoryDependencies.monotonicClock,
                        name));

                this.factories.put(name, create);
                return create;
            }

            backend = (TransportBackend) this.factories.get(name);
        }
        return backend;
    }
}
