package unnamed;

import com.ixnolia.yonetici.PaketYonetimActivity;

/** Kind 12: firmanın canlı teslimatlarını okur, dağıtım listesini ve hazır sekmesini yeniler. */
public final class ActivityDataListener implements ResultListener {
    public final PaketYonetimActivity activity;
    public final byte kind;

    public ActivityDataListener(PaketYonetimActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(DataNode result) {
        PaketYonetimActivity activity = this.activity;
        // Cleared first, so deliveries missing from this result drop out. Entries are keyed by
        // poolId, so a later duplicate replaces an earlier one.
        activity.distributionMap.clear();
        try {
            for (DataNode child : result.children()) {
                DeliveryPackage deliveryPackage = CourierNotifier.readOrder(activity, child);
                // Children for which readOrder gives null are skipped.
                if (deliveryPackage != null) {
                    activity.distributionMap.put(deliveryPackage.poolId, deliveryPackage);
                }
            }
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        CourierNotifier.showDispatch(activity);
        PaketYonetimHelpersKt.reloadReady(activity);
    }

    @Override
    public final void onFailure(ErrorInfo error) {
    }
}
