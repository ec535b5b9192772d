/*
 * Runs a deferred popup action chosen by kind. Kind 0 hides the list selection and relayouts the
 * popup's list. Any other kind shows the popup again when its list is attached, holds more items
 * than it has child views, and its child count is within visibleLimit.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class PopupTask implements Runnable {
    public final byte kind;
    public final PopupPresenter popup;

    public PopupTask(PopupPresenter presenter, byte kind_) {
        byte kindValue = kind_;
        popup = presenter;
        kind = kindValue;
    }

    @Override
    public final void run() {
        switch(kind) {
        case 0:
            ListViewBase listView = popup.view;
            // A popup without a list view is skipped without error.
            if (listView != null) {
                listView.setListSelectionHidden(true);
                listView.requestLayout();
                return;
            } else {
                return;
            }
        default:
            View view = popup.view;
            if (view != null) {
                WeakHashMap viewMap = ViewSupport.viewMap;
                // A count above the child count means not every item has a view; the visibleLimit
                // test restricts the reshow to lists within that limit.
                if (view.isAttachedToWindow() && popup.view.getCount() > popup.view.getChildCount() && popup.view.getChildCount() <= popup.visibleLimit) {
                    // 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED, so the reshown popup does not wait
                    // on the soft keyboard and may cover it.
                    popup.popupWindow.setInputMethodMode(2);
                    popup.show();
                    return;
                } else {
                    return;
                }
            } else {
                return;
            }
        }
    }
}
