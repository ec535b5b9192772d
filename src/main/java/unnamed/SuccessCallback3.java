package unnamed;

import android.app.Activity;

/** Havuza paket yazıldı: ekran hâlâ açıksa bitiş işi çalışır. */
public final class SuccessCallback3 {
    public final Activity activity;
    public final Callable2 onDone;

    public SuccessCallback3(Activity activity, Callable2 onDone) {
        this.activity = activity;
        this.onDone = onDone;
    }

    /**
     * The result is ignored; onDone is skipped once the activity is finishing.
     */
    public final void invoke(Object result) {
        if (!activity.isFinishing()) {
            onDone.call();
        }
    }
}
