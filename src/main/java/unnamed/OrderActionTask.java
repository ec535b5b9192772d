/*
 * Runs one deferred order action for WhatsAppActivity, chosen by type. Type 0 asks the activity to
 * solve the order with AI using the "id" in params. Type 1 opens a reject dialog whose
 * RejectOrderCallback receives the answer. Any other type sends "siparis_ogrenmesi_sil" with the
 * params value "ifade". Every branch returns UnitValue.INSTANCE, and a JSONException is rethrown
 * unchecked.
 */
package unnamed;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.WhatsAppActivity;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class OrderActionTask implements Callable2 {
    public final byte type;
    public final WhatsAppActivity activity;
    public final Map params;

    public OrderActionTask(final WhatsAppActivity activity, final Map params, final byte type) {
        this.type = type;
        this.activity = activity;
        this.params = params;
    }

    @Override
    public final Object call() {
        try {
            final byte type = this.type;
            final WhatsAppActivity activity = this.activity;
            final Map params = this.params;
            switch (type) {
                case 0:
                    // The "id" value is turned into a long by BaseActivity.toLong before the
                    // activity is called.
                    activity.solveWithAi((long) BaseActivity.toLong(params.get("id")));
                    return UnitValue.INSTANCE;
                case 1:
                    // The dialog asks whether the order should be rejected and offers an optional
                    // reason field. The callback gets the same params so it can act on the same
                    // order.
                    BaseActivity.showInputDialog(this.activity, "Sipariş reddedilsin mi?", "Ret sebebi (isteğe bağlı)", null, "Reddet", new RejectOrderCallback(this.activity, params, (byte) 1), 12);
                    return UnitValue.INSTANCE;
                default:
                    activity.sendRequest("siparis_ogrenmesi_sil", new JSONObject().put("ifade", params.get("ifade")), new WhatsAppResultHandler(activity, (byte) 5));
                    return UnitValue.INSTANCE;
            }
        } catch (final JSONException e) {
            // sneakyThrow always throws; the throw keyword only lets the compiler see that this
            // branch ends.
            throw OrderActionTask.<RuntimeException>sneakyThrow(e);
        }
    }

    // Rethrows the checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
