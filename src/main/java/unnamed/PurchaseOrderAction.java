package unnamed;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.StokSatinAlmaActivity;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

// Gönderilmiş satın alma siparişinin düğmeleri: kind 0 yazılan gelen miktarlarla teslim alır
// (stoğa ekler), 1 iptal için onay sorar.
public final class PurchaseOrderAction implements Callable2 {
    public final StokSatinAlmaActivity activity;
    public final Map order;
    public final long id;
    public final byte kind;

    public PurchaseOrderAction(StokSatinAlmaActivity activity, Map order, long id, byte kind) {
        this.activity = activity;
        this.order = order;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        // Cancel only asks for confirmation here. DeleteListener2 does the rest.
        if (kind == 1) {
            activity.showConfirm("Sipariş iptal edilsin mi?", "İptal et", new DeleteListener2(activity, id, (byte) 2));
            return null;
        }
        try {
            JSONArray gelenler = new JSONArray();
            for (Object o : BaseActivity.toMapList(order.get("kalemler"))) {
                // The id is read as a double and truncated to long. It must match the Long keys of
                // receivedQuantities.
                long kalemId = (long) BaseActivity.toDouble(((Map) o).get("id"));
                String text = (String) activity.receivedQuantities.get(kalemId);
                // Boş bırakılan satır sipariş miktarı kadar gelmiş sayılır.
                double gelen = text == null || text.trim().isEmpty() ? BaseActivity.toDouble(((Map) o).get("miktar")) : BaseActivity.toDouble(text);
                gelenler.put(new JSONObject().put("kalemId", kalemId).put("gelen", gelen));
            }
            // Every line of the order is sent, including ones the user did not touch.
            StokSatinAlmaActivity.postAction(activity, "satin_alma_kabul", "Teslim alındı; stoğa eklendi.",
                    new JSONObject().put("", id).put("gelenler", gelenler));
        } catch (org.json.JSONException e) {
            throw new RuntimeException(e);
        }
        return null;
    }
}
