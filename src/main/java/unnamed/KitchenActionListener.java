package unnamed;

import android.content.Intent;
import android.widget.TextView;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.SiparislerActivity;
import com.ixnolia.yonetici.StokSatinAlmaActivity;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Kitchen warning buttons of an order: kind 0 closes the open missing-item warnings, kind 1 opens
 * the purchase screen for the items the stock holds.
 */
public final class KitchenActionListener implements Callable2 {
    public final SiparislerActivity activity;
    public final Map order;
    public final TextView message;
    public final byte kind;

    public KitchenActionListener(SiparislerActivity activity, Map order, TextView message, byte kind) {
        this.activity = activity;
        this.order = order;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        if (kind == 1) {
            // Kind 1 does not use the order. It only opens the purchase screen for the company.
            activity.startActivity(new Intent(activity, StokSatinAlmaActivity.class).putExtra("firmaKodu", activity.getCompanyCode()));
            return UnitValue.INSTANCE;
        }
        // Warnings are sent by their list position i, and ones already carrying cozuldu are
        // skipped.
        List warnings = BaseActivity.asList(order.get("mutfakUyarilari"));
        // The id is read as a double and cut to a long, e.g. 1234.0 becomes 1234.
        long id = (long) BaseActivity.toDouble(order.get("id"));
        for (int i = 0; i < warnings.size(); i++) {
            if (((Map) warnings.get(i)).get("cozuldu") == null) {
                try {
                    activity.callFunction("mutfak_uyari_coz", new JSONObject().put("siparis", id).put("i", i),
                            new OrderCallback2(activity, (byte) 9));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
        // The message is set right after sending, without waiting for the replies.
        message.setText("Mutfağa bildirildi.");
        return UnitValue.INSTANCE;
    }
}
