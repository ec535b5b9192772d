package unnamed;

import android.content.DialogInterface;

import com.ixnolia.yonetici.StokTelefonKayitlariActivity;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * "Kalem seçin" listesi: bir kalem seçilirse satır ona bağlanır; listeden sonraki seçenekler
 * sırayla "+ Yeni kalem" (aranan adla kalem açıp bağlar) ve "Eşleşmeyi kaldır"dır.
 */
public final class ItemPickListener implements DialogInterface.OnClickListener {
    public final List items;
    public final StokTelefonKayitlariActivity activity;
    public final Map record;
    public final int sira;
    public final String query;
    public final Map row;

    public ItemPickListener(List items, StokTelefonKayitlariActivity activity, Map record, int sira, String query, Map row) {
        this.items = items;
        this.activity = activity;
        this.record = record;
        this.sira = sira;
        this.query = query;
        this.row = row;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The same link callback serves both a picked item and a newly saved one.
        JsonRowCallback link = new JsonRowCallback(this.activity, this.record, this.sira, (byte) 1);
        try {
            // Positions 0 to size-1 are items, size is "+ Yeni kalem", and size+1 is "Eşleşmeyi
            // kaldır".
            if (which < this.items.size()) {
                link.apply2(this.items.get(which));
            } else if (which == this.items.size() && !StringUtils2.isBlank(this.query)) {
                Object birim = this.row.get("birim");
                // The new item takes the trimmed query as its name and the row's unit, or JSON
                // null when the row has none.
                this.activity.request("stok_kalemi_kaydet", new JSONObject().put("ad", this.query.trim())
                        .put("birim", birim != null ? birim : JSONObject.NULL), link);
            } else {
                // A blank query on the "+ Yeni kalem" position also ends here and removes the
                // match.
                this.activity.sendLineFix(this.record, new JSONObject().put("sira", this.sira).put("stok", JSONObject.NULL));
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
