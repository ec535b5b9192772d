package unnamed;

import android.app.AlertDialog;

import com.ixnolia.yonetici.StokActivity;
import com.ixnolia.yonetici.StokTelefonKayitlariActivity;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

// Telefon kaydı satırının düğmeleri: kind 0 birim seçer, 1 durum seçer, 2 satırı siler.
public final class ShelfClickListener implements Callable2 {
    public final StokTelefonKayitlariActivity activity;
    public final Map record;
    public final int sira;
    public final byte kind;

    public ShelfClickListener(StokTelefonKayitlariActivity activity, Map record, int sira, byte kind) {
        this.activity = activity;
        this.record = record;
        this.sira = sira;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        // Any kind other than 0 or 1 deletes the row.
        switch (kind) {
            case 0:
                new AlertDialog.Builder(activity).setTitle("Birim")
                        .setItems((CharSequence[]) StokTelefonKayitlariActivity.UNITS.toArray(new String[0]), (d, which) -> {
                            try {
                                // JSONObject.put throws a checked JSONException, which this click
                                // lambda cannot declare, so it is wrapped.
                                activity.sendLineFix(record, new JSONObject().put("sira", sira).put("birim", StokTelefonKayitlariActivity.UNITS.get(which)));
                            } catch (org.json.JSONException e) {
                                throw new RuntimeException(e);
                            }
                        }).show();
                break;
            case 1:
                // Keys and labels are both read from statusLabels back to back, so dialog position
                // i matches keys.get(i).
                ArrayList keys = new ArrayList(StokActivity.statusLabels.keySet());
                new AlertDialog.Builder(activity).setTitle("Durum")
                        .setItems((CharSequence[]) StokActivity.statusLabels.values().toArray(new String[0]),
                                new PhoneRecordClickListener(activity, record, sira, keys)).show();
                break;
            default:
                // Deletion asks first. The row is then sent with "sil": true rather than being
                // dropped locally.
                activity.confirm("Bu satır silinsin mi?", "Sil", () -> {
                    try {
                        activity.sendLineFix(record, new JSONObject().put("sira", sira).put("sil", true));
                    } catch (org.json.JSONException e) {
                        throw new RuntimeException(e);
                    }
                    return null;
                });
        }
        return null;
    }
}
