/*
 * Connects a dialog that shows a menu to the menu item and its presenter. A row tap is resolved
 * through the presenter's adapter and performed on menu. Dismissing the dialog reports the close
 * to the presenter. A Menu or Back key is tracked on press and closes the menu on its matching
 * release, and other keys go to performShortcut. The dialog, menuHolder and menu fields are
 * assigned from outside and must be set before the dialog callbacks fire, since onClick, onKey and
 * onDismiss dereference them without checks.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public final class MenuDialogHelper implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener, SelectionController {
    public DecorViewWrapper dialog;
    public PopupMenuPresenter menuHolder;
    public Item menu;

    @Override
    public final boolean isSelected(Item item) {
        // Never reports an item as selected.
        return false;
    }

    @Override
    public final void setSelected(Item item, boolean allMenusAreClosing) {
        // The dialog is dismissed when every menu is closing or when the item is this helper's own
        // menu; while dialog is null, nothing happens.
        if ((allMenusAreClosing || item == this.menu) && this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        Item item = this.menu;
        PopupMenuPresenter popupMenuPresenter = this.menuHolder;
        MenuItemAdapter menuItemAdapter = popupMenuPresenter.adapter;
        // The adapter is created lazily and stored on the presenter, so later clicks reuse it.
        if (menuItemAdapter == null) {
            menuItemAdapter = new MenuItemAdapter(popupMenuPresenter);
            popupMenuPresenter.adapter = menuItemAdapter;
        }
        item.performItemAction(menuItemAdapter.getItem(which), null, 0);
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.menuHolder.onCloseMenu(this.menu, true);
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        Item item = this.menu;
        // 82 is KEYCODE_MENU, 4 is KEYCODE_BACK
        if (keyCode == 82 || keyCode == 4) {
            // Action 0 is ACTION_DOWN, and a repeat count of 0 limits this to the first press.
            // Tracking it lets the release be recognised as part of the same key stroke, and
            // returning true consumes the press.
            if (keyEvent.getAction() == 0 && keyEvent.getRepeatCount() == 0) {
                Window window = this.dialog.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        KeyEvent.DispatcherState keyDispatcherState = decorView.getKeyDispatcherState();
                        if (keyDispatcherState != null) {
                            keyDispatcherState.startTracking(keyEvent, this);
                            return true;
                        }
                    }
                }
            } else if (keyEvent.getAction() == 1 && !keyEvent.isCanceled()) {
                Window window = this.dialog.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        KeyEvent.DispatcherState keyDispatcherState = decorView.getKeyDispatcherState();
                        if (keyDispatcherState != null && keyDispatcherState.isTracking(keyEvent)) {
                            // The menu is closed with true before the dialog itself is dismissed.
                            item.close(true);
                            dialogInterface.dismiss();
                            return true;
                        }
                    }
                }
            }
        }
        // Every key event that was not consumed above, including repeats and other key codes, or a
        // missing window or dispatcher state, is offered to the menu as a shortcut.
        return item.performShortcut(keyCode, keyEvent, 0);
    }
}
