/*
 * Callable whose type byte, fixed by the constructor, decides what call does for one package
 * order. Types 1 and 2 run a courier assignment helper on the activity and return
 * ServiceFactory.TYPE_TWO. Type 0 and every other value build five path entries passed to
 * MapFactory.linkedMapOf. In them, the canliTeslimatlar, atananPaketler and two reserved-courier
 * paths map to null. The cancelledPacketPath path maps to a one-key map holding the order's
 * adisyonNo.
 */
package unnamed;

import com.ixnolia.yonetici.PaketYonetimActivity;

import java.util.Collections;
import java.util.Map;

public final class PackageRemovalTask implements Callable2 {
    /**
     * Values 0, 1 and 2 each have their own case in call; any other value takes the default case.
     */
    public final byte type;
    public final PaketYonetimActivity activity;
    public final String companyId;
    public final String routeId;
    public final CourierOrder params;

    /**
     * Always creates a type 2 task, which hands the whole order to CourierNotifier.assignCourier.
     */
    public PackageRemovalTask(PaketYonetimActivity activity, String companyId, String routeId, CourierOrder params) {
        this.type = 2;
        this.activity = activity;
        this.companyId = companyId;
        this.routeId = routeId;
        this.params = params;
    }
    /**
     * Takes the type explicitly, with an argument order unlike the other constructors, so
     * companyId and routeId must be placed carefully at call sites.
     */
    public PackageRemovalTask(PaketYonetimActivity activity, CourierOrder params, String companyId, String routeId, byte type) {
        this.type = type;
        this.activity = activity;
        this.params = params;
        this.companyId = companyId;
        this.routeId = routeId;
    }

    /**
     * Always creates a type 0 task.
     */
    public PackageRemovalTask(String companyId, CourierOrder params, PaketYonetimActivity activity, String routeId) {
        this.type = 0;
        this.companyId = companyId;
        this.params = params;
        this.activity = activity;
        this.routeId = routeId;
    }

    @Override
    public final Object call() {
        byte type = this.type;
        String routeId = this.routeId;
        String companyId = this.companyId;
        CourierOrder params = this.params;
        PaketYonetimActivity activity = this.activity;
        switch (type) {
            case 0: {
                Pair2[] pairs = new Pair2[5];
                // Example: companyId "c1" and paketId "p1" give "firmalar/c1/canliTeslimatlar/p1".
                StringBuilder liveBuilder = Errors.builderOf("firmalar/", companyId, "/canliTeslimatlar/");
                liveBuilder.append(params.paketId);
                String string = liveBuilder.toString();
                pairs[0] = new Pair2(string, null);

                // The category comes from PacketActivityHelper.courierCategory for this route;
                // example: category "k" and route "r1" give "firmalar/c1/k/r1/atananPaketler/p1".
                String courierCategory = PacketActivityHelper.courierCategory(activity, routeId);
                String paketId = params.paketId;
                StringBuilder sb = new StringBuilder("firmalar/");
                sb.append(companyId);
                sb.append("/");
                sb.append(courierCategory);
                sb.append("/");
                sb.append(routeId);
                sb.append("/atananPaketler/");
                sb.append(paketId);
                String assignedPath = sb.toString();
                pairs[1] = new Pair2(assignedPath, null);

                String cancelledPath = PacketActivityHelper.cancelledPacketPath(activity, companyId, routeId, paketId);

                // This entry alone carries a value, a single-key map with the order's adisyonNo,
                // rather than null.
                String adisyonValue = params.adisyonNo;
                Map<Object, Object> adisyonMap = Collections.singletonMap("adisyonNo", adisyonValue);
                pairs[2] = new Pair2(cancelledPath, adisyonMap);

                // Reserved-courier paths use activity.emptyText where the other paths use
                // companyId, followed directly by paketId.
                StringBuilder sb2 = new StringBuilder("firmalar/");
                sb2.append(activity.emptyText);
                sb2.append("");
                sb2.append(paketId);
                sb2.append("/rezerveKuryeTel");
                String telPath = sb2.toString();
                pairs[3] = new Pair2(telPath, null);

                StringBuilder sb3 = new StringBuilder("firmalar/");
                sb3.append(activity.emptyText);
                sb3.append("");
                sb3.append(paketId);
                sb3.append("/rezerveKuryeAd");
                String namePath = sb3.toString();
                pairs[4] = new Pair2(namePath, null);

                return MapFactory.linkedMapOf(pairs);
            }
            case 1: {
                // Type 1 passes only the package id to the helper, whereas type 2 passes the whole
                // order.
                PaketYonetimHelpersKt.assignCourier(activity, params.paketId, companyId, routeId);
                return ServiceFactory.TYPE_TWO;
            }
            case 2: {
                CourierNotifier.assignCourier(activity, companyId, routeId, params);
                return ServiceFactory.TYPE_TWO;
            }
            default: {
                // Builds the same five entries as case 0 but in a different order:
                // reserved-courier paths first, the cancelled path last.
                Pair2[] pairs = new Pair2[5];

                StringBuilder sb = new StringBuilder("firmalar/");
                sb.append(activity.emptyText);
                sb.append("");
                String paketId = params.paketId;
                String telPath = Errors.concat(sb, paketId, "/rezerveKuryeTel");
                pairs[0] = new Pair2(telPath, null);

                StringBuilder sb3 = new StringBuilder("firmalar/");
                sb3.append(activity.emptyText);
                sb3.append("");
                String namePath = Errors.concat(sb3, paketId, "/rezerveKuryeAd");
                pairs[1] = new Pair2(namePath, null);

                String livePath = JsonUtils2.concat("firmalar/", companyId, "/canliTeslimatlar/", paketId);
                pairs[2] = new Pair2(livePath, null);

                String courierCategory = PacketActivityHelper.courierCategory(activity, routeId);
                StringBuilder sb5 = new StringBuilder("firmalar/");
                sb5.append(companyId);
                sb5.append('/');
                sb5.append(courierCategory);
                sb5.append('/');
                sb5.append(routeId);
                String assignedPath = Errors.concat(sb5, "/atananPaketler/", paketId);
                pairs[3] = new Pair2(assignedPath, null);

                String cancelledPath = PacketActivityHelper.cancelledPacketPath(activity, companyId, routeId, paketId);

                String adisyonValue = params.adisyonNo;
                Map<Object, Object> adisyonMap = Collections.singletonMap("adisyonNo", adisyonValue);
                pairs[4] = new Pair2(cancelledPath, adisyonMap);

                return MapFactory.linkedMapOf(pairs);
            }
        }
    }
}
