/*
 * Accessibility delegate for a RecyclerView that adds its layout manager's behaviour on top of
 * AccessibilityDelegateCompat. Events and node info are first handled by the wrapped delegate and
 * then passed to the layout manager. A scroll action becomes a page-sized scroll when neither a
 * tagged action nor the delegate handled it. Each layout-manager step is skipped while
 * recyclerView.N() is true or no layout manager is set.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewAccessibilityDelegate extends AccessibilityDelegateCompat
{

    public final RecyclerView recyclerView;
    public final RecyclerViewItemDelegate itemDelegate;

    public RecyclerViewAccessibilityDelegate(RecyclerView recyclerview)
    {
        recyclerView = recyclerview;
        // The item delegate is given this instance.
        itemDelegate = new RecyclerViewItemDelegate(this);
    }

    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityevent)
    {
        super.onInitializeAccessibilityEvent(view, accessibilityevent);
        // Uses the layout manager of the view passed in, which is checked to be a RecyclerView.
        if((view instanceof RecyclerView) && !recyclerView.N())
        {
            view = (RecyclerView)view;
            if(((RecyclerView) (view)).getLayoutManager() != null)
                ((RecyclerView) (view)).getLayoutManager().onInitializeAccessibilityEvent(accessibilityevent);
        }
    }

    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityInfo accessibilityinfo)
    {
        delegate.onInitializeAccessibilityNodeInfo(view, accessibilityinfo.nodeInfo);
        if(!recyclerView.N() && recyclerView.getLayoutManager() != null)
        {
            LayoutHelper layoutManager
                    = recyclerView.getLayoutManager();
            RecyclerView recyclerview = layoutManager.recyclerView;
            // recyclerview.e and recyclerview.j0 are read from the layout manager's own
            // recyclerView field.
            layoutManager.onInitializeAccessibilityNodeInfo(recyclerview.e, recyclerview.j0, accessibilityinfo);
        }
    }

    public final boolean performAccessibilityAction(View view, int i, Bundle bundle)
    {
        // Tagged actions, the wrapped delegate and clickable spans come first; scrolling is only a
        // fallback.
        if(super.performAccessibilityAction(view, i, bundle))
            return true;
        if(!recyclerView.N() && recyclerView.getLayoutManager() != null)
        {
            LayoutHelper manager
                    = recyclerView.getLayoutManager();
            RecyclerViewState state = manager.recyclerView.e;
            // Starts from the manager's height and width fields; the visible rectangle replaces
            // them only when the view has an identity matrix and getGlobalVisibleRect reports it
            // visible.
            int dx_precalc = manager.height;
            int dy_precalc = manager.width;
            Rect temp_rect1 = new Rect();
            if(manager.recyclerView.getMatrix().isIdentity()
                    && manager.recyclerView.getGlobalVisibleRect(temp_rect1))
            {
                dx_precalc = temp_rect1.height();
                dy_precalc = temp_rect1.width();
            }
            int dx = 0;
            int dy = 0;
            switch(i)
            {
                // Action 4096 scrolls one page in the positive direction on each axis that can
                // still scroll that way. Example: visible height 1000, top padding 20 and bottom
                // padding 30 give dx = 950.
                case 4096:
                    if(manager.recyclerView.canScrollVertically(1))
                        dx = (dx_precalc - manager.getPaddingTop())
                                - manager.getPaddingBottom();
                    if(manager.recyclerView.canScrollHorizontally(1))
                        dy = (dy_precalc - manager.getPaddingLeft())
                                - manager.getPaddingRight();
                    break;

                // Action 8192 uses the same page sizes negated, for axes that can scroll in the
                // negative direction.
                case 8192:
                    if(manager.recyclerView.canScrollVertically(-1))
                        dx = -((dx_precalc - manager.getPaddingTop())
                                - manager.getPaddingBottom());
                    if(manager.recyclerView.canScrollHorizontally(-1))
                        dy = -((dy_precalc - manager.getPaddingLeft())
                                - manager.getPaddingRight());
                    break;
            }
            // Any other action id, or no scrollable axis, leaves both amounts zero and returns
            // false.
            if(dx != 0 || dy != 0)
            {
                // dy, built from the width, is passed first, and dx, built from the height,
                // second.
                manager.recyclerView.i0(dy, dx, true);
                return true;
            }
        }
        return false;
    }
}
