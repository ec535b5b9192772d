package unnamed;

import android.widget.Toast;

import com.ixnolia.yonetici.PaketYonetimActivity;

import java.util.List;

public final class OrderActionRunnable implements Callback {
    public final byte actionType;
    public final PaketYonetimActivity activity;
    public final CourierOrder order;

    public OrderActionRunnable(PaketYonetimActivity activity, CourierOrder order, byte actionType) {
        this.actionType = actionType;
        this.activity = activity;
        this.order = order;
    }

    @Override // unnamed.Callback
    public final Object call() {
        byte actionType = this.actionType;
        CourierOrder order = this.order;
        PaketYonetimActivity activity = this.activity;
        switch (actionType) {
            case 0:
                for (List<CourierOrder> list : activity.poolMap.values()) {
                    ListAppender.removeMatching(list, new StatusMatchPredicate(order, (byte) 0));
                }
                ListAppender.removeMatchingEntries(activity.poolMap.entrySet(), new MessageSink((byte) 18));
                activity.distributionMap.remove(order.id);
                PaketYonetimHelpersKt.reloadReady(activity);
                Toast.makeText(activity, "Paket kuryeden geri alındı", 0).show();
                return ServiceFactory.TYPE_TWO;
            case 1:
                PackageActions.openPackage(activity, order.id);
                return ServiceFactory.TYPE_TWO;
            case 2:
                PaketYonetimHelpersKt.assignCourier(activity, order.id, order.courierKey, order.courierName);
                return ServiceFactory.TYPE_TWO;
            case 3:
                PackageActions.openPackage(activity, order.id);
                return ServiceFactory.TYPE_TWO;
            default:
                PackageActions.openPackage(activity, order.id);
                return ServiceFactory.TYPE_TWO;
        }
    }
}
