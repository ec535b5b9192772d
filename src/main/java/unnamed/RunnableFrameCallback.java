package unnamed;

import android.view.Choreographer;

/**
 * Runs the wrapped task on the next frame.
 */
public final class RunnableFrameCallback implements Choreographer.FrameCallback {

    public final Runnable task;
    public RunnableFrameCallback(Runnable task) {
        this.task = task;
    }

    @Override
    public final void doFrame(long l) {
        task.run();
    }
}
