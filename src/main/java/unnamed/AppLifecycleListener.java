/*
 * Passes every newly created activity to LifecycleInjector.inject from the application-wide
 * activity lifecycle callback.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class AppLifecycleListener extends ActivityCallbacksAdapter {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        int marker = LifecycleConstants.INIT_MARKER;
        LifecycleInjector.inject(activity);
    }
}
