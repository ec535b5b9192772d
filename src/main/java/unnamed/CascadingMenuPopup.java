/*
 * Shows a menu and its submenus as a stack of popup windows, one per level, each recorded in
 * showingMenus as a Binding of its popup helper, its menu and the side it opened on. Menus added
 * before show() wait in pendingMenus; show() displays them and hooks global-layout and
 * attach-state listeners onto the anchor. Selecting a submenu pushes a new popup placed beside the
 * parent row that opened it, flipping left or right when the screen has no room. Closing a level
 * first closes the level above it, and closing the last one removes the listeners and notifies the
 * callback and the dismiss listener.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixnolia.yonetici.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

public final class CascadingMenuPopup extends MenuPopupBase implements View.OnKeyListener, PopupWindow.OnDismissListener {
    /**
     * Hover listener handed to every popup helper created in showMenu.
     */
    public final ContentHolder itemHoverListener = new ContentHolder(this, (byte) 3);
    public final Context context;
    public View anchor;
    /**
     * Anchor captured by show(); the attach listener is added to this view and later removed from
     * it, so it stays correct even if anchor changes in between.
     */
    public View shownAnchor;
    /**
     * onCloseMenu calls this without a null check when the last menu closes, so it has to be set
     * before then.
     */
    public PopupWindow.OnDismissListener dismissListener;
    public boolean forceShowIcon;
    public final int defStyleAttr;
    public final boolean overflowOnly;
    public boolean shouldLimitWidth;
    /**
     * Gravity as requested, possibly relative; absoluteGravity holds it resolved against the
     * anchor's layout direction and is what the popups receive.
     */
    public int contentGravity = 0;
    public int absoluteGravity = 0;
    public boolean hasXOffset;
    public boolean hasYOffset;
    public int xOffset;
    public int yOffset;
    public SelectionController callback;
    public ViewTreeObserver treeObserver;
    public boolean hasAnimation;
    /**
     * 1 means the next submenu opens to the right of its parent, 0 to the left; showMenu updates
     * it on each placement and onCloseMenu restores it.
     */
    public int horizontalDirection;
    public final Handler handler;
    /**
     * Upper bound for a popup's measured width, passed to measureContentWidth.
     */
    public final int contentWidth;
    /**
     * Menus queued by addMenu while nothing is shown; show() drains this list.
     */
    public final ArrayList pendingMenus = new ArrayList();
    /**
     * Stack of shown levels: index 0 is the root menu, the last entry the innermost submenu.
     */
    public final ArrayList showingMenus = new ArrayList();
    public final PopupLayoutListener globalLayoutListener = new PopupLayoutListener(this, (byte) 2);
    public final AttachStateListener attachStateListener = new AttachStateListener(this, (byte) 0);

    public CascadingMenuPopup(Context context, View view, int defStyleAttr, boolean overflowOnly) {
        this.context = context;
        this.anchor = view;
        this.defStyleAttr = defStyleAttr;
        this.overflowOnly = overflowOnly;
        this.shouldLimitWidth = false;
        WeakHashMap weakHashMap = ViewCompat.viewCache;
        // Layout direction 1 is right-to-left, so submenus start opening leftwards there and
        // rightwards otherwise.
        this.horizontalDirection = view.getLayoutDirection() != 1 ? 1 : 0;
        Resources resources = context.getResources();
        // Half the screen width or the dimension resource, whichever is larger; on a 1080 px wide
        // screen that is 540 unless the resource is bigger.
        this.contentWidth = Math.max(resources.getDisplayMetrics().widthPixels / 2, resources.getDimensionPixelSize(R.dimen.abc_config_prefDialogWidth));
        this.handler = new Handler();
    }

    @Override
    public final void onCloseMenu(Item binding, boolean closeAll) {
        // Locates the level showing this menu; when the menu is not in the stack the index stays
        // -1 and nothing happens.
        int index;
        ArrayList arrayList = this.showingMenus;
        int size = arrayList.size();
        int position = 0;
        while (true) {
            if (position >= size) {
                index = -1;
                break;
            } else if (binding == ((Binding) arrayList.get(position)).item) {
                index = position;
                break;
            } else {
                position++;
            }
        }
        if (index >= 0) {
            int nextIndex = index + 1;
            // The level directly above is closed before this one is removed from the stack.
            if (nextIndex < arrayList.size()) {
                ((Binding) arrayList.get(nextIndex)).item.close(false);
            }
            Binding removed = (Binding) arrayList.remove(index);
            Item item = removed.item;
            PopupPresenter popupPresenter = removed.owner;
            PopupWindow popupWindow = popupPresenter.popup;
            item.removeMenuPresenter(this);
            // With hasAnimation set, the exit transition and animation style are cleared so this
            // popup disappears without animating.
            if (this.hasAnimation) {
                PopupWindowHelper.setExitTransition(popupWindow, null);
                popupWindow.setAnimationStyle(0);
            }
            popupPresenter.dismiss();
            int remaining = arrayList.size();
            // The side is restored from the now topmost level so a new submenu opens the same way;
            // with an empty stack it is reset from the anchor's layout direction as in the
            // constructor.
            if (remaining > 0) {
                this.horizontalDirection = ((Binding) arrayList.get(remaining - 1)).index;
            } else {
                View view = this.anchor;
                WeakHashMap weakHashMap = ViewCompat.viewCache;
                this.horizontalDirection = view.getLayoutDirection() != 1 ? 1 : 0;
            }
            // Last level gone: full teardown, with the callback told closeAll is true, the layout
            // listener removed only while the observer is alive, and the anchor listener detached.
            if (remaining == 0) {
                dismiss();
                SelectionController selectionController = this.callback;
                if (selectionController != null) {
                    selectionController.onCloseMenu(binding, true);
                }
                ViewTreeObserver viewTreeObserver = this.treeObserver;
                if (viewTreeObserver != null) {
                    if (viewTreeObserver.isAlive()) {
                        this.treeObserver.removeGlobalOnLayoutListener(this.globalLayoutListener);
                    }
                    this.treeObserver = null;
                }
                this.shownAnchor.removeOnAttachStateChangeListener(this.attachStateListener);
                this.dismissListener.onDismiss();
            } else if (closeAll) {
                ((Binding) arrayList.get(0)).item.close(false);
            }
        }
    }

    @Override
    public final boolean isShowing() {
        // Only the root popup decides this; the stack being non-empty is not enough.
        ArrayList arrayList = this.showingMenus;
        return arrayList.size() > 0 && ((Binding) arrayList.get(0)).owner.popup.isShowing();
    }

    @Override
    public final void show() {
        // Does nothing when already showing, so pending menus are shown once and listeners are not
        // added again.
        if (!isShowing()) {
            // Pending menus are shown in insertion order, each stacking on the previously shown
            // one.
            Iterator it = this.pendingMenus.iterator();
            while (it.hasNext()) {
                showMenu((Item) it.next());
            }
            this.pendingMenus.clear();
            View view = this.anchor;
            this.shownAnchor = view;
            if (view != null) {
                // The layout listener is added only when no observer was recorded, so a repeated
                // show() does not register it twice, while the stored observer is always refreshed
                // from the view.
                boolean addListener = this.treeObserver == null;
                ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                this.treeObserver = viewTreeObserver;
                if (addListener) {
                    viewTreeObserver.addOnGlobalLayoutListener(this.globalLayoutListener);
                }
                this.shownAnchor.addOnAttachStateChangeListener(this.attachStateListener);
            }
        }
    }

    @Override
    public final void dismiss() {
        ArrayList arrayList = this.showingMenus;
        int size = arrayList.size();
        if (size > 0) {
            // The stack is copied first because dismissing a popup fires this class's onDismiss,
            // which can close menus and change the list; popups are dismissed from the topmost
            // level down.
            Binding[] bindingArr = (Binding[]) arrayList.toArray(new Binding[size]);
            for (int i = size - 1; i >= 0; i--) {
                Binding binding = bindingArr[i];
                if (binding.owner.popup.isShowing()) {
                    binding.owner.dismiss();
                }
            }
        }
    }

    @Override
    public final void setCallback(SelectionController selectionController) {
        this.callback = selectionController;
    }

    @Override
    public final void updateMenuView() {
        Iterator it = this.showingMenus.iterator();
        while (it.hasNext()) {
            // When showMenu added a title header, the list holds a HeaderViewListAdapter, so it is
            // unwrapped to reach the MenuAdapter to refresh.
            ListAdapter adapter = ((Binding) it.next()).owner.listView.getAdapter();
            ((MenuAdapter) (adapter instanceof HeaderViewListAdapter ? (MenuAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter() : (MenuAdapter) adapter)).notifyDataSetChanged();
        }
    }

    @Override
    public final ListViewBase getListView() {
        ArrayList arrayList = this.showingMenus;
        if (arrayList.isEmpty()) {
            return null;
        }
        // The innermost submenu's list, or null when nothing is shown.
        return ((Binding) arrayList.get(arrayList.size() - 1)).owner.listView;
    }

    @Override
    public final boolean onSubMenuSelected(SubMenuEntry subMenuEntry) {
        // A submenu that is already open only gets focus on its list instead of a second popup.
        ArrayList arrayList = this.showingMenus;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Binding binding = (Binding) it.next();
            if (subMenuEntry == binding.item) {
                binding.owner.listView.requestFocus();
                return true;
            }
        }
        // A submenu with no visible items is not opened, and false is returned.
        if (!subMenuEntry.hasVisibleItems()) {
            return false;
        }
        // Shown at once when the cascade is visible, otherwise queued until show().
        addMenu(subMenuEntry);
        SelectionController selectionController = this.callback;
        if (selectionController != null) {
            selectionController.onOpenSubMenu(subMenuEntry);
        }
        return true;
    }

    @Override
    public final boolean flagActionItems() {
        return false;
    }

    @Override
    public final void addMenu(Item item) {
        item.addMenuPresenter(this, this.context);
        if (isShowing()) {
            showMenu(item);
        } else {
            this.pendingMenus.add(item);
        }
    }

    @Override
    public final void setAnchorView(View view) {
        // The stored gravity is resolved again because the new anchor may have another layout
        // direction.
        if (this.anchor != view) {
            this.anchor = view;
            int gravity = this.contentGravity;
            WeakHashMap weakHashMap = ViewCompat.viewCache;
            this.absoluteGravity = Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection());
        }
    }

    @Override
    public final void setShouldLimitWidth(boolean limitWidth) {
        this.shouldLimitWidth = limitWidth;
    }

    @Override
    public final void onDismiss() {
        Binding binding;
        ArrayList arrayList = this.showingMenus;
        int size = arrayList.size();
        // Finds the lowest level whose popup is no longer showing, so a popup dismissed from
        // outside closes its own menu.
        int i = 0;
        while (true) {
            if (i >= size) {
                binding = null;
                break;
            }
            binding = (Binding) arrayList.get(i);
            if (!binding.owner.popup.isShowing()) {
                break;
            }
            i++;
        }
        if (binding != null) {
            binding.item.close(false);
        }
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only the release (action 1) of the menu key (code 82) is handled; it dismisses every
        // level and consumes the event.
        if (keyEvent.getAction() != 1 || keyCode != 82) {
            return false;
        }
        dismiss();
        return true;
    }

    @Override
    public final void setGravity(int gravity) {
        if (this.contentGravity != gravity) {
            this.contentGravity = gravity;
            View view = this.anchor;
            WeakHashMap weakHashMap = ViewCompat.viewCache;
            this.absoluteGravity = Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection());
        }
    }

    @Override
    public final void setHorizontalOffset(int offset) {
        // The flag lets showMenu apply offsets only when one was explicitly set.
        this.hasXOffset = true;
        this.xOffset = offset;
    }

    @Override
    public final void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
    }

    @Override
    public final void setForceShowIcon(boolean show) {
        this.forceShowIcon = show;
    }

    @Override
    public final void setVerticalOffset(int offset) {
        this.hasYOffset = true;
        this.yOffset = offset;
    }

    public final void showMenu(Item item) {
        Binding binding;
        MenuItem menuItem;
        int childIndex;
        MenuAdapter menuAdapter;
        View view;
        int showOnRight;
        int horizontalOffset;
        int nextDirection;
        int hasIcon;
        Context context = this.context;
        LayoutInflater inflater = LayoutInflater.from(context);
        MenuAdapter adapter = new MenuAdapter(item, inflater, this.overflowOnly, R.layout.abc_cascading_menu_item_layout);
        // Icon column: a root menu is forced to show icons when width is limited, while a submenu
        // shows them only if at least one visible item has an icon; a root menu without the width
        // limit keeps the adapter's default.
        if (!isShowing() && this.shouldLimitWidth) {
            adapter.forceShowIcon = true;
        } else if (isShowing()) {
            int size = item.items.size();
            int index = 0;
            while (true) {
                if (index < size) {
                    MenuItem candidate = item.getItem(index);
                    if (candidate.isVisible() && candidate.getIcon() != null) {
                        hasIcon = 1;
                        break;
                    }
                    index++;
                } else {
                    hasIcon = 0;
                    break;
                }
            }
            adapter.forceShowIcon = hasIcon != 0;
        }
        // Width is measured once from the adapter and capped at contentWidth; it is also used
        // below to decide the side.
        int menuWidth = MenuPopupBase.measureContentWidth(adapter, context, this.contentWidth);
        MenuPopupHelper menuPopupHelper = new MenuPopupHelper(context, null, this.defStyleAttr, 0);
        menuPopupHelper.hoverListener = this.itemHoverListener;
        menuPopupHelper.onItemClickListener = this;
        menuPopupHelper.popup.setOnDismissListener(this);
        menuPopupHelper.anchorView = this.anchor;
        menuPopupHelper.dropDownGravity = this.absoluteGravity;
        menuPopupHelper.modal = true;
        menuPopupHelper.popup.setFocusable(true);
        // Mode 2 is PopupWindow's INPUT_METHOD_NOT_NEEDED, so the popup does not bring up the soft
        // keyboard.
        menuPopupHelper.popup.setInputMethodMode(2);
        menuPopupHelper.setAdapter(adapter);
        menuPopupHelper.setContentWidth(menuWidth);
        menuPopupHelper.dropDownGravity = this.absoluteGravity;
        // The current top level becomes the parent of this menu; null means this is the root.
        ArrayList arrayList = this.showingMenus;
        if (arrayList.size() > 0) {
            binding = (Binding) arrayList.get(arrayList.size() - 1);
        } else {
            binding = null;
        }
        if (binding != null) {
            // Find the parent menu's row that opened this submenu, to anchor next to it.
            Item parent = binding.item;
            // Searches the parent menu for the item whose submenu is this menu.
            int parentSize = parent.items.size();
            int itemIndex = 0;
            while (true) {
                if (itemIndex < parentSize) {
                    menuItem = parent.getItem(itemIndex);
                    if (menuItem.hasSubMenu() && item == menuItem.getSubMenu()) {
                        break;
                    }
                    itemIndex++;
                } else {
                    menuItem = null;
                    break;
                }
            }
            if (menuItem == null) {
                view = null;
            } else {
                ListViewBase parentList = binding.owner.listView;
                ListAdapter parentAdapter = parentList.getAdapter();
                int headersCount = 0;
                if (parentAdapter instanceof HeaderViewListAdapter) {
                    HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) parentAdapter;
                    headersCount = headerViewListAdapter.getHeadersCount();
                    menuAdapter = (MenuAdapter) headerViewListAdapter.getWrappedAdapter();
                } else {
                    menuAdapter = (MenuAdapter) parentAdapter;
                }
                int count = menuAdapter.getCount();
                int position = 0;
                while (true) {
                    if (position >= count) {
                        position = -1;
                        break;
                    } else if (menuItem == menuAdapter.getItem(position)) {
                        break;
                    } else {
                        position++;
                    }
                }
                if (position != -1) {
                    // Converts the adapter position into a child index of the visible rows:
                    // position 5 with 1 header while row 2 is first visible gives child 4.
                    childIndex = position + headersCount - parentList.getFirstVisiblePosition();
                } else {
                    childIndex = -1;
                }
                // A parent row scrolled off screen yields no view, and the menu is then placed
                // like a root menu.
                if (childIndex < 0 || childIndex >= parentList.getChildCount()) {
                    view = null;
                } else {
                    view = parentList.getChildAt(childIndex);
                }
            }
        } else {
            view = null;
        }
        if (view != null) {
            // Touch modality is off so touches can still reach the parent popups, and the enter
            // transition is cleared.
            PopupWindowCompat2.setTouchModal(menuPopupHelper.popup, false);
            PopupWindowHelper.setEnterTransition(menuPopupHelper.popup, null);
            ListViewBase lastList = ((Binding) arrayList.get(arrayList.size() - 1)).owner.listView;
            int[] location = new int[2];
            lastList.getLocationOnScreen(location);
            Rect rect = new Rect();
            this.shownAnchor.getWindowVisibleDisplayFrame(rect);
            // Going right, the side flips to left when parent x plus parent width plus menu width
            // passes the visible frame; e.g. x 600, width 300, menu 400 against a right edge of
            // 1080 gives 1300, so left. Going left, it stays left while x minus menu width is not
            // negative.
            if (this.horizontalDirection == 1) {
                if (lastList.getWidth() + location[0] + menuWidth > rect.right) {
                    nextDirection = 0;
                } else {
                    nextDirection = 1;
                }
            } else if (location[0] - menuWidth >= 0) {
                nextDirection = 0;
            } else {
                nextDirection = 1;
            }
            if (nextDirection == 1) {
                showOnRight = 1;
            } else {
                showOnRight = 0;
            }
            this.horizontalDirection = nextDirection;
            menuPopupHelper.anchorView = view;
            // Gravity bits 5 mean right alignment, where the popup lines up with the row's right
            // edge, so the offsets differ from the left-aligned case: shifting by menu width or
            // minus row width instead of row width or minus menu width.
            if ((this.absoluteGravity & 5) == 5) {
                if (showOnRight != 0) {
                    horizontalOffset = menuWidth;
                } else {
                    horizontalOffset = 0 - view.getWidth();
                }
            } else if (showOnRight != 0) {
                horizontalOffset = view.getWidth();
            } else {
                horizontalOffset = 0 - menuWidth;
            }
            menuPopupHelper.horizontalOffset = horizontalOffset;
            // The popup overlaps its anchor row with no vertical offset, so the submenu's top
            // lines up with the row.
            menuPopupHelper.overlapAnchorSet = true;
            menuPopupHelper.overlapAnchor = true;
            menuPopupHelper.setVerticalOffset(0);
        } else {
            // Root menus, and submenus whose row was not found, use the offsets set explicitly and
            // a copy of the epicenter bounds, so later changes to epicenterBounds do not reach
            // this popup.
            if (this.hasXOffset) {
                menuPopupHelper.horizontalOffset = this.xOffset;
            }
            if (this.hasYOffset) {
                menuPopupHelper.setVerticalOffset(this.yOffset);
            }
            Rect bounds = this.epicenterBounds;
            menuPopupHelper.epicenter = bounds != null ? new Rect(bounds) : null;
        }
        // The binding is pushed before show() with the side just chosen, which onCloseMenu later
        // restores from.
        arrayList.add(new Binding(menuPopupHelper, item, this.horizontalDirection));
        menuPopupHelper.show();
        ListViewBase listView = menuPopupHelper.listView;
        // Each level's list gets this key listener so the menu key dismisses the whole cascade
        // from any level.
        listView.setOnKeyListener(this);
        // Only the root menu with forceShowIcon and a title gets a disabled, non-selectable
        // header, and show() is called again so the popup reflects the added header.
        if (binding == null && this.forceShowIcon && item.title != null) {
            FrameLayout header = (FrameLayout) inflater.inflate(R.layout.abc_popup_menu_header_item_layout, listView, false);
            TextView titleView = (TextView) header.findViewById(android.R.id.title);
            header.setEnabled(false);
            titleView.setText(item.title);
            listView.addHeaderView(header, null, false);
            menuPopupHelper.show();
        }
    }
}
