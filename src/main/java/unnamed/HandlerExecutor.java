/*
 * Adapts an Android Handler to the Executor interface by posting each runnable to it. Mode 0
 * rejects tasks the handler refuses; other modes ignore the refusal.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {
    public final byte mode;
    public final Handler handler;

    public HandlerExecutor(Handler handler, byte mode) {
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        byte b = this.mode;
        Handler handler = this.handler;
        switch (b) {
            case 0:
                runnable.getClass();
                // Handler.post returns false when its looper is exiting. Mode 0 turns that into a
                // RejectedExecutionException rather than losing the task silently.
                if (handler.post(runnable)) {
                    return;
                }
                throw new RejectedExecutionException(handler + " is shutting down");
            default:
                // In any other mode a failed post is ignored and the task never runs.
                handler.post(runnable);
                return;
        }
    }
}
