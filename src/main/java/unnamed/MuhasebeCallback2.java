/*
 * Reports the result of a send on MuhasebeActivity. On success, it shows the message that
 * BaseActivity.extractError derives from the response map's "hata" entry, if there is one. On
 * failure, it shows the exception message or a fixed fallback. Both paths then call onDone, but
 * only while the activity is not finishing.
 */
package unnamed;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.MuhasebeActivity;

import java.util.Map;

public final class MuhasebeCallback2 implements ActionHandler, FailureListener {

    public final MuhasebeActivity activity;
    public final Callable2 onDone;

    public MuhasebeCallback2(MuhasebeActivity activity, Callable2 onDone) {
        this.activity = activity;
        this.onDone = onDone;
    }

    @Override
    public void onSuccess(Object res) {
        int defaultMode = MuhasebeActivity.DEFAULT_MODE;
        MuhasebeActivity activity = this.activity;
        if (!activity.isFinishing()) {
            // A non-Map result, including null, passes null to extractError.
            Map map = res instanceof Map ? (Map) res : null;
            Object hata = map != null ? map.get("hata") : null;
            String errMsg = BaseActivity.extractError(hata);
            if (errMsg != null) {
                activity.showError(errMsg);
            }
            onDone.call();
        }
    }

    @Override
    public void onFailure(Exception e) {
        int defaultMode = MuhasebeActivity.DEFAULT_MODE;
        MuhasebeActivity activity = this.activity;
        if (!activity.isFinishing()) {
            String msg = e.getMessage();
            if (msg == null) msg = "Gönderilemedi.";
            activity.showError(msg);
            onDone.call();
        }
    }
}
