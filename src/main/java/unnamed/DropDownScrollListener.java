/*
 * Runs a drop-down popup's pending runnable early once its list starts a finger-driven scroll,
 * provided the popup's input method mode is not INPUT_METHOD_NOT_NEEDED and it has a content view.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.PopupWindow;

public final class DropDownScrollListener implements AbsListView.OnScrollListener {
    public final DropDownPopup owner;

    public DropDownScrollListener(DropDownPopup owner) {
        this.owner = owner;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        DropDownPopup me = owner;
        PopupRunnable pending = me.pendingRunnable;
        PopupWindow popup = me.popupWindow;
        boolean isConfirmed =
                scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
                        && popup.getInputMethodMode() != PopupWindow.INPUT_METHOD_NOT_NEEDED;
        // Removing the copy posted on the anchor view first keeps the runnable from running a
        // second time later.
        if (isConfirmed && popup.getContentView() != null) {
            me.anchorView.removeCallbacks(pending);
            pending.run();
        }
    }
}
