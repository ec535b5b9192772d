/*
 * Callable whose constructor picks the mode by argument order. With the activity first, mode is 1
 * and call returns CourierNotifier's order update map. With courierId first, mode is 0 and call
 * returns a map of three database paths for one package.
 */
package unnamed;

import com.ixnolia.yonetici.PaketYonetimActivity;

import java.util.Collections;
import java.util.Map;

public final class PacketQueryProvider implements Callable2 {
    public final byte mode;
    public final PaketYonetimActivity activity;
    public final String courierId;
    public final DeliveryPackage target;

    public PacketQueryProvider(PaketYonetimActivity activity, String courierId, DeliveryPackage target) {
        this.mode = 1;
        this.activity = activity;
        this.courierId = courierId;
        this.target = target;
    }

    @Override
    public final Object call() {
        byte b = this.mode;

        DeliveryPackage target = this.target;
        String courierId = this.courierId;
        PaketYonetimActivity activity = this.activity;
        switch (b) {
            case 0:
                // courierId fills the firm segment. Take courierId f1, phone 555 in the kuryeler
                // branch and poolId p7: firmalar/f1/kuryeler/555/atananPaketler/p7 and
                // firmalar/f1/canliTeslimatlar/p7 map to null, and
                // firmalar/f1/kuryeler/555/iptalEdilenPaketler/p7 maps to an adisyonNo entry
                // holding checkNo. linkedMapOf keeps this order.
                Map paths = MapFactory.linkedMapOf(new Pair2[]{
                        new Pair2("firmalar/" + courierId + "/" + PacketActivityHelper.courierCategory(activity, target.courierPhone) + "/" + target.courierPhone + "/atananPaketler/" + target.poolId, null),
                        new Pair2("firmalar/" + courierId + "/canliTeslimatlar/" + target.poolId, null),
                        new Pair2(PacketActivityHelper.cancelledPacketPath(activity, courierId, target.courierPhone, target.poolId), Collections.singletonMap(
                                "adisyonNo",
                                target.checkNo
                        ))
                });
                return paths;
            default:
                return CourierNotifier.buildOrderUpdateMap(activity, courierId, target);
        }
    }

    public PacketQueryProvider(String courierId, PaketYonetimActivity activity, DeliveryPackage target) {
        this.mode = 0;
        this.courierId = courierId;
        this.activity = activity;
        this.target = target;
    }
}
