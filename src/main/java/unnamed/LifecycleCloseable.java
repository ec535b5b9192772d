/*
 * Closeable whose close declares no checked exception and is bound to ON_DESTROY.
 */
package unnamed;

import java.io.Closeable;

public interface LifecycleCloseable extends Closeable, ModuleApi, LifecycleAware {
    @Override
    @OnLifecycle(LifecycleEvent.ON_DESTROY)
    void close();
}
