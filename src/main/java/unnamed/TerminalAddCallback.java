package unnamed;

import android.app.Activity;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.json.JSONObject;

import java.util.Map;

/**
 * El/depo terminali eklendi: ad kutusu boşalır, liste yeniden okunur ve yeni terminalin QR'ı
 * gösterilir.
 */
public final class TerminalAddCallback implements ActionHandler {
    public final Activity activity;
    public final EditText input;
    public final LinearLayout qrArea;
    public final LinearLayout listArea;
    public final String kind;
    public final String ownerCode;
    public final boolean deposit;

    public TerminalAddCallback(Activity activity, EditText input, LinearLayout qrArea, LinearLayout listArea, String kind, String ownerCode, boolean deposit) {
        this.activity = activity;
        this.input = input;
        this.qrArea = qrArea;
        this.listArea = listArea;
        this.kind = kind;
        this.ownerCode = ownerCode;
        this.deposit = deposit;
    }

    @Override
    public final void onSuccess(Object result) {
        try {
            // Nothing is cleared or reloaded once the screen is finishing.
            if (activity.isFinishing()) {
                return;
            }
            input.setText("");
            // The list reload starts before the QR is shown and runs even when the result is not a
            // map.
            Task loadTask = ApiClient3.call("el_terminallerim", new JSONObject().put("f", ownerCode));
            loadTask.addOnSuccessListener(new ResultRenderer(activity, listArea, kind, qrArea, deposit, ownerCode));
            // Only a Map result carries a terminal whose QR can be shown.
            if (result instanceof Map) {
                OrderDialogs.showTerminalQr(activity, qrArea, (Map) result, deposit);
            }
        } catch (Exception e) {
            // A JSON failure while building the request is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }
}
