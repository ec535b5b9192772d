/*
 * Copies each frame's animated value onto the target's view: mode 0 sets alpha, and any other mode
 * sets X and Y scale to the same value.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

  public final byte mode;

  public final AnimatedTarget view;

  public AlphaScaleAnimatorListener(AnimatedTarget view, byte mode) {
    this.mode = mode;
    this.view = view;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    byte mode = this.mode;
    AnimatedTargetBase view = this.view;
    switch (mode) {
      case 0: {
        // The animator must yield Float values, or the cast throws ClassCastException.
        float alpha = (Float) animation.getAnimatedValue();
        view.view.setAlpha(alpha);
        return;
      }
      default: {
        float scale = (Float) animation.getAnimatedValue();
        View targetView = view.view;
        targetView.setScaleX(scale);
        targetView.setScaleY(scale);
        return;
      }
    }
  }
}
