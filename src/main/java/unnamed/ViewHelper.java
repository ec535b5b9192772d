/*
 * Helpers for shape drawables: choosing an edge treatment by type code and keeping a drawable's
 * scroll offset in step with its view's ancestors.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import java.util.WeakHashMap;

public abstract class ViewHelper {
    /**
     * Only type 1 gives a CutEdge; 0 and every other value give a QuarterArcEdge.
     */
    public static EdgeTreatment createStrategy(int edgeType) {
        if (edgeType != 0) {
            if (edgeType != 1) {
                return new QuarterArcEdge();
            } else {
                return new CutEdge();
            }
        }
        return new QuarterArcEdge();
    }

    public static void updateScrollOffset(View view, MaterialShapeDrawable drawable) {
        ScrollBehavior behavior = drawable.state.behavior;
        // Without an enabled behavior the stored offset is left unchanged.
        if (behavior == null || !behavior.enabled) {
            return;
        }
        float scrollOffset = 0.0F;
        ViewParent parent = view.getParent();
        // Adds up the elevation of every View ancestor, for example parents at 2 and 4 give 6. The
        // walk ends at the first parent that is not a View.
        while (parent instanceof View) {
            View parentView = (View) parent;
            WeakHashMap tags = ViewCompat.tags;
            scrollOffset += ViewUtils.getElevation(parentView);
            parent = parent.getParent();
        }
        DrawableState state = drawable.state;
        // Invalidates only when the total changed, which avoids redraws when nothing moved.
        if (state.scrollOffset != scrollOffset) {
            state.scrollOffset = scrollOffset;
            drawable.invalidate();
        }

    }
}
