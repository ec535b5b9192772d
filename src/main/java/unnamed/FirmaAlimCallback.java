package unnamed;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;

/**
 * "firmadan_alim" yanıtı: düğme yeniden açılır, alım kaydı onay penceresiyle (varsa WhatsApp
 * bağlantısıyla) gösterilir ve alım penceresi kapanır. Paketi biz getiriyorsak Havuz'a düşer.
 */
public final class FirmaAlimCallback implements ActionHandler {
    public final Activity activity;
    public final SerializableHolder bringer;
    public final DialogListener onDone;
    public final Button button;

    public FirmaAlimCallback(Activity activity, SerializableHolder bringer, String firmCode, SerializableHolder nameHolder, EditText phoneField,
            String address, String list, DialogListener onDone, Button button, TextView statusView) {
        this.activity = activity;
        this.bringer = bringer;
        this.onDone = onDone;
        this.button = button;
    }

    @Override
    public final void onSuccess(Object result) {
        // Nothing is touched once the activity is finishing, not even the button.
        if (activity.isFinishing()) {
            return;
        }
        button.setEnabled(true);
        // A non-Map result becomes an empty map, so the dialog always receives a map.
        Map map = result instanceof Map ? (Map) result : EmptyMap.INSTANCE;
        // The Havuz note is added only when bringer holds exactly "biz".
        String prefix = ObjectUtils.areEqual(bringer.value, "biz") ? "Alım paketi Havuz'a düştü; kuryeye atayın. " : "";
        OrderDialogs.showSuccessWithWhatsApp(activity, "Alım kaydedildi.", map, onDone, prefix);
    }
}
