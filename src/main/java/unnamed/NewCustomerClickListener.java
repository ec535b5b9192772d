package unnamed;

import android.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.SiparislerActivity;

import org.json.JSONObject;

/** "＋ Yeni" of the customer list: a name, phone and address form; after saving the list reloads. */
public final class NewCustomerClickListener implements View.OnClickListener {
    public final SiparislerActivity activity;
    public final float density;
    public final String companyCode;
    public final SerializableHolder loader;

    public NewCustomerClickListener(SiparislerActivity activity, float density, String companyCode, SerializableHolder loader) {
        this.activity = activity;
        this.density = density;
        this.companyCode = companyCode;
        this.loader = loader;
    }

    @Override
    public final void onClick(View v) {
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16.0f * density);
        form.setPadding(pad, pad / 2, pad, 0);
        EditText ad = new EditText(activity);
        ad.setHint("Ad soyad");
        ad.setSingleLine();
        EditText tel = new EditText(activity);
        tel.setHint("Telefon");
        tel.setInputType(InputType.TYPE_CLASS_PHONE);
        EditText adres = new EditText(activity);
        adres.setHint("Adres");
        form.addView(ad);
        form.addView(tel);
        form.addView(adres);
        new AlertDialog.Builder(activity).setTitle("Yeni müşteri").setView(form).setNegativeButton("Vazgeç", null)
                .setPositiveButton("Kaydet", (d, w) -> {
                    try {
                        JSONObject body = new JSONObject().put("f", companyCode).put("ad", ad.getText().toString().trim())
                                .put("telefon", tel.getText().toString().trim()).put("adres", adres.getText().toString().trim());
                        activity.callFunction("musteri_kaydet", body, r -> ((Callable2) loader.value).call());
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }).show();
    }
}
