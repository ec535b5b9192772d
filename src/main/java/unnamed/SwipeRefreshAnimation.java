/*
 * An Animation that drives a SwipeRefreshLayout frame by frame from the interpolated time f, in
 * the range 0 to 1. Kind 0 raises the animation progress with f and kind 1 lowers it. Kind 2 moves
 * the target toward a computed position while shrinking the spinner ring. Any other kind hands f
 * to the layout's k method.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimation extends Animation {
    public final byte kind;
    public final SwipeRefreshLayout layout;

    public SwipeRefreshAnimation(SwipeRefreshLayout swipeRefreshLayout, byte kind) {
        this.kind = kind;
        this.layout = swipeRefreshLayout;
    }

    @Override // android.view.animation.Animation
    public final void applyTransformation(float f, Transformation transformation) {
        byte kind = this.kind;
        SwipeRefreshLayout swipeRefreshLayout = this.layout;
        switch (kind) {
            case 0:
                swipeRefreshLayout.setAnimationProgress(f);
                return;
            case 1:
                swipeRefreshLayout.setAnimationProgress(1.0f - f);
                return;
            case 2:
                // Moves linearly from x toward z minus |y|. Example: x=0, target=100 and f=0.5
                // give 50. Subtracting the view's current top turns that position into the
                // relative offset that setTargetOffsetTopAndBottom expects.
                int target = swipeRefreshLayout.z - Math.abs(swipeRefreshLayout.y);
                int from = swipeRefreshLayout.x;
                int offset = (from + ((int) ((target - from) * f))) - swipeRefreshLayout.v.getTop();
                swipeRefreshLayout.setTargetOffsetTopAndBottom(offset);
                float f2 = 1.0f - f;
                SpinnerState spinnerState = swipeRefreshLayout.B;
                SpinnerRing spinnerRing = spinnerState.ring;
                // The ring scale falls from 1 to 0 as f grows. It is written only when it changes,
                // but the drawable is invalidated on every frame.
                if (f2 != spinnerRing.scale) {
                    spinnerRing.scale = f2;
                }
                spinnerState.invalidateSelf();
                return;
            default:
                swipeRefreshLayout.k(f);
                return;
        }
    }
}
