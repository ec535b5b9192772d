/*
 * Sizes the first child of a FrameLayout to a fraction of the parent's current width, at full
 * height, and then requests a new layout.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.ixnolia.yonetici.OzetActivity;

import java.util.Map;

public final class ChildWidthRunnable implements Runnable {
    public final FrameLayout parent;
    public final double fraction;

    public ChildWidthRunnable(FrameLayout parent, double percent) {
        this.parent = parent;
        this.fraction = percent;
    }

    @Override
    public final void run() {
        FrameLayout parent = this.parent;
        View currentPage = parent.getChildAt(0);
        double parentWidth = parent.getWidth();
        // The fraction is capped at 1.0 and the product is truncated: 0.35 of a 1000 px parent
        // gives 350 px. The -1 below is MATCH_PARENT.
        int childWidth = (int) (Math.min(this.fraction, 1.0d) * parentWidth);
        currentPage.setLayoutParams(new FrameLayout.LayoutParams(childWidth, -1));
        parent.requestLayout();
    }
}
