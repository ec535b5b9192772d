/*
 * Callback whose behavior depends on which constructor built it; both constructors take the same
 * two values in swapped order. Mode 0 sends firma_kurye_payi_sil with the activity's company id
 * and the esnaf flag, handing a FirmaKuryeTask the follow-up. Mode 1 optionally clears the total
 * couriers field and resets refreshing, then reloads; both modes return ServiceFactory.TYPE_TWO.
 */
package unnamed;

import com.ixnolia.yonetici.FirmaKuryeActivity;

import org.json.JSONObject;

/**
 * Two callbacks sharing one class: mode 0 removes the company's courier fee,
 * mode 1 optionally clears the input and reloads.
 */
public final class CourierFeeTask implements Callable2 {

    public final byte mode;
    public final FirmaKuryeActivity activity;
    public final boolean isEsnaf;
    public CourierFeeTask(FirmaKuryeActivity statusText, boolean loadingRoot) {
        this.mode = 0;
        this.activity = statusText;
        this.isEsnaf = loadingRoot;
    }

    /**
     * The boolean-first parameter order is what selects mode 1.
     */
    public CourierFeeTask(boolean statusText, FirmaKuryeActivity loadingRoot) {
        this.mode = 1;
        this.isEsnaf = statusText;
        this.activity = loadingRoot;
    }

    @Override
    public final Object call() {
        try {
            switch (this.mode) {
                case 0: {
                    this.activity.sendRequest("firma_kurye_payi_sil", new JSONObject().put("", this.activity.getCompanyId()).put("esnaf", this.isEsnaf), "Ayarlardaki \u00fccrete d\u00f6n\u00fcld\u00fc.", new FirmaKuryeTask(this.activity, (byte) 24));
                    return ServiceFactory.TYPE_TWO;
                }
                default: {
                    // When the flag is false, only the reload runs.
                    if (this.isEsnaf) {
                        this.activity.getTotalCouriersField().setText("");
                        this.activity.refreshing = false;
                    }
                    this.activity.loadRequest();
                    return ServiceFactory.TYPE_TWO;
                }
            }
        } catch (Throwable undeclared) {
            // Checked exceptions from JSONObject.put escape unchanged.
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
