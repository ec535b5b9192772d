/*
 * Performs a courier action for one order when called, and the mode byte picks the action. Both
 * paths first resolve identifiers through CourierDispatchKt.resolveOrderIdPair from the pickup
 * OID, address, lookup map and order. Each then acts only if the values it needs came back
 * non-null, and both return ServiceFactory.TYPE_TWO.
 */
package unnamed;

import com.ixnolia.yonetici.PaketYonetimActivity;

import java.util.LinkedHashMap;

public final class CourierActionCallable implements Callable2 {
    public final byte mode;
    public final CourierOrder order;
    public final PaketYonetimActivity activity;
    public final String courierId;
    public final String pickupOid;
    public final String address;
    public final LinkedHashMap orderIdByPickupOid;

    public CourierActionCallable(CourierOrder paket, PaketYonetimActivity activity, String courierId, String pickupOid, String adres, LinkedHashMap orderIdByPickupOid, byte mode) {
        this.mode = mode;
        this.order = paket;
        this.activity = activity;
        this.courierId = courierId;
        this.pickupOid = pickupOid;
        this.address = adres;
        this.orderIdByPickupOid = orderIdByPickupOid;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                Pair2 resolved = CourierDispatchKt.resolveOrderIdPair(this.activity, this.pickupOid, this.address, this.orderIdByPickupOid, this.order);
                String orderId = (String) resolved.first;
                String pickupCode = (String) resolved.second;
                // Mode 0 needs both halves of the pair, and the order goes out to
                // sendBatchToCourier as a one-element list.
                if (orderId != null && pickupCode != null) {
                    CourierDispatchKt.sendBatchToCourier(this.activity, this.courierId, orderId, pickupCode, CollectionUtilsKt.singletonList(this.order));
                }
                return ServiceFactory.TYPE_TWO;
            default:
                Pair2 resolvedSingle = CourierDispatchKt.resolveOrderIdPair(this.activity, this.pickupOid, this.address, this.orderIdByPickupOid, this.order);
                String singleOrderId = (String) resolvedSingle.first;
                // Other modes use only the first value and hand the order to
                // CourierNotifier.assignCourier.
                if (singleOrderId != null) {
                    CourierNotifier.assignCourier(this.activity, this.courierId, singleOrderId, this.order);
                }
                return ServiceFactory.TYPE_TWO;
        }
    }
}
