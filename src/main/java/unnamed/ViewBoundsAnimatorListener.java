package unnamed;

import android.animation.AnimatorListenerAdapter;

/**
 * Keeps the ViewBounds given at construction, assigned only there.
 */
public final class ViewBoundsAnimatorListener extends AnimatorListenerAdapter {

    private ViewBounds mViewBounds;

    public ViewBoundsAnimatorListener(ViewBounds mViewBounds) {
        this.mViewBounds = mViewBounds;
    }
}
