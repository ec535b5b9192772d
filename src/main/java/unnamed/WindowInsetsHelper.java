/*
 * Wraps several platform window-inset calls as static helpers. They build animation bounds and
 * animations, set insets for a type mask on a builder, and choose the system bar behaviour. Each
 * helper passes its arguments straight through to the framework.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

public abstract class WindowInsetsHelper {

    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    /**
     * These framework classes exist only from API level 30, so callers must reach these helpers
     * only on such devices.
     */
    public static WindowInsetsAnimation createAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static void setInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }

    public static void noOp(){}

    // 2: transient system bars revealed by swipe
    public static void setSystemBarsBehavior(WindowInsetsController controller){
        controller.setSystemBarsBehavior(2);
    }
}
