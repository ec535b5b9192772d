package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Activity lifecycle watchers. Kind 0: a resumed screen asks for a location request; kind 1: a
 * resumed screen becomes the one warnings are shown on and asks for them. Kinds 2 (ThemeManager)
 * and 3 (YoneticiApp): their bodies are not known from the callers.
 */
public final class ActivityLifecycleHandler implements Application.ActivityLifecycleCallbacks {
    public final byte kind;

    public ActivityLifecycleHandler(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        switch (this.kind) {
            case 0:
                // Runs on every resume, so the request repeats each time a screen returns to the
                // front.
                LocationRequests.requestLocation(activity, false);
                return;
            case 1:
                // A weak reference so a closed screen is not kept alive; set before reporting so
                // warnings target this screen.
                WarningReporter.currentActivity = new WeakReference(activity);
                WarningReporter.reportWarnings(activity, false);
                return;
            // Kinds 2, 3 and any other value do nothing on resume.
            default:
                return;
        }
    }

    /**
     * These lifecycle events do nothing for any kind.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
