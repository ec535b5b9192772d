/*
 * Eases animations with a fifth-power curve: mode 0 starts slowly as t^5, and any other mode ends
 * slowly.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class QuinticInterpolator implements Interpolator {
    public final byte mode;

    public QuinticInterpolator(byte mode) {
        this.mode = mode;
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float t) {
        switch (mode) {
            case 0:
                return t * t * t * t * t;
            default:
                // Example: t=0.5 gives f=-0.5, f^5=-0.03125 and a result of 0.96875, while t=0
                // maps to 0 and t=1 to 1.
                float f = t - 1.0f;
                return (f * f * f * f * f) + 1.0f;
        }
    }
}
