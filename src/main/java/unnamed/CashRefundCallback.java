package unnamed;

import android.app.Activity;
import android.widget.Toast;

/** kasa_iadesi yanıtı: iade kasaya ödeme türüyle yazıldı; bildirilir ve iade penceresi kapanır. */
public final class CashRefundCallback implements ActionHandler {
    public final Activity activity;
    public final String paymentType;
    public final DialogListener onResult;

    public CashRefundCallback(Activity activity, String billingId, String paymentType, DialogListener onResult, byte kind) {
        this.activity = activity;
        this.paymentType = paymentType;
        this.onResult = onResult;
    }

    @Override
    public final void onSuccess(Object result) {
        // A finishing screen shows no toast, and onResult is not called either.
        if (!this.activity.isFinishing()) {
            Toast.makeText(this.activity, "✓ İade kasaya işlendi (" + this.paymentType + ")", Toast.LENGTH_LONG).show();
            this.onResult.call();
        }
    }
}
