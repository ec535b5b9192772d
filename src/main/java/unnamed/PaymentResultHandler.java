/*
 * Transformer whose behaviour depends on which constructor built it: passing the Activity first
 * gives kind 1, and passing the callback first gives kind 0. Kind 0 reads the argument as a
 * card-approval Boolean, calling the callback when it is true and otherwise toasting that the
 * payment was not recorded. Kind 1 ignores the argument and calls the callback unless the activity
 * is finishing.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

public final class PaymentResultHandler implements Transformer {
    public final byte kind;
    public final Callable2 callback;
    public final Activity activity;

    public PaymentResultHandler(Activity activity, Callable2 onSuccess) {
        this.kind = 1;
        this.activity = activity;
        this.callback = onSuccess;
    }

    public PaymentResultHandler(Callable2 onApproved, Activity activity) {
        this.kind = 0;
        this.callback = onApproved;
        this.activity = activity;
    }

    @Override
    public final Object apply2(Object arg) {
        switch (kind) {
        case 0:
            if (((Boolean) arg).booleanValue()) {
                callback.call();
            } else {
                Toast.makeText(activity, "Kart onaylanmadı; ödeme kaydedilmedi.", Toast.LENGTH_LONG).show();
            }
            return UnitValue.INSTANCE;
        default:
            // Runs the callback only while the activity is still alive
            if (!activity.isFinishing()) {
                callback.call();
            }
            return UnitValue.INSTANCE;
        }
    }
}
