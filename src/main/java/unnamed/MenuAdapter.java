/*
 * List adapter for menu items that can hide one entry. hiddenIndex records where the menu's
 * expanded item sits in nonActionItems, and getCount and getItem skip that slot. updateSelection
 * must run whenever the menu changes; the constructor and notifyDataSetChanged both call it so
 * that positions and count agree.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

public final class MenuAdapter extends BaseAdapter {
public final boolean expanded;
public boolean forceShowIcon;
public int hiddenIndex;
public final LayoutInflater inflater;
public final Item menu;
public final int itemLayout;

    public MenuAdapter(Item menuBuilder, LayoutInflater layoutInflater, boolean z, int i) {
        this.hiddenIndex = -1;
        this.expanded = z;
        this.inflater = layoutInflater;
        this.menu = menuBuilder;
        this.itemLayout = i;
        updateSelection();
    }

    /**
     * Sets hiddenIndex to the expanded item's position, matched by identity. It is -1 when there
     * is no expanded item or when that item is absent from nonActionItems.
     */
    public final void updateSelection() {
        MenuItemModel menuItemModel = this.menu.expandedItem;
        if (menuItemModel != null) {
            this.menu.flagActionItems();
            ArrayList arrayList = this.menu.nonActionItems;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                if (((MenuItemModel) arrayList.get(i)) == menuItemModel) {
                    this.hiddenIndex = i;
                    return;
                }
            }
        }
        this.hiddenIndex = -1;
    }

    @Override // android.widget.Adapter
    public final MenuItemModel getItem(int i) {
        ArrayList arrayListL;
        if (this.expanded) {
            this.menu.flagActionItems();
            arrayListL = this.menu.nonActionItems;
        } else {
            arrayListL = this.menu.getVisibleItems();
        }
        int i2 = this.hiddenIndex;
        // Positions at or after the hidden slot shift up by one. With items [A, B, C] and B hidden
        // at index 1, position 0 gives A and position 1 gives C.
        if (i2 >= 0 && i >= i2) {
            i++;
        }
        return (MenuItemModel) arrayListL.get(i);
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        ArrayList arrayListL;
        if (this.expanded) {
            this.menu.flagActionItems();
            arrayListL = this.menu.nonActionItems;
        } else {
            arrayListL = this.menu.getVisibleItems();
        }
        int size = this.hiddenIndex;
        // While an item is hidden the count is one less than the list size, so the example list
        // reports 2.
        return size < 0 ? arrayListL.size() : arrayListL.size() - 1;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.inflater.inflate(this.itemLayout, parent, false);
        }
        MenuItemModel item = getItem(position);
        int defaultOrder = item.groupId;
        int ordinal = position - 1;
        // The first row compares against itself, so it never gets a group divider. Later rows get
        // one when the menu enables dividers and their groupId differs from the previous row's.
        int previousOrder = ordinal >= 0 ? getItem(ordinal).groupId : defaultOrder;
        ListMenuItemView listMenuItemView = (ListMenuItemView) convertView;
        listMenuItemView.setGroupDividerEnabled(this.menu.isGroupDividerEnabled() && defaultOrder != previousOrder);
        // Inflated or recycled views must be both a ListMenuItemView and an ItemDataHolder, or
        // these casts throw.
        ItemDataHolder itemDataHolder = (ItemDataHolder) convertView;
        if (this.forceShowIcon) {
            ((ListMenuItemView) itemDataHolder).setForceShowIcon(true);
        }
        itemDataHolder.setItemData(getItem(position));
        return convertView;
    }

    @Override // android.widget.BaseAdapter
    public final void notifyDataSetChanged() {
        updateSelection();
        super.notifyDataSetChanged();
    }
}
