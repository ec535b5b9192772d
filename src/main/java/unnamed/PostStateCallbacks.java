/*
 * Second half of the activity counting on AppLifecycleOwner: it raises the started and resumed
 * counts after each callback and acts only when a count goes from 0 to 1.
 */
package unnamed;

import android.app.Activity;

public final class PostStateCallbacks extends ActivityCallbacksAdapter {
    final AppLifecycleOwner outer;

    public PostStateCallbacks(AppLifecycleOwner appLifecycleOwner) {
        this.outer = appLifecycleOwner;
    }

    @Override // unnamed.ActivityCallbacksAdapter
    public final void onActivityPostResumed(Activity activity) {
        AppLifecycleOwner appLifecycleOwner = this.outer;
        int resumedCount = appLifecycleOwner.resumedCount;

        appLifecycleOwner.resumedCount = resumedCount + 1;
        if (resumedCount + 1 != 1) {
            return;
        }
        // The first resume sends ON_RESUME only if one is pending; otherwise it cancels any
        // stopRunnable posted by the pause handler, so a quick pause and resume sends nothing
        // here.
        if (appLifecycleOwner.pendingResume) {
            appLifecycleOwner.lifecycle.handleEvent(LifecycleEvent.ON_RESUME);
            appLifecycleOwner.pendingResume = false;
            return;
        }
        appLifecycleOwner.handler.removeCallbacks(appLifecycleOwner.stopRunnable);
    }

    @Override // unnamed.ActivityCallbacksAdapter
    public final void onActivityPostStarted(Activity activity) {
        AppLifecycleOwner appLifecycleOwner = this.outer;
        int startedCount = appLifecycleOwner.startedCount;

        appLifecycleOwner.startedCount = startedCount + 1;
        // ON_START is sent only on the first start after a stop has set pendingStart.
        if (startedCount + 1 == 1 && appLifecycleOwner.pendingStart) {
            appLifecycleOwner.lifecycle.handleEvent(LifecycleEvent.ON_START);
            appLifecycleOwner.pendingStart = false;
        }
    }
}
