/*
 * When called, deletes the entry at index from holder.first, then passes activity, orderId and the
 * changed holder to SiparislerActivity.cacheSplitState and returns ServiceFactory.TYPE_TWO.
 */
package unnamed;

import com.ixnolia.yonetici.SiparislerActivity;

public final class OrderDeleteTask implements Callback {
    public final ListPair holder;
    public final int index;
    public final SiparislerActivity activity;
    public final long orderId;

    public OrderDeleteTask(ListPair holder, int i, SiparislerActivity siparislerActivity, long orderIdIn) {
        this.holder = holder;
        this.index = i;
        this.activity = siparislerActivity;
        this.orderId = orderIdIn;
    }

    @Override
    public final Object call() {
        ListPair holder = this.holder;
        holder.first.remove(this.index);
        // Runs after the removal, so the cached state no longer holds the entry.
        SiparislerActivity.cacheSplitState(this.activity, this.orderId, holder);
        return ServiceFactory.TYPE_TWO;
    }
}
