package unnamed;

import com.ixnolia.yonetici.SiparislerActivity;

public final class OrderDeleteTask implements Callback {
    public final ActionHolder holder;
    public final int index;
    public final SiparislerActivity activity;
    public final long orderId;

    public OrderDeleteTask(ActionHolder holder, int i, SiparislerActivity siparislerActivity, long orderIdIn) {
        this.holder = holder;
        this.index = i;
        this.activity = siparislerActivity;
        this.orderId = orderIdIn;
    }

    @Override
    public final Object call() {
        ActionHolder holder = this.holder;
        holder.items.remove(this.index);
        SiparislerActivity.updateOrder(this.activity, this.orderId, holder);
        return ServiceFactory.TYPE_TWO;
    }
}
