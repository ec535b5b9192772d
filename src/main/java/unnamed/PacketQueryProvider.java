package unnamed;

import com.ixnolia.yonetici.PaketYonetimActivity;

import java.util.Collections;
import java.util.Map;

public final class PacketQueryProvider implements Callable2 {
    public final byte mode;
    public final PaketYonetimActivity activity;
    public final String courierId;
    public final DeliveryRecord target;

    public PacketQueryProvider(PaketYonetimActivity activity, String courierId, DeliveryRecord target) {
        this.mode = 1;
        this.activity = activity;
        this.courierId = courierId;
        this.target = target;
    }

    @Override
    public final Object call() {
        byte b = this.mode;

        DeliveryRecord target = this.target;
        String courierId = this.courierId;
        PaketYonetimActivity activity = this.activity;
        switch (b) {
            case 0:
                Map paths = MapFactory.mapOf(new Pair2[]{
                        new Pair2("firmalar/" + courierId + "/" + PacketActivityHelper.courierCategory(activity, target.courierId) + "/" + target.courierId + "/atananPaketler/" + target.packetId, null),
                        new Pair2("firmalar/" + courierId + "/canliTeslimatlar/" + target.packetId, null),
                        new Pair2(PacketActivityHelper.cancelledPacketPath(activity, courierId, target.courierId, target.packetId), Collections.singletonMap(
                                "adisyonNo",
                                target.receiptNo
                        ))
                });
                return paths;
            default:
                return CourierNotifier.buildUpdates(activity, courierId, target);
        }
    }

    public PacketQueryProvider(String courierId, PaketYonetimActivity activity, DeliveryRecord target) {
        this.mode = 0;
        this.courierId = courierId;
        this.activity = activity;
        this.target = target;
    }
}
