package unnamed;

import com.ixnolia.yonetici.MasalarActivity;
import com.ixnolia.yonetici.MutfakActivity;

import java.util.Map;

import org.json.JSONObject;

/**
 * The mode chooses what target is: for 0 it must be a Cart, otherwise a MutfakActivity, or the
 * cast fails with ClassCastException.
 */
public final class OrderItemTask implements Callback {
    public final byte mode;
    public final Object target;
    public final long accountId;
    public final int position;

    public OrderItemTask(Object target, long j, int i, byte b) {
        this.mode = b;
        this.target = target;
        this.accountId = j;
        this.position = i;
    }

    @Override
    public final Object call() {
        try {
            byte b = this.mode;
            int i = this.position;
            long j = this.accountId;
            Object target = this.target;
            switch (b) {
                case 0:
                    Cart cart = (Cart) target;
                    int i2 = MasalarActivity.STABLE;
                    // Removes the line at index "sira" from table account "hesap"; the position
                    // refers to the account's item list.
                    JSONObject payload = new JSONObject().put("hesap", j).put("sira", i);
                    payload.getClass();
                    cart.combine("masa_kalemi_sil", payload);
                    break;
                default:
                    MutfakActivity mutfakActivity = (MutfakActivity) target;
                    Map map = MutfakActivity.SOURCE_LABELS;
                    // Resolves the kitchen alert at index i of order j.
                    JSONObject alertPayload = new JSONObject().put("siparis", j).put("i", i);
                    alertPayload.getClass();
                    mutfakActivity.sendAction("mutfak_uyari_coz", alertPayload);
                    break;
            }
            return ServiceFactory.TYPE_TWO;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked JSON exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
