package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixnolia.yonetici.R;

import java.util.ArrayList;

/**
 * Lists the menu's visible items, hiding the one whose action view is expanded.
 */
public final class MenuItemAdapter extends BaseAdapter {

    public final PopupMenuPresenter presenter;

    public int selectedIndex;

    public MenuItemAdapter(PopupMenuPresenter presenter) {
        super();
        this.selectedIndex = -1;
        this.presenter = presenter;
        this.syncSelection();
    }

    /**
     * Must run before any count or position lookup; stale selectedIndex would skip the wrong item.
     */
    public final void syncSelection() {
        Item item = this.presenter.menu;
        MenuItemModel expanded = item.expandedItem;
        if(expanded != null) {
            item.updateVisibleItems();
            ArrayList<MenuItemModel> items = item.visibleItems;
            int size = items.size();
            for(int i = 0; i < size; ++i) {
                if(items.get(i) == expanded) {
                    this.selectedIndex = i;
                    return;
                }
            }
        }
        // -1 means nothing is hidden, so positions map one-to-one.
        this.selectedIndex = -1;
    }

    @Override  // android.widget.Adapter
    public final MenuItemModel getItem(int i) {
        Item item = this.presenter.menu;
        item.updateVisibleItems();
        ArrayList<MenuItemModel> items = item.visibleItems;
        // The expanded item is hidden from the list, so later positions shift by one
        if(this.selectedIndex >= 0 && i >= this.selectedIndex) {
            ++i;
        }
        // Example: with selectedIndex 2, adapter position 2 reads visible item 3.
        return (MenuItemModel)items.get(i);
    }

    @Override  // android.widget.Adapter
    public final int getCount() {
        Item item = this.presenter.menu;
        item.updateVisibleItems();
        int size = item.visibleItems.size();
        // One fewer than the visible items while an item is hidden.
        return this.selectedIndex < 0 ? size : size - 1;
    }

    @Override  // android.widget.Adapter
    public final long getItemId(int position) {
        return (long)position;
    }

    @Override  // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if(view == null) {
            view = this.presenter.inflater.inflate(R.layout.abc_list_menu_item_layout, viewGroup, false);
        }
        ((ItemDataHolder)view).setItemData(this.getItem(i));
        return view;
    }

    @Override  // android.widget.BaseAdapter
    public final void notifyDataSetChanged() {
        // Resync first so the hidden index matches the menu before views are rebound.
        this.syncSelection();
        super.notifyDataSetChanged();
    }
}
