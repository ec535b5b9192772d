/*
 * Click handler for one kitchen order line. It toggles the line's 'bitti' flag by sending the
 * 'mutfak_paneli_kalem' action with the order id, the line id and the inverted flag.
 */
package unnamed;

import android.view.View;

import com.ixnolia.yonetici.MutfakActivity;

import java.util.Map;

import org.json.JSONObject;

public final class OrderLineClickListener implements View.OnClickListener {
    public final MutfakActivity activity;
    /**
     * State of the line when the listener was built; the click sends its opposite.
     */
    public final boolean bitti;
    public final int kalemId;
    public final long orderId;

    public OrderLineClickListener(MutfakActivity activity, long orderId, int kalemId, boolean bitti) {
        this.activity = activity;
        this.orderId = orderId;
        this.kalemId = kalemId;
        this.bitti = bitti;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            Map map = MutfakActivity.SOURCE_LABELS;
            // Sends !bitti, so a line built with bitti true is sent as false, and the reverse.
            JSONObject body = new JSONObject().put("siparis", this.orderId).put("", this.kalemId).put("bitti", !this.bitti);
            body.getClass();
            this.activity.sendAction("mutfak_paneli_kalem", body);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
