package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import com.ixnolia.yonetici.WhatsAppActivity;

import org.json.JSONObject;

public final class DismissContinueListener implements DialogInterface.OnDismissListener {
    public final ConversationPoller dismissTask;
    public final Handler handler;
    public final WhatsAppActivity activity;
    public final String phone;
    public final BooleanRef state;

    public DismissContinueListener(Handler handler, ConversationPoller dismissTask, BooleanRef state, WhatsAppActivity activity, String phone) {
        this.handler = handler;
        this.dismissTask = dismissTask;
        this.state = state;
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        try {
            this.handler.removeCallbacks(this.dismissTask);
            if (this.state.value) {
                return;
            }
            // Tells the server to continue for this phone number when the dialog closes without
            // authorization.
            JSONObject request = new JSONObject().put("tel", this.phone).put("karar", "devam");
            WhatsAppActivity whatsAppActivity = this.activity;
            whatsAppActivity.request("wa_birak", request, new WhatsAppResultHandler(whatsAppActivity, (byte) 4));
        } catch (Throwable thrown) {
            // Checked exceptions from JSON building are rethrown as they are, through the
            // generic-cast trick below.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
