package unnamed;

import android.app.Activity;

/** Success listener of a server call: kind 1 hands the result to the refresh function. */
public final class SuccessHandler implements ActionHandler {
    public final byte kind;
    public final Activity activity;
    public final Object target;
    public final Object extra;

    /**
     * The three-argument form leaves extra null.
     */
    public SuccessHandler(Activity activity, Object target, byte kind) {
        this(activity, target, null, kind);
    }

    public SuccessHandler(Activity activity, Object target, Object extra, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.target = target;
        this.extra = extra;
    }

    /**
     * target must be a Transformer, or the cast throws ClassCastException; the result goes to
     * apply2 unchanged.
     */
    @Override // unnamed.ActionHandler
    public final void onSuccess(Object result) {
        ((Transformer) this.target).apply2(result);
    }
}
