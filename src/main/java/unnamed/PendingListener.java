package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.BekleyenOnaylarActivity;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bekleyen onaylar: 0 listeyi çizer (her satır: başlık, açıklama, Onayla/Reddet; havuz işinde havuz
 * sayfası), 1 gönderilen yanıt başarısız, 2 liste yüklenemedi.
 */
public final class PendingListener implements ActionHandler, FailureListener {
    public final BekleyenOnaylarActivity activity;
    public final byte kind;

    public PendingListener(BekleyenOnaylarActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Clears the list first, so a reload replaces rows instead of adding to them.
     */
    @Override
    public final void onSuccess(Object result) {
        LinearLayout liste = activity.liste;
        liste.removeAllViews();
        java.util.ArrayList items = BaseActivity.toMapList(result);
        // An empty result shows only a placeholder line and no cards.
        if (items.isEmpty()) {
            liste.addView(BaseActivity.createText(activity, "Bekleyen onay yok.", 0.0f, -7829368, false, 10));
            return;
        }
        for (Object o : items) {
            Map item = (Map) o;
            LinearLayout card = BaseActivity.createCard(activity, 0, 3);
            // A missing baslik is shown as the text "null"; aciklama is added only when present.
            card.addView(BaseActivity.createText(activity, String.valueOf(item.get("baslik")), 16.0f, 0, true, 4));
            String aciklama = BaseActivity.stringOrNull(item.get("aciklama"));
            if (aciklama != null) {
                card.addView(BaseActivity.createText(activity, aciklama, 0.0f, -9342598, false, 10));
            }
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            try {
                // A missing id becomes the string "null" in both requests.
                String id = String.valueOf(item.get("id"));
                BekleyenOnaylarActivity.addButton(row, activity, "Onayla", new RequestSender(activity, "firma_bekleyen_yanitla",
                        new JSONObject().put("id", id).put("karar", "onay"), "Onaylandı", (byte) 0));
                BekleyenOnaylarActivity.addButton(row, activity, "Reddet", new RequestSender(activity, "firma_bekleyen_yanitla",
                        new JSONObject().put("id", id).put("karar", "red"), "Reddedildi", (byte) 0));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            // Only rows whose tur is exactly "havuz" get the extra button.
            if ("havuz".equals(item.get("tur"))) {
                BekleyenOnaylarActivity.addButton(row, activity, "Havuzu aç",
                        new RequestSender(activity, (String) activity.firmaKodu.get(), null, null, (byte) 1));
            }
            card.addView(row);
            liste.addView(card);
        }
    }

    /**
     * Kind 1 reports the failed answer and reloads the pending list. Any other kind replaces the
     * list with the error text.
     */
    @Override
    public final void onFailure(Exception e) {
        if (kind == 1) {
            Toast.makeText(activity, "İşlem yapılamadı: " + e.getMessage(), Toast.LENGTH_LONG).show();
            activity.loadPending();
            return;
        }
        activity.liste.removeAllViews();
        TextView text = BaseActivity.createText(activity, "Yüklenemedi: " + e.getMessage(), 0.0f, -4645860, false, 10);
        activity.liste.addView(text);
    }
}
