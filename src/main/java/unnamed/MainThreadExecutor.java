/*
 * Single-instance Executor that runs each task later on the Android main thread by posting it to a
 * Handler tied to the main Looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public enum MainThreadExecutor implements Executor {
    INSTANCE;

    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        MAIN_HANDLER.post(runnable);
    }
}
