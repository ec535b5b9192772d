/*
 * A single click listener class serves several kinds of target, chosen by the kind byte given at
 * construction. Kind 0 finishes an action mode, 1 handles dialog buttons, 2 toggles a calendar
 * selector, and any other value collapses a toolbar's expanded action view. The target is cast to
 * the type that its kind expects, so a mismatched pair fails with ClassCastException only when the
 * view is clicked.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

public final class ClickAction2 implements View.OnClickListener {
    public final byte kind;

    public final Object target;

    public ClickAction2(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        // Kinds other than 0 to 3 all take the toolbar branch; case 0 comes last, so its
        // fall-through reaches nothing.
        switch (this.kind) {
            default: {
                Object o = this.target;
                final Toolbar toolbar = (Toolbar)o;
                final ToolbarMenuPresenter presenter = toolbar.N;
                MenuItemModel expandedItem;
                // With no presenter, or with nothing expanded, the click has no effect.
                if (presenter == null) {
                    expandedItem = null;
                }
                else {
                    expandedItem = presenter.expandedItem;
                }
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                    return;
                }
                return;
            }
            case 3: {
                ((PickerFragment)this.target).confirmSelection();
                throw null;
            }
            case 2: {
                final CalendarFragment calendar = (CalendarFragment)this.target;
                final int selector = calendar.calendarSelector;
                // Selector 2 becomes 1 and 1 becomes 2; any other value is left as it is.
                if (selector == 2) {
                    calendar.setSelector(1);
                    return;
                }
                if (selector == 1) {
                    calendar.setSelector(2);
                    return;
                }
                return;
            }
            case 1: {
                Message message = null;
                final DialogController controller = (DialogController)this.target;
                // The clicked view is matched against each button by identity, and a button whose
                // stored message is null sends nothing.
                if (view == controller.positiveButton && controller.positiveMessage != null) {
                    // Message.obtain makes a copy, so the stored message stays available for later
                    // clicks.
                    message = Message.obtain(controller.positiveMessage);
                }
                else if (view == controller.negativeButton && controller.negativeMessage != null) {
                    message = Message.obtain(controller.negativeMessage);
                }
                else if (view == controller.neutralButton) {
                    final Message neutralMsg = controller.neutralMessage;
                    if (neutralMsg != null) {
                        message = Message.obtain(neutralMsg);
                    }
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // This runs whichever button was pressed, posting what=1 with the dialog to the
                // controller's handler after any button message.
                controller.handler.obtainMessage(1, (Object)controller.dialog).sendToTarget();
                return;
            }
            case 0: {
                ((ActionModeBase)this.target).finish();
            }
        }
    }
}
