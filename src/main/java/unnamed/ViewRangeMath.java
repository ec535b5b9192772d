/*
 * Static helpers that turn two boundary child views and the item counts into scrollbar offset,
 * range and extent values. Each returns 0 when either count is 0 or a child is null. With smooth
 * scrolling off they work in item counts; otherwise they work in pixels estimated from the average
 * size of the laid-out items.
 */
package unnamed;

import android.view.View;

public abstract class ViewRangeMath {

    /**
     * Calculates the scroll offset
     */
    public static int computeScrollOffset(RecyclerState state, OrientationHelper orientationHelper,
                                          View startChild, View endChild, LayoutManagerHelper lm,
                                          boolean smoothScrollbarEnabled, boolean reverseLayout) {
        if (lm.getItemCount() == 0 || state.getItemCount() == 0
                || startChild == null || endChild == null) {
            return 0;
        }
        final int minPosition = Math.min(LayoutManagerHelper.getPosition(startChild),
                LayoutManagerHelper.getPosition(endChild));
        final int maxPosition = Math.max(LayoutManagerHelper.getPosition(startChild),
                LayoutManagerHelper.getPosition(endChild));
        // Counts the items before the visible block: normally the lower position, and in reverse
        // layout the items after the higher one. For example, 100 items with children at 10 and 19
        // give 80.
        final int itemsBefore = reverseLayout
                ? Math.max(0, state.getItemCount() - maxPosition - 1)
                : Math.max(0, minPosition);
        if (!smoothScrollbarEnabled) {
            return itemsBefore;
        }
        final int laidOutArea = Math.abs(orientationHelper.getDecoratedEndWithMargin(endChild)
                - orientationHelper.getDecoratedStartWithMargin(startChild));
        final int itemRange = Math.abs(LayoutManagerHelper.getPosition(startChild)
                - LayoutManagerHelper.getPosition(endChild)) + 1;
        // Averages the laid-out span over the items in it. For example, 1000 px over positions 10
        // to 19 gives 100 px per item, so 10 items before contribute 1000 px ahead of the padding
        // term.
        final float avgSizePerRow = (float) laidOutArea / itemRange;

        return Math.round(itemsBefore * avgSizePerRow
                + (orientationHelper.getEndPadding() - orientationHelper.getDecoratedStartWithMargin(
                startChild)));
    }

    /**
     * Calculates the scroll range
     */
    public static int computeScrollRange(RecyclerState state, OrientationHelper orientationHelper,
                                         View startChild, View endChild, LayoutManagerHelper lm,
                                         boolean smoothScrollbarEnabled) {
        if (lm.getItemCount() == 0 || state.getItemCount() == 0
                || startChild == null || endChild == null) {
            return 0;
        }
        if (!smoothScrollbarEnabled) {
            return state.getItemCount();
        }
        final int laidOutArea = orientationHelper.getDecoratedEndWithMargin(endChild)
                - orientationHelper.getDecoratedStartWithMargin(startChild);
        final int laidOutRange = Math.abs(LayoutManagerHelper.getPosition(startChild)
                - LayoutManagerHelper.getPosition(endChild)) + 1;
        // Scales the average item size to the whole adapter. For example, 1000 px over 10 items,
        // times 100 items, gives 10000, truncated toward zero.
        return (int) ((float) laidOutArea / laidOutRange * state.getItemCount());
    }

    /**
     * Calculates the scroll extent: the laid-out size when smooth scrolling is enabled,
     * otherwise the number of items between the two children
     */
    public static int computeItemSpan(RecyclerState state, OrientationHelper orientationHelper,
                                      View startChild, View endChild, LayoutManagerHelper lm,
                                      boolean smoothScrollbarEnabled) {
        if (lm.getItemCount() == 0 || state.getItemCount() == 0
                || startChild == null || endChild == null) {
            return 0;
        }
        if (!smoothScrollbarEnabled) {
            // Gives the inclusive count of positions; for example, children at 10 and 19 give 10.
            return Math.abs(LayoutManagerHelper.getPosition(startChild)
                    - LayoutManagerHelper.getPosition(endChild)) + 1;
        }
        final int extend = orientationHelper.getDecoratedEndWithMargin(endChild)
                - orientationHelper.getDecoratedStartWithMargin(startChild);
        // Caps the result at the total space, so the extent never exceeds it.
        return Math.min(orientationHelper.getTotalSpace(), extend);
    }
}
