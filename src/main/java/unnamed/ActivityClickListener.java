package unnamed;

import android.app.AlertDialog;
import android.content.Intent;

import com.ixnolia.yonetici.AcilAlarmServisi;
import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.GuvenlikActivity;
import com.ixnolia.yonetici.StokSatinAlmaActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen buttons: on GuvenlikActivity kind 0 asks for the alert permissions, kind 1 plays a test
 * alarm, kind 2 explains how a device is connected; on StokSatinAlmaActivity kind 0 searches the
 * products to assign, kind 2 adds a supplier.
 */
public final class ActivityClickListener implements Callable2 {
    public final byte kind;
    public final BaseActivity activity;

    public ActivityClickListener(BaseActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object call() {
        if (activity instanceof StokSatinAlmaActivity) {
            StokSatinAlmaActivity a = (StokSatinAlmaActivity) activity;
            if (kind == 2) {
                a.showSupplierDialog(null);
                return UnitValue.INSTANCE;
            }
            String q = a.searchText == null ? "" : a.searchText.trim();
            JSONObject body;
            try {
                body = new JSONObject().put("q", q.length() == 0 ? JSONObject.NULL : q).put("sayfa", 0);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            a.callApi("stok_ara", body, result -> {
                Object urunler = result instanceof java.util.Map ? ((java.util.Map) result).get("kalemler") : result;
                a.products = BaseActivity.toMapList(urunler);
                a.render();
                return UnitValue.INSTANCE;
            });
            return UnitValue.INSTANCE;
        }
        GuvenlikActivity a = (GuvenlikActivity) activity;
        switch (kind) {
            case 0:
                Notifications.showSettings(a);
                break;
            case 1: {
                String metin = "Acil uyarı sesi denemesi; \"Gördüm\" ya da \"Sesi kapat\" ile susar.";
                Intent deneme = new Intent(a, AcilAlarmServisi.class).setAction("acil_basla").putExtra("baslik", "DENEME").putExtra("metin", metin).putExtra("olay", (String) null);
                try {
                    a.startForegroundService(deneme);
                } catch (Throwable thrown) {
                    // The platform may refuse a foreground service; the alert screen opens instead.
                    Notifications.showAlert(a, "DENEME", metin, null);
                }
                break;
            }
            default:
                new AlertDialog.Builder(a).setTitle("Cihazımı nasıl bağlarım?")
                        .setMessage("1. \"+ Cihaz ekle\" ile cihazı ekleyin; ona özel bir adres verilir.\n2. \"Adresi kopyala\" ile adresi alın.\n3. Cihazın uygulamasında (Tuya / Smart Life, Home Assistant, IFTTT, kamera) olay olunca bu adresi çağıran bir web isteği kurun.\n4. \"Dene\" ile uyarının geldiğini görün.")
                        .setPositiveButton("Tamam", null).show();
        }
        return UnitValue.INSTANCE;
    }
}
