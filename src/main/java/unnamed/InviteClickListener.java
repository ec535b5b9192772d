package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnolia.yonetici.AraciFirmaActivity;
import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.PaketDuzeniActivity;
import com.ixnolia.yonetici.PatronAyarlarActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Kind 0: aracı kuruma kurye talebi gönderir (AraciFirmaActivity); kind 1: vergi numarasıyla
 * ortak havuza firma daveti yazar (PatronAyarlarActivity); kind 6: en çok paket sayısını sorar
 * (PaketDuzeniActivity; kaydetme SaveClickListener'da).
 */
public final class InviteClickListener implements View.OnClickListener {
    /**
     * The first, second and third fields hold different types for each kind, and onClick casts
     * them back. A kind must be built with the constructor that matches its branch.
     */
    public final byte kind;
    public final Object activity;
    public final Object first;
    public final Object second;
    public final Object third;

    public InviteClickListener(byte kind, AraciFirmaActivity activity, EditText sayi, EditText not, Button buton) {
        this.kind = kind;
        this.activity = activity;
        this.first = sayi;
        this.second = not;
        this.third = buton;
    }

    public InviteClickListener(EditText vergiNoInput, PatronAyarlarActivity activity, DatabaseReference kokRef, String firmaKodu) {
        this.kind = 1;
        this.activity = activity;
        this.first = vergiNoInput;
        this.second = kokRef;
        this.third = firmaKodu;
    }

    /**
     * Any kind other than 0 and 1 takes the default branch.
     */
    public InviteClickListener(PaketDuzeniActivity activity, PackageLimit max, Button buton, TextView aciklama, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.first = max;
        this.second = buton;
        this.third = aciklama;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                AraciFirmaActivity a = (AraciFirmaActivity) activity;
                int secili = a.kurumSecici.getSelectedItemPosition();
                // An out-of-range position, such as -1 when nothing is selected, means no linked
                // institution, so nothing is sent.
                if (secili < 0 || secili >= a.kurumlar.size()) {
                    Toast.makeText(a, "Önce bir aracı kuruma bağlanın", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A null from parseIntOrNull becomes 1 before MathUtil.clamp with bounds 1 and 20.
                Integer adet = Errors.parseIntOrNull((EditText) first);
                JSONObject body;
                try {
                    JSONObject veri = new JSONObject().put("bas", AraciFirmaActivity.saatToMillis(a, a.baslangicSaati))
                            .put("bit", AraciFirmaActivity.saatToMillis(a, a.bitisSaati))
                            .put("adet", MathUtil.clamp(adet != null ? adet.intValue() : 1, 1, 20))
                            .put("not", ((EditText) second).getText().toString().trim());
                    body = new JSONObject().put("kurum", ((Pair2) a.kurumlar.get(secili)).first).put("veri", veri);
                } catch (JSONException e) {
                    // The exception is rethrown unchecked so onClick keeps its listener signature.
                    throw new RuntimeException(e);
                }
                Button buton = (Button) third;
                // The button stays disabled until the call succeeds or fails, so repeated taps
                // cannot send another request while one is pending.
                buton.setEnabled(false);
                CloudFunctions.call("araci_kurye_talebi", body)
                        .addOnSuccess(result -> {
                            buton.setEnabled(true);
                            Toast.makeText(a, "Talep gönderildi", Toast.LENGTH_SHORT).show();
                            // After success the request list is reloaded, so it shows the new
                            // request.
                            a.loadRequests();
                        })
                        .addOnFailure(e -> {
                            buton.setEnabled(true);
                            Toast.makeText(a, e.getMessage(), Toast.LENGTH_LONG).show();
                        });
                return;
            }
            case 1: {
                PatronAyarlarActivity a = (PatronAyarlarActivity) activity;
                EditText input = (EditText) first;
                String vergiNo = input.getText().toString().trim();
                // With an empty tax number nothing is written.
                if (vergiNo.length() == 0) {
                    Toast.makeText(a, "Vergi numarası girin", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The tax number is the key under uyeFirmalar, so inviting the same number again
                // writes to the same path. The field is cleared without waiting for the write.
                Map davet = new LinkedHashMap();
                davet.put("durum", "davet");
                davet.put("zaman", System.currentTimeMillis());
                ((DatabaseReference) second).child("firmalar").child((String) third).child("uyeFirmalar").child(vergiNo).setValue(davet);
                input.setText("");
                return;
            }
            default: {
                PaketDuzeniActivity a = (PaketDuzeniActivity) activity;
                PackageLimit max = (PackageLimit) first;
                // The button and description are refreshed whether or not the entry is accepted,
                // so a rejected entry shows the kept value.
                BaseActivity.inputDialog(a, "En çok paket", "Sayı", String.valueOf(max.value), true, "Tamam", text -> {
                    Integer sayi = NumberParser2.toIntOrNull((String) text);
                    // Yalnız pozitif sayı alınır; yoksa önceki değer kalır.
                    if (sayi != null && sayi.intValue() > 0) {
                        max.value = sayi.intValue();
                    }
                    ((Button) second).setText("En çok paket: " + max.value);
                    ((TextView) third).setText("Otomatik düzende bir kuryeye aynı anda en çok " + max.value + " paket verilir.");
                    return UnitValue.INSTANCE;
                });
            }
        }
    }
}
