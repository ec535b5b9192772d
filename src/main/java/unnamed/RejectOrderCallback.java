/*
 * Handles the steps of rejecting an order on WhatsAppActivity, with kind choosing the step. Kind 1
 * receives the note text and sends a "siparis_reddet" command with the order id and the note. It
 * passes a kind 2 instance of this class, sharing the activity and map, as the command's callback.
 * Kinds 0 and 2 remove the order's entry from orderDrafts and reload the activity's data. Every
 * kind returns ServiceFactory.TYPE_TWO.
 */
package unnamed;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.WhatsAppActivity;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class RejectOrderCallback implements Transformer {

    public final byte kind;
    public final WhatsAppActivity activity;
    public final Map map;

    public RejectOrderCallback(WhatsAppActivity whatsappactivity, Map map, byte b) {
        this.kind = b;
        this.activity = whatsappactivity;
        this.map = map;
    }

    @Override
    public final Object apply2(Object obj) {
        switch (this.kind) {
            case 0:
                // The id may arrive as any numeric type, so it is normalised to a boxed Long to
                // match the keys of orderDrafts.
                this.activity.orderDrafts.remove(Long.valueOf((long) BaseActivity.toNumber(this.map.get("id"))));
                this.activity.loadData();
                return ServiceFactory.TYPE_TWO;
            case 1:
                // an empty note is sent as JSON null
                Object obj2 = ((String) obj).length() == 0 ? JSONObject.NULL : (String) obj;
                int i = WhatsAppActivity.ZERO;
                try {
                    // The id is cast to long just as in the draft removal, so the command and
                    // orderDrafts use the same number.
                    this.activity.sendCommand("siparis_reddet", new JSONObject().put("siparis", (long) BaseActivity.toNumber(this.map.get("id"))).put("not_", obj2), new RejectOrderCallback(this.activity, this.map, (byte) 2));
                } catch (JSONException e) {
                    // put declares JSONException, which is rethrown here without a throws clause
                    // on apply2.
                    throw sneakyThrow(e);
                }
                return ServiceFactory.TYPE_TWO;
            default:
                this.activity.orderDrafts.remove(Long.valueOf((long) BaseActivity.toNumber(this.map.get("id"))));
                this.activity.loadData();
                return ServiceFactory.TYPE_TWO;
        }
    }

    // rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
