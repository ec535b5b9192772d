/*
 * Sets a SwipeRefreshLayout spinner's alpha on each animation frame by linear interpolation
 * between two stored values.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Animates the alpha of the progress bar for a fade effect.
 */
public final class SwipeRefreshAlphaAnimation extends Animation {
    public final SwipeRefreshLayout layout;
    public final int startAlpha;
    /**
     * Narrowed to short in the constructor; alpha values from 0 to 255 fit unchanged.
     */
    public final short endAlpha;

    public SwipeRefreshAlphaAnimation(SwipeRefreshLayout layout, int startAlpha, int endAlpha) {
        super();
        this.layout = layout;
        this.startAlpha = startAlpha;
        this.endAlpha = (short) endAlpha;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        SpinnerState spinner = layout.B;
        int start = startAlpha;
        // With start 76, end 255 and interpolatedTime 0.5, the result is 179 * 0.5 + 76 = 165.5,
        // truncated to 165.
        spinner.setAlpha((int) ((endAlpha - start) * interpolatedTime + start));
    }
}
