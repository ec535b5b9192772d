/*
 * Wraps a LoaderCallback so that the executor given at construction is shut down once the wrapped
 * callback has handled either outcome, success or failure.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

// forwards the result, then shuts the executor down
public final class ShutdownAfterCallback extends LoaderCallback {
    public final LoaderCallback delegate;
    public final ThreadPoolExecutor executor;

    public ShutdownAfterCallback(LoaderCallback callback, ThreadPoolExecutor executor) {
        this.delegate = callback;
        this.executor = executor;
    }

    @Override
    public final void onFailed(Throwable th) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.onFailed(th);
        } finally {
            // The finally block shuts the executor down even if the delegate throws; shutdown lets
            // queued tasks finish but rejects new ones.
            threadPoolExecutor.shutdown();
        }
    }

    @Override
    public final void onLoaded(PanelState panelState) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.onLoaded(panelState);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }
}
