package unnamed;

import com.ixnolia.yonetici.OzetActivity;

/** Kasa satışı kaydedilince (kind 2) sonucu ekrana işler: fiş, sepetin boşalması, durum. */
public final class OrderResultCallback implements ActionHandler {
    public final OzetActivity activity;
    public final boolean autoPrint;
    public final String paymentMethod;
    public final byte kind;

    public OrderResultCallback(OzetActivity activity, boolean autoPrint, String paymentMethod, byte kind) {
        this.activity = activity;
        this.autoPrint = autoPrint;
        this.paymentMethod = paymentMethod;
        this.kind = kind;
    }

    /**
     * OrderResultRunnable updates views, so it is posted to the UI thread. The receipt flag and
     * payment method travel with the result.
     */
    @Override
    public final void onSuccess(Object result) {
        this.activity.runOnUiThread(new OrderResultRunnable(this.activity, result, this.autoPrint, this.paymentMethod));
    }
}
