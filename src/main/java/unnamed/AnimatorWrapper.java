package unnamed;

import android.os.Build;
import android.view.animation.Interpolator;

public final class AnimatorWrapper {
    public AnimatorDelegate delegate;

    /**
     * On API 30 and above the platform insets animation is used; below that, a compat delegate
     * gets the same type, interpolator and duration.
     */
    public AnimatorWrapper(int type, Interpolator interpolator, long duration) {
        if (Build.VERSION.SDK_INT >= 30) {
            this.delegate = new PlatformAnimatorDelegate(WindowInsetsHelper.createAnimation(type, interpolator, duration));
        } else {
            this.delegate = new CompatAnimatorDelegate(type, interpolator, duration);
        }
    }
}
