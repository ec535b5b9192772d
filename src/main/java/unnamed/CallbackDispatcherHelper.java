package unnamed;

import android.app.Activity;

/** The POS answer for a card payment: goes on only when the card was approved. */
public final class CallbackDispatcherHelper implements Transformer {
    public final Callable2 onContinue;
    public final Activity activity;

    public CallbackDispatcherHelper(Callable2 onContinue, Activity activity) {
        this.onContinue = onContinue;
        this.activity = activity;
    }

    @Override
    public final Object apply2(Object approved) {
        // approved must be a non-null Boolean. A finishing screen gets no continuation, even when
        // approved.
        if (((Boolean) approved).booleanValue() && !activity.isFinishing()) {
            onContinue.call();
        }
        // The same value is returned whether or not the card was approved.
        return ServiceFactory.TYPE_TWO;
    }
}
