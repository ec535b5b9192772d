/*
 * Click handler for a row's selection toggle in the order list: it adds the order id to the
 * adapter's shared selected-id set or removes it, then redraws that one row.
 */
package unnamed;

import android.view.View;

import java.util.Set;

public final class TagToggleListener implements View.OnClickListener {
    public final boolean checked;
    public final OrderListAdapter holder;
    public final PoolOrder item;
    public final int position;

    public TagToggleListener(boolean z, OrderListAdapter orderState, PoolOrder poolOrder, int i) {
        this.checked = z;
        this.holder = orderState;
        this.item = poolOrder;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        String key = this.item.id;
        OrderListAdapter orderState = this.holder;
        Set<String> set = orderState.selectedIds;
        // checked is the state captured when the listener was made: true removes the id, false
        // adds it.
        boolean contains = this.checked;
        if (contains) {
            set.remove(key);
        } else {
            set.add(key);
        }
        // Refreshes only the single row at the stored position so it shows the new selection
        // state.
        orderState.observable.notifyItemRangeChanged(this.position, 1);
    }
}
