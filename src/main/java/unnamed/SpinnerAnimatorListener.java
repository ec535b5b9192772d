/*
 * Drives the repeat cycle of a spinner animation, sharing state between SpinnerState and
 * SpinnerRing. On each repeat it finishes the frame and saves the ring's trim and rotation as the
 * next cycle's start values. It then moves to the next color. Starting resets the rotation count,
 * and cancel and end do nothing.
 */
package unnamed;

import android.animation.Animator;

public final class SpinnerAnimatorListener implements Animator.AnimatorListener {

    public final SpinnerState state;

    public final SpinnerRing spinner;

    public SpinnerAnimatorListener(SpinnerState spinnerState, SpinnerRing spinnerRing) {
        this.state = spinnerState;
        this.spinner = spinnerRing;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        this.state.applyTransformation(1.0f, this.spinner, true);
        SpinnerRing spinnerRing = this.spinner;
        // Saving the end values as start values lets the next cycle continue from where this one
        // stopped.
        spinnerRing.startingStartTrim = spinnerRing.startTrim;
        spinnerRing.startingEndTrim = spinnerRing.endTrim;
        spinnerRing.startingRotation = spinnerRing.rotation;
        // The index wraps: with 3 colors, index 2 moves to 0.
        spinnerRing.setColorIndex((spinnerRing.colorIndex + 1) % spinnerRing.colors.length);
        // While not finishing, each repeat adds one rotation.
        if (!this.state.finishing) {
            this.state.rotationCount += 1.0f;
            return;
        }
        // A pending finish is cleared and the animator restarted at 1332 ms, which fires
        // onAnimationStart and zeroes rotationCount; the arrow is also hidden.
        this.state.finishing = false;
        animator.cancel();
        animator.setDuration(1332L);
        animator.start();
        SpinnerRing spinnerRing2 = this.spinner;
        if (spinnerRing2.showArrow) {
            spinnerRing2.showArrow = false;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.state.rotationCount = 0.0f;
    }
}
