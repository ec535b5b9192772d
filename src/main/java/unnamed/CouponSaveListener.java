package unnamed;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.BaseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/** Kupon formunun "Kaydet"i: alanlardan kuponu kurar ve kaydeder; boş kod ya da indirim kaydedilmez. */
public final class CouponSaveListener implements Transformer {
    public final AyarlarActivity activity;
    public final Map coupon;
    public final EditText code;
    public final DialogHandle type;
    public final EditText discount;
    public final EditText minimum;
    public final CheckBox hasStart;
    public final DateHolder start;
    public final CheckBox hasEnd;
    public final DateHolder end;
    public final EditText totalLimit;
    public final EditText personLimit;
    public final CheckBox open;
    public final CheckBox site;
    public final CheckBox whatsapp;
    public final CheckBox cashDesk;

    public CouponSaveListener(AyarlarActivity activity, Map coupon, EditText code, DialogHandle type, EditText discount,
                              EditText minimum, CheckBox hasStart, DateHolder start, CheckBox hasEnd, DateHolder end,
                              EditText totalLimit, EditText personLimit, CheckBox open, CheckBox site, CheckBox whatsapp,
                              CheckBox cashDesk) {
        this.activity = activity;
        this.coupon = coupon;
        this.code = code;
        this.type = type;
        this.discount = discount;
        this.minimum = minimum;
        this.hasStart = hasStart;
        this.start = start;
        this.hasEnd = hasEnd;
        this.end = end;
        this.totalLimit = totalLimit;
        this.personLimit = personLimit;
        this.open = open;
        this.site = site;
        this.whatsapp = whatsapp;
        this.cashDesk = cashDesk;
    }

    static Object sayiYaDaNull(EditText alan) {
        // Empty or unparseable text gives JSONObject.NULL, so the key is sent as JSON null instead
        // of being left out.
        Double d = DateUtils.toDoubleOrNull(alan.getText().toString());
        return d == null ? JSONObject.NULL : d;
    }

    @Override
    public Object apply2(Object input) {
        // Example: "  yaz10 " is saved as "YAZ10"; upper-casing uses BaseActivity.LOCALE.
        String kod = code.getText().toString().trim().toUpperCase(BaseActivity.LOCALE);
        Double deger = DateUtils.toDoubleOrNull(discount.getText().toString());
        // An empty code, or a discount that is unparseable, zero or negative, stops here with a
        // toast, and nothing is sent.
        if (kod.isEmpty() || deger == null || deger <= 0) {
            Toast.makeText(activity, "Kod ve indirim girin.", Toast.LENGTH_SHORT).show();
            return null;
        }
        try {
            JSONArray kanallar = new JSONArray();
            // Channels are always listed in the order site, whatsapp, kasa; with none checked an
            // empty array is sent.
            if (site.isChecked()) kanallar.put("site");
            if (whatsapp.isChecked()) kanallar.put("whatsapp");
            if (cashDesk.isChecked()) kanallar.put("kasa");
            Object id = coupon != null ? coupon.get("id") : null;
            // id is JSON null when there is no coupon map or it has no id.
            JSONObject istek = new JSONObject().put("id", id == null ? JSONObject.NULL : id)
                    .put("kod", kod).put("tur", type.getValue()).put("deger", deger)
                    .put("altSinir", sayiYaDaNull(minimum))
                    .put("baslangic", hasStart.isChecked() ? (Object) start.millis : JSONObject.NULL)
                    .put("bitis", hasEnd.isChecked() ? (Object) end.millis : JSONObject.NULL)
                    .put("toplamSinir", sayiYaDaNull(totalLimit)).put("kisiSinir", sayiYaDaNull(personLimit))
                    .put("aktif", open.isChecked()).put("kanallar", kanallar);
            // The answer is handled by SettingsTaskCallback kind 18.
            activity.callApi("kupon_kaydet", istek, new SettingsTaskCallback(activity, (byte) 18));
        } catch (JSONException e) {
            // put throws JSONException for a NaN or infinite number; that ends up here as
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
        return null;
    }
}
