/*
 * Hosts a platform CollapsibleActionView inside a FrameLayout so it can be used where the app's
 * CollapsibleView is expected, and forwards expand and collapse calls to it.
 */
package unnamed;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

public final class CollapsibleActionWrapper extends FrameLayout implements CollapsibleView {
    public final CollapsibleActionView view;

    public CollapsibleActionWrapper(View view) {
        super(view.getContext());
        // The cast throws ClassCastException if the view does not implement CollapsibleActionView,
        // and this happens before the view is added as a child.
        this.view = (CollapsibleActionView) view;
        addView(view);
    }

    @Override // unnamed.CollapsibleView
    public final void onActionViewCollapsed() {
        this.view.onActionViewCollapsed();
    }

    @Override // unnamed.CollapsibleView
    public final void onActionViewExpanded() {
        this.view.onActionViewExpanded();
    }
}
