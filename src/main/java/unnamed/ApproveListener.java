package unnamed;

import android.widget.Toast;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.WhatsAppActivity;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * WhatsApp siparişini taslaktaki kalemler ve adresle onaylar ("siparis_onayla"); gel-al siparişi
 * adressiz de onaylanır. Adres kayıtlı olandan farklıysa müşteriye yazılır. Cevap gelince taslak düşer, liste yenilenir.
 */
public final class ApproveListener implements Callable2 {
    public final PendingSyncData draft;
    public final WhatsAppActivity activity;
    public final Map order;
    public final Map customer;

    public ApproveListener(PendingSyncData draft, WhatsAppActivity activity, Map order, Map customer, boolean isPickup) {
        this.draft = draft;
        this.activity = activity;
        this.order = order;
        this.customer = customer;
    }

    @Override
    public final Object call() {
        try {
            String address = this.draft.note == null ? "" : this.draft.note;
            if (!DiffUtils.safeEquals(this.customer.get("gelal"), Boolean.TRUE) && StringUtils2.trim(address).length() < 5) {
                Toast.makeText(this.activity, "Adres yazın.", Toast.LENGTH_SHORT).show();
                return ServiceFactory.TYPE_TWO;
            }
            JSONObject body = new JSONObject().put("siparis", (long) BaseActivity.toDouble(this.order.get("id")));
            String existing = BaseActivity.asString(this.customer.get("adres"));
            body.put("musteri", DiffUtils.safeEquals(address, existing == null ? "" : existing)
                    ? JSONObject.NULL : new JSONObject().put("adres", address));
            JSONArray lines = new JSONArray();
            for (Object o : this.draft.items) {
                Map line = (Map) o;
                Object phrase = line.get("ifade");
                lines.put(new JSONObject()
                        .put("urunId", (long) BaseActivity.toDouble(line.get("urunId")))
                        .put("adet", (int) BaseActivity.toDouble(line.get("adet")))
                        .put("ifade", phrase == null ? JSONObject.NULL : phrase));
            }
            body.put("kalemler", lines);
            this.activity.request("siparis_onayla", body, new RejectOrderCallback(this.activity, this.order, (byte) 0));
            return ServiceFactory.TYPE_TWO;
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
