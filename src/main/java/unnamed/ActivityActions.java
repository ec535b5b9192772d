package unnamed;

import android.app.Activity;

/** Ekran kapanmıyorsa işi çalıştırır. */
public final class ActivityActions {
    /**
     * When the screen is finishing, the action is skipped silently and nothing is kept for later.
     */
    public static void run(Callable2 action, Activity activity) {
        if (!activity.isFinishing()) {
            action.call();
        }
    }
}
