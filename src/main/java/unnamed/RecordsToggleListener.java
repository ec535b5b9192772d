package unnamed;

import com.ixnolia.yonetici.AraclarActivity;

// Araç kartındaki "Kayıtlar" düğmesi: açık kartın kayıtlarını kapatır, başka kartınkileri yükler.
public final class RecordsToggleListener implements Callable2 {
    public final AraclarActivity activity;
    public final long vehicleId;
    public final byte kind;

    public RecordsToggleListener(AraclarActivity activity, long vehicleId, byte kind) {
        this.activity = activity;
        this.vehicleId = vehicleId;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        Long open = activity.vehicleId;
        // The log view is cleared in both branches, so old records never show under another card.
        activity.logView.clear();
        // The same id closes the open card. Otherwise the new card is rendered open before its
        // logs load.
        if (open != null && open.longValue() == vehicleId) {
            activity.vehicleId = null;
            activity.render();
        } else {
            activity.vehicleId = vehicleId;
            activity.render();
            activity.loadVehicleLogs(vehicleId);
        }
        return null;
    }
}
