/*
 * Counts started and resumed activities on the shared AppLifecycleOwner and turns a count falling
 * to zero into an immediate or delayed lifecycle step. The increments happen in
 * PostStateCallbacks, which this class attaches to each activity just before it is created.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public final class ForegroundTracker extends ActivityCallbacksAdapter {
    final AppLifecycleOwner outer;

    public ForegroundTracker(AppLifecycleOwner appLifecycleOwner) {
        this.outer = appLifecycleOwner;
    }

    @Override // unnamed.ActivityCallbacksAdapter
    public final void onActivityStopped(Activity activity) {
        AppLifecycleOwner appLifecycleOwner = this.outer;
        int startedCount = appLifecycleOwner.startedCount;

        appLifecycleOwner.startedCount = startedCount - 1;
        // Only the last activity stopping, with pendingResume set, sends ON_STOP; setting
        // pendingStart then lets the next first start send ON_START.
        if (startedCount - 1 == 0 && appLifecycleOwner.pendingResume) {
            appLifecycleOwner.lifecycle.handleEvent(LifecycleEvent.ON_STOP);
            appLifecycleOwner.pendingStart = true;
        }
    }

    @Override // unnamed.ActivityCallbacksAdapter
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // unnamed.ActivityCallbacksAdapter
    public final void onActivityPaused(Activity activity) {
        AppLifecycleOwner appLifecycleOwner = this.outer;
        int resumedCount = appLifecycleOwner.resumedCount;

        appLifecycleOwner.resumedCount = resumedCount - 1;
        if (resumedCount - 1 == 0) {
            Handler handler = appLifecycleOwner.handler;
            // The stop step waits 700 ms, so a resume that arrives inside that window can cancel
            // stopRunnable in PostStateCallbacks.
            handler.postDelayed(appLifecycleOwner.stopRunnable, 700L);
        }
    }

    @Override // unnamed.ActivityCallbacksAdapter
    public final void onActivityPreCreated(Activity activity, Bundle bundle) {
        ActivityCallbackRegistrar.register(activity, new PostStateCallbacks(this.outer));
    }
}
