package unnamed;

import com.ixnolia.yonetici.PaketYonetimActivity;

/** Adres onaylandı: firmanın kuryeleri okunur, adrese uygun kurye PackageTask'ta seçilip gruplayıcıya verilir. */
public final class AddressConfirmAction implements Callable2 {
    public final String firmId;
    public final PaketYonetimActivity activity;
    public final GeoPoint address;
    public final AssignmentGrouper grouper;
    public final byte kind;

    public AddressConfirmAction(String firmId, PaketYonetimActivity activity, GeoPoint address, AssignmentGrouper grouper, byte kind) {
        this.firmId = firmId;
        this.activity = activity;
        this.address = address;
        this.grouper = grouper;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        // The same firm id, address, grouper and kind go on to PackageTask, which receives the
        // couriers.
        PacketActivityHelper.observeCouriers(activity, firmId, new PackageTask(firmId, activity, address, grouper, kind));
        return UnitValue.INSTANCE;
    }
}
