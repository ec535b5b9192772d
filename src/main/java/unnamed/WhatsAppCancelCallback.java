/*
 * Callable that records a decision for a phone number and sends it to the activity as a "wa_birak"
 * request. The request body carries "tel" and "karar", where mode 0 sends "devam" and any other
 * mode sends "iptal". Both branches set the shared BooleanRef to true before sending. They pass
 * the dialog, the activity and the same mode to DialogDismissAction, and return
 * UnitValue.INSTANCE.
 */
package unnamed;

import android.app.AlertDialog;

import com.ixnolia.yonetici.WhatsAppActivity;

import org.json.JSONObject;

public final class WhatsAppCancelCallback implements Callable2 {
    public final byte mode;
    /**
     * This flag is shared with whoever built the callback, and every call sets it to true before
     * the request is made.
     */
    public final BooleanRef state;
    public final WhatsAppActivity activity;
    public final String phone;
    public final AlertDialog dialog;

    @Override
    public final Object call() {
        try {
            int unusedValue = WhatsAppActivity.ZERO;
            // Mode 0 maps to "devam" with DialogDismissAction mode 0. Every other value maps to
            // "iptal" with DialogDismissAction mode 1.
            switch (this.mode) {
                case 0:
                    BooleanRef auth = this.state;
                    auth.value = true;
                    WhatsAppActivity act = this.activity;
                    String tel = this.phone;
                    AlertDialog dialog = this.dialog;
                    final JSONObject obj = new JSONObject().put("tel", tel).put("karar", "devam");
                    act.request("wa_birak", obj, new DialogDismissAction(dialog, act, (byte) 0));
                    return UnitValue.INSTANCE;
                default:
                    BooleanRef auth2 = this.state;
                    auth2.value = true;
                    WhatsAppActivity act2 = this.activity;
                    String tel2 = this.phone;
                    AlertDialog dialog2 = this.dialog;
                    final JSONObject obj2 = new JSONObject().put("tel", tel2).put("karar", "iptal");
                    act2.request("wa_birak", obj2, new DialogDismissAction(dialog2, act2, (byte) 1));
                    return UnitValue.INSTANCE;
            }
        } catch (Throwable thrown) {
            // The caught throwable is thrown again as the same object, not wrapped, so callers of
            // call() see a JSONException directly. The throw keyword is there only so the compiler
            // accepts the path.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public WhatsAppCancelCallback(BooleanRef auth, WhatsAppActivity act, String phone, AlertDialog dialog, byte mode) {
        this.mode = mode;
        this.state = auth;
        this.activity = act;
        this.phone = phone;
        this.dialog = dialog;
    }
}
