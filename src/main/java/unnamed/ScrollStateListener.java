/*
 * After each scroll, recomputes a ScrollbarController's shared fields from the RecyclerView's
 * measured offsets and ranges. It then moves the controller's state between hidden and shown.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Kaydırmadan sonra kaydırma çubuklarının görünürlüğünü, başparmak konumunu ve
 * uzunluğunu günceller.
 */
public final class ScrollStateListener extends ScrollCallback {
    public final ScrollbarController fastScroller;

    public ScrollStateListener(final ScrollbarController fastScroller) {
        this.fastScroller = fastScroller;
    }

    @Override
    public final void onScrolled(final RecyclerView recyclerView, final int offsetX, final int offsetY) {
        // Positions come from the view's absolute scroll offsets, not the per-call deltas.
        int localOffsetX = recyclerView.computeHorizontalScrollOffset();
        int localOffsetY = recyclerView.computeVerticalScrollOffset();
        ScrollbarController fastScroller = this.fastScroller;
        int minimumRange = fastScroller.scrollMargin;
        int verticalRange = fastScroller.recyclerView.computeVerticalScrollRange();
        int viewHeight = fastScroller.viewHeight;
        // A bar shows only when the content exceeds the view and the view is at least scrollMargin
        // long.
        fastScroller.verticalVisible = verticalRange - viewHeight > 0 && viewHeight >= minimumRange;
        int horizontalRange = fastScroller.recyclerView.computeHorizontalScrollRange();
        int viewWidth = fastScroller.viewWidth;
        boolean hasSpace = false;
        if (horizontalRange - viewWidth > 0 && viewWidth >= minimumRange) {
            hasSpace = true;
        }
        fastScroller.horizontalVisible = hasSpace;
        if (fastScroller.verticalVisible || hasSpace) {
            if (fastScroller.verticalVisible) {
                // The thumb centre tracks the middle of the viewport, scaled to the view. Height
                // 1000, range 4000 and offset 1000 give 1000*1500/4000 = 375, and the length is
                // 1000*1000/4000 = 250, capped at the height.
                fastScroller.verticalThumbPosition = (int) (viewHeight * (localOffsetY + viewHeight / 2.0f) / verticalRange);
                int h = (viewHeight * viewHeight) / verticalRange;
                fastScroller.verticalThumbLength = Math.min(viewHeight, h);
            }
            if (fastScroller.horizontalVisible) {
                fastScroller.horizontalThumbPosition = (int) (viewWidth * (localOffsetX + viewWidth / 2.0f) / horizontalRange);
                int h = (viewWidth * viewWidth) / horizontalRange;
                fastScroller.horizontalThumbLength = Math.min(viewWidth, h);
            }
            int state = (int) fastScroller.state;
            // Only states 0 and 1 are switched to 1, so any other state is left alone. With no
            // visible bar, any nonzero state goes to 0.
            if (state == 0 || state == 1) {
                fastScroller.setState(1);
            }
        } else if (fastScroller.state != 0) {
            fastScroller.setState(0);
        }
    }
}
