package unnamed;

import com.ixnolia.yonetici.SiparislerActivity;

/** A failed order request: the error goes to the screen's callback unless the screen is closing. */
public final class OrderFailureListener implements FailureListener {
    public final SiparislerActivity activity;
    public final Transformer callback;
    public final byte kind;

    public OrderFailureListener(SiparislerActivity activity, Transformer callback, byte kind) {
        this.activity = activity;
        this.callback = callback;
        this.kind = kind;
    }

    /**
     * While the screen is finishing, the callback is skipped so a late failure never reaches a
     * closing activity.
     */
    @Override
    public final void onFailure(Exception e) {
        if (!activity.isFinishing()) {
            callback.apply2(e);
        }
    }
}
