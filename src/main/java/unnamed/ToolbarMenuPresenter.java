/*
 * Lets a menu item's action view take over the toolbar. Expanding adds toolbar.j and the item's
 * action view to the toolbar and parks the other children in toolbar.G; collapsing removes both
 * and puts the parked children back. expandedItem records which item is open. initForMenu
 * collapses it before switching menus, and clearItems collapses it once it is no longer in the
 * current menu. Sub-menu and close events are ignored.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public final class ToolbarMenuPresenter implements ConstraintCallbacks {
    public final Toolbar toolbar;
    /**
     * Menu currently bound; replaced by initForMenu.
     */
    public Item menu;
    /**
     * Item whose action view is expanded, or null when none is.
     */
    public MenuItemModel expandedItem;

    public ToolbarMenuPresenter(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override // unnamed.ConstraintCallbacks
    public final void initForMenu(Context context, Item m) {
        Item current = this.menu;
        // An item still expanded in the old menu is collapsed through that menu before the new one
        // replaces it.
        if (current != null) {
            MenuItemModel expanded = this.expandedItem;
            if (expanded != null) {
                current.collapseItemActionView(expanded);
            }
        }
        this.menu = m;
    }

    @Override // unnamed.ConstraintCallbacks
    public final boolean expandItemActionView(MenuItemModel item) {
        Toolbar toolbar = this.toolbar;
        toolbar.c();
        ViewParent parent = toolbar.j.getParent();
        // Reparents toolbar.j only when it sits elsewhere, since an Android view can have one
        // parent and addView fails on a child that already has one.
        if (parent != toolbar) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(toolbar.j);
            }
            toolbar.addView(toolbar.j);
        }
        View k = item.getActionView();
        toolbar.k = k;
        this.expandedItem = item;
        ViewParent parent2 = k.getParent();
        if (parent2 != toolbar) {
            if (parent2 instanceof ViewGroup) {
                ((ViewGroup) parent2).removeView(toolbar.k);
            }
            ColumnLayoutParams params = Toolbar.h();
            params.spanIndex = (toolbar.p & 112) | 8388611;
            // Alignment 2 marks the action view as one to keep, so the loop below leaves it in
            // place.
            params.alignment = 2;
            toolbar.k.setLayoutParams(params);
            toolbar.addView(toolbar.k);
        }
        // Walks from the last child down so that removals do not shift the indexes still to visit.
        // Every child not marked with alignment 2, apart from toolbar.c, is removed and saved in
        // toolbar.G.
        for (int childCount = toolbar.getChildCount() - 1; childCount >= 0; childCount--) {
            View childAt = toolbar.getChildAt(childCount);
            if (((ColumnLayoutParams) childAt.getLayoutParams()).alignment != 2 && childAt != toolbar.c) {
                toolbar.removeViewAt(childCount);
                toolbar.G.add(childAt);
            }
        }
        toolbar.requestLayout();
        // Marks the item expanded and tells its menu that items changed.
        item.actionViewExpanded = true;
        item.menu.onItemsChanged(false);
        View view = toolbar.k;
        if (view instanceof CollapsibleView) {
            ((CollapsibleView) view).onActionViewExpanded();
        }
        toolbar.u();
        return true;
    }

    @Override // unnamed.ConstraintCallbacks
    public final boolean collapseItemActionView(MenuItemModel item) {
        Toolbar toolbar = this.toolbar;
        View view = toolbar.k;
        if (view instanceof CollapsibleView) {
            ((CollapsibleView) view).onActionViewCollapsed();
        }
        // Removes both views added on expand and clears toolbar.k so no expanded view remains.
        toolbar.removeView(toolbar.k);
        toolbar.removeView(toolbar.j);
        toolbar.k = null;
        ArrayList arrayList = toolbar.G;
        // G holds the parked children last to first, so adding from its end restores their
        // original order.
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            toolbar.addView((View) arrayList.get(size));
        }
        // Cleared so the next expand starts with an empty list.
        arrayList.clear();
        this.expandedItem = null;
        toolbar.requestLayout();
        item.actionViewExpanded = false;
        item.menu.onItemsChanged(false);
        toolbar.u();
        return true;
    }

    @Override // unnamed.ConstraintCallbacks
    public final void onCloseMenu(Item menu, boolean z) {
    }

    @Override // unnamed.ConstraintCallbacks
    public final boolean onSubMenuSelected(SubMenuEntry subMenu) {
        return false;
    }

    @Override // unnamed.ConstraintCallbacks
    public final boolean isEnabled() {
        return false;
    }

    @Override // unnamed.ConstraintCallbacks
    public final void clearItems() {
        // Does nothing when the expanded item is still among the bound menu's items; otherwise,
        // including when no menu is bound, it is collapsed.
        if (this.expandedItem != null) {
            Item current = this.menu;
            if (current != null) {
                int size = current.items.size();
                for (int i = 0; i < size; i++) {
                    if (this.menu.getItem(i) == this.expandedItem) {
                        return;
                    }
                }
            }
            collapseItemActionView(this.expandedItem);
        }
    }
}
