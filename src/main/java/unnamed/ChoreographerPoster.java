/*
 * Runs a Runnable on the next display frame through the current thread's Choreographer.
 */
package unnamed;

import android.view.Choreographer;

public abstract class ChoreographerPoster {
    public static void postFrameCallback2(Runnable runnable) {
        Choreographer.getInstance().postFrameCallback(new RunnableFrameCallback(runnable));
    }
}
