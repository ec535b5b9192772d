package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

import org.json.JSONException;
import org.json.JSONObject;

/** Terminal silme isteği bitince (başarılı ya da değil) terminal listesi yeniden okunur; QR alanı temizlenir. */
public final class TerminalLoadListener implements EventListener {
    public final Activity activity;
    public final LinearLayout qrArea;
    public final LinearLayout listArea;
    public final String label;
    public final boolean deposit;
    public final String ownerCode;

    public TerminalLoadListener(Activity activity, LinearLayout qrArea, LinearLayout listArea, String label, boolean deposit, String ownerCode) {
        this.activity = activity;
        this.qrArea = qrArea;
        this.listArea = listArea;
        this.label = label;
        this.deposit = deposit;
        this.ownerCode = ownerCode;
    }

    @Override
    public final void onEvent(Object task) {
        // The reload is skipped once the screen is finishing.
        if (activity.isFinishing()) {
            return;
        }
        JSONObject body;
        try {
            body = new JSONObject().put("f", ownerCode);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // Runs whatever the delete outcome, since onEvent receives the finished task and does not
        // look at it.
        ApiClient3.call("el_terminallerim", body).addOnSuccessListener(new ResultRenderer(activity, qrArea, listArea, label, deposit, ownerCode));
    }
}
