/*
 * On every animator frame, takes the animated float, updates the ring's color for it, applies the
 * spinner transformation at that value and invalidates the drawable so it redraws.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class DrawableAnimatorListener implements ValueAnimator.AnimatorUpdateListener
{
	public final SpinnerState state;
	public final SpinnerRing ring;

	public DrawableAnimatorListener(final SpinnerState state, final SpinnerRing ring) {
		this.state = state;
		this.ring = ring;
	}

	@Override
	public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
		final float floatValue = (float) valueAnimator.getAnimatedValue();
		final SpinnerRing ring = this.ring;
		SpinnerState.updateRingColor(floatValue, ring);
		final SpinnerState state = this.state;
		state.applyTransformation(floatValue, ring, false);
		state.invalidateSelf();
	}
}
