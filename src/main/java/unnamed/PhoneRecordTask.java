/*
 * Callback that acts on one phone-record map through StokTelefonKayitlariActivity, chosen by mode.
 * Mode 0 sends a request with an empty action name and an ActivityCallback2 in mode 3. Mode 1
 * sends a line fix setting durum to "geldi". Mode 2 sends "stok_telefon_isle" with an
 * ActivityCallback2 in mode 4. Any other mode first shows a deletion confirmation.
 */
package unnamed;

import com.ixnolia.yonetici.StokTelefonKayitlariActivity;

import java.util.Map;

import org.json.JSONObject;

public final class PhoneRecordTask implements Callback {
    public final StokTelefonKayitlariActivity activity;
    public final Map map;
    public final byte mode;

    public PhoneRecordTask(StokTelefonKayitlariActivity stokTelefonKayitlariActivity, Map map, byte b) {
        this.mode = b;
        this.activity = stokTelefonKayitlariActivity;
        this.map = map;
    }

    @Override
    public final Object call() {
        try {
            switch (this.mode) {
                case 0:
                    this.activity.sendRequest(this.map, "", new JSONObject(), new ActivityCallback2(this.activity, (byte) 3));
                    return UnitValue.INSTANCE;
                case 1:
                    this.activity.sendLineFix(this.map, new JSONObject().put("durum", "geldi"));
                    return UnitValue.INSTANCE;
                case 2:
                    Map map2 = this.map;
                    this.activity.sendRequest(map2, "stok_telefon_isle", new JSONObject(), new ActivityCallback2(this.activity, (byte) 4));
                    return UnitValue.INSTANCE;
                default:
                    Map map = this.map;
                    StokTelefonKayitlariActivity stokTelefonKayitlariActivity = this.activity;
                    // The confirmation runs a new task in mode 0 for the same record, so the mode
                    // 0 request is sent only after the user confirms.
                    stokTelefonKayitlariActivity.showConfirm("Bu telefon kaydı silinsin mi? (Stoğa geçmiş satırlar geri alınmaz.)", "", new PhoneRecordTask(stokTelefonKayitlariActivity, map, (byte) 0));
                    return UnitValue.INSTANCE;
            }
        } catch (Throwable th) {
            // sneakyThrow rethrows the original throwable unwrapped, so checked exceptions such as
            // JSONException from put escape call() unchanged.
            throw sneakyThrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
