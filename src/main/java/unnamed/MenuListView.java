/*
 * List view for menus that reports hover changes to a listener and maps arrow keys to opening
 * submenus or closing the menu. The adapter may be the menu adapter itself or wrapped in a
 * HeaderViewListAdapter, so both handlers unwrap it first. Header rows are subtracted from list
 * positions before items are looked up. The expand and collapse key codes are fixed in the
 * constructor from the layout direction.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

public final class MenuListView extends ListViewBase {
    public final byte collapseKeyCode;
    public final byte expandKeyCode;
    public MenuActionListener hoverListener;
    public MenuItemModel hoveredItem;

    public MenuListView(Context context, boolean flag) {
        super(context, flag);
        // arrow keys swap meaning in right-to-left layouts
        if (1 == LayoutDirectionCompat.getLayoutDirection(context.getResources().getConfiguration())) {
            // 21 and 22 are the Android left and right d-pad key codes, so with direction 1
            // (right-to-left) left expands and right collapses; left-to-right is the reverse.
            this.expandKeyCode = (byte) 21;
            this.collapseKeyCode = (byte) 22;
        } else {
            this.expandKeyCode = (byte) 22;
            this.collapseKeyCode = (byte) 21;
        }
    }

    /**
     * Works out which item the pointer is over and, only when that differs from hoveredItem, first
     * calls onMenuItemSelected for the old item and then onMenuAction for the new one. The event
     * still goes to the superclass afterwards.
     */
    @Override
    public final boolean onHoverEvent(MotionEvent motionEvent) {
        MenuItemModel menuItemModel;
        int headerOffset;
        int pointToPosition;
        if (this.hoverListener != null) {
            ListAdapter listAdapter = (ListAdapter) getAdapter();
            if (listAdapter instanceof HeaderViewListAdapter) {
                HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) listAdapter;
                int headersCount = headerViewListAdapter.getHeadersCount();
                listAdapter = (MenuItemAdapter) headerViewListAdapter.getWrappedAdapter();
                headerOffset = headersCount;
            } else {
                headerOffset = 0;
            }
            MenuItemAdapter menuAdapter = (MenuItemAdapter) listAdapter;
            int action = motionEvent.getAction();
            // Action 10 is the hover-exit action and -1 means no row is under the pointer; both
            // count as hovering over no item.
            if (action == 10 || (pointToPosition = pointToPosition((int) motionEvent.getX(), (int) motionEvent.getY())) == -1) {
                menuItemModel = null;
            } else {
                // Header rows come first in list positions, so with 2 headers a row at position 5
                // is adapter item 3. Positions that fall on headers or footers leave no item.
                int position = pointToPosition - headerOffset;
                if (position < 0 || position >= menuAdapter.getCount()) {
                    menuItemModel = null;
                } else {
                    menuItemModel = menuAdapter.getItem(position);
                }
            }
            MenuItemModel previousItem = this.hoveredItem;
            if (previousItem != menuItemModel) {
                MenuModel menuModel = menuAdapter.menu;
                if (previousItem != null) {
                    this.hoverListener.onMenuItemSelected(menuModel, previousItem);
                }
                this.hoveredItem = menuItemModel;
                if (menuItemModel != null) {
                    this.hoverListener.onMenuAction(menuModel, menuItemModel);
                }
            }
        }
        return super.onHoverEvent(motionEvent);
    }

    /**
     * Handles the arrow keys only when a row is selected, and any other key goes to the
     * superclass.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        ListMenuItemView listMenuItemView = (ListMenuItemView) getSelectedView();
        // The expand key is consumed even when the item is disabled or has no submenu; it clicks
        // the row only when the item is enabled and has a submenu.
        if (listMenuItemView != null && keyCode == this.expandKeyCode) {
            if (listMenuItemView.isEnabled() && listMenuItemView.getItemData().hasSubMenu()) {
                performItemClick(listMenuItemView, getSelectedItemPosition(), getSelectedItemId());
            }
            return true;
        }
        if (listMenuItemView == null || keyCode != this.collapseKeyCode) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        // The collapse key clears the selection and closes the menu passed through the adapter,
        // with close given false, and the key is consumed.
        setSelection(-1);
        ListAdapter listAdapter = (ListAdapter) getAdapter();
        MenuItemAdapter menuAdapter = (MenuItemAdapter) (listAdapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) listAdapter).getWrappedAdapter() : listAdapter);
        menuAdapter.menu.close(false);
        return true;
    }

    public void setHoverListener(MenuActionListener menuActionListener) {
        this.hoverListener = menuActionListener;
    }
}
