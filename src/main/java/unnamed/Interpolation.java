/*
 * Float and int linear interpolation helpers, plus shared interpolator and EdgeSide constants
 * built once when the class loads.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public abstract class Interpolation {
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final EdgeSide edgeSideDefault = new EdgeSide((byte) 1);
    public static final EdgeSide edgeSideStart = new EdgeSide((byte) 0);
    public static final EdgeSide edgeSideEnd = new EdgeSide(EdgeSide.DEFAULT_VALUES);

    static {
        new DecelerateInterpolator();
    }

    public static float lerp(float f, float f2, float f3) {
        // f3 is the fraction, not clamped: lerp(10, 20, 0.25) gives 12.5, and a fraction of 1.5
        // gives 25.
        return f + ((f2 - f) * f3);
    }

    /**
     * Maps f5 from the range f3..f4 onto f..f2 and clamps it at both ends. For example, (0, 100,
     * 2, 4, 3) gives 50. When f3 equals f4, one of the two early returns always fires, so it never
     * divides by zero.
     */
    public static float clampedLerp(float f, float f2, float f3, float f4, float f5) {
        if (f5 <= f3) {
            return f;
        }
        return f5 >= f4 ? f2 : lerp(f, f2, (f5 - f3) / (f4 - f3));
    }

    public static int lerpInt(int i, int i2, float f) {
        // Only the offset is rounded: lerpInt(0, 10, 0.26) gives round(2.6) = 3.
        return Math.round(f * (i2 - i)) + i;
    }
}
