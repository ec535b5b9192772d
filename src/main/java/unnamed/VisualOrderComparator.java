/*
 * Orders AccessibilityInfo nodes by their bounds in reading order: top edge first, then left edge,
 * then bottom, then right. The left and right comparisons are flipped when reverse is set.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Comparator;

public final class VisualOrderComparator implements Comparator
{

    public final boolean reverse;
    public final ServiceFactory owner;
    /**
     * Both rects are reused across calls, so one comparator must not serve two sorts at the same
     * time.
     */
    public final Rect firstRect = new Rect();
    public final Rect secondRect = new Rect();

    public VisualOrderComparator(boolean flag, ServiceFactory view)
    {
        reverse = flag;
        owner = view;
    }

    public final int compare(Object obj, Object obj1)
    {

        ((AccessibilityInfo)obj).getBounds(firstRect);
        ((AccessibilityInfo)obj1).getBounds(secondRect);

        if(firstRect.top < secondRect.top)
            return -1;
        if(firstRect.top > secondRect.top)
            return 1;

        // Example: two nodes with top 10 and lefts 5 and 20 give -1, or 1 when reverse is true.
        if(firstRect.left < secondRect.left)
            return reverse ? 1 : -1;
        if(firstRect.left > secondRect.left)
            return reverse ? -1 : 1;

        if(firstRect.bottom < secondRect.bottom)
            return -1;
        if(firstRect.bottom > secondRect.bottom)
            return 1;

        if(firstRect.right < secondRect.right)
            return reverse ? 1 : -1;
        if(firstRect.right > secondRect.right)
            return reverse ? -1 : 1;
        else
            return 0;
    }
}
