package unnamed;

import com.ixnolia.yonetici.MuhasebeActivity;

/** Hakediş belgesi eklenince bildirir ve o hakediş türünün dönemini yeniden okur. */
public final class PaymentScheduleCallback implements ActionHandler {
    public final byte kind;
    public final MuhasebeActivity activity;
    public final String key;

    public PaymentScheduleCallback(MuhasebeActivity activity, String key, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.key = key;
    }

    /**
     * The result itself is unused; after the toast, only the period for this key is reloaded.
     */
    @Override
    public final void onSuccess(Object result) {
        activity.showToast("Belge eklendi.");
        activity.loadPayoutPeriod(key);
    }
}
