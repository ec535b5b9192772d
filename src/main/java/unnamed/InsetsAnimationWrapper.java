/*
 * Adapts a platform WindowInsetsAnimation to AnimationFraction. It reads the duration,
 * interpolated fraction and type mask from the wrapped animation and writes fractions back to it.
 */
package unnamed;

import android.view.WindowInsetsAnimation;

public final class InsetsAnimationWrapper extends AnimationFraction {
    public final WindowInsetsAnimation animation;

    @Override // unnamed.AnimationFraction
    public final long getDuration() {
        return this.animation.getDurationMillis();
    }

    @Override // unnamed.AnimationFraction
    public final float getInterpolatedFraction() {
        return this.animation.getInterpolatedFraction();
    }

    @Override // unnamed.AnimationFraction
    public final int getTypeMask() {
        return this.animation.getTypeMask();
    }

    @Override // unnamed.AnimationFraction
    public final void setFraction(float f) {
        this.animation.setFraction(f);
    }

    public InsetsAnimationWrapper(WindowInsetsAnimation windowInsetsAnimation) {
        // The superclass receives 0, null and 0L, but the three overridden getters read the
        // wrapped animation, so callers of those getters never see these values.
        super(0, null, 0L);
        this.animation = windowInsetsAnimation;
    }
}
