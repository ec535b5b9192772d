/*
 * Runs one of several actions for a single order on the package screen, chosen by the actionType
 * byte passed in; every branch returns ServiceFactory.TYPE_TWO.
 */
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
        // Case 0 takes the order back from its courier: the order is removed from every pool list
        // and from distributionMap, pool entries matching FormatFunction 18 are dropped, the ready
        // list is reloaded and a toast confirms it. Case 2 assigns the order to its reserved
        // courier by phone and name. Cases 1 and 3, and any other value, all open loadPool for the
        // order.
        switch (actionType) {
            case 0:
                for (Object list : activity.poolMap.values()) {
                    ListAppender.removeIfTrue((List) list, new StatusMatchPredicate(order, (byte) 0));
                }
                // This runs after the per-list removals, so entries whose lists were just changed
                // are tested in their new state.
                ListAppender.removeIfTrueSet(activity.poolMap.entrySet(), new FormatFunction((byte) 18));
                activity.distributionMap.remove(order.paketId);
                PaketYonetimHelpersKt.reloadReady(activity);
                Toast.makeText(activity, "Paket kuryeden geri alındı", Toast.LENGTH_SHORT).show();
                return ServiceFactory.TYPE_TWO;
            case 1:
                OrderDialogs.loadPool(activity, activity.companyCode, activity.emptyText, order.paketId);
                return ServiceFactory.TYPE_TWO;
            case 2:
                PaketYonetimHelpersKt.assignCourier(activity, order.paketId, order.rezerveKuryeTel, order.rezerveKuryeAd);
                return ServiceFactory.TYPE_TWO;
            case 3:
                OrderDialogs.loadPool(activity, activity.companyCode, activity.emptyText, order.paketId);
                return ServiceFactory.TYPE_TWO;
            default:
                OrderDialogs.loadPool(activity, activity.companyCode, activity.emptyText, order.paketId);
                return ServiceFactory.TYPE_TWO;
        }
    }
}
