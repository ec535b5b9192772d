/*
 * Contract for an object that exposes its Activity and LifecycleCallback, accepts
 * StartStopCallback registrations and receives activity results.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public interface ActivityLifecycleHost {
    void addCallback(StartStopCallback startStopCallback);

    Activity getActivity();

    LifecycleCallback getLifecycleCallback();

    void onActivityResult(int i, Intent intent);
}
