package unnamed;

import android.app.Activity;
import android.widget.Toast;

/** cihaz_islemi tamamlandı: işlem bildirilir, ardından sonraki iş çalışır. */
public final class ActionResultListener implements ActionHandler {
    public final byte kind;
    public final Activity activity;
    public final String islem;
    public final Callable2 next;

    public ActionResultListener(Activity activity, String islem, Callable2 next, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.islem = islem;
        this.next = next;
    }

    @Override
    public final void onSuccess(Object result) {
        if (this.activity.isFinishing()) {
            return;
        }
        Toast.makeText(this.activity, DiffUtils.safeEquals(this.islem, "reddet") ? "Reddedildi" : "Tamam", Toast.LENGTH_SHORT).show();
        this.next.call();
    }
}
