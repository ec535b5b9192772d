package unnamed;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.KiralamaActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;

import org.json.JSONObject;

/**
 * Kiralama kartı düğmeleri: 0 teslim et, 1 düzenle, 2 iade al (teslim ve iade tutanağı: km, yakıt,
 * hasar, fotoğraf, farklar, not, imza), 3 aracın ceza / HGS kayıtlarını kiralamaya yansıt.
 */
public final class RentalCommandCallback implements Callable2 {
    public final byte kind;
    public final KiralamaActivity activity;
    public final Map rental;

    public RentalCommandCallback(KiralamaActivity activity, Map rental, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.rental = rental;
    }

    @Override
    public final Object call() {
        try {
            switch (kind) {
                case 1:
                    activity.showRentalForm(rental, null, null);
                    break;
                case 3: {
                    // Bu kiralamaya önceden yansıtılmış kayıtlar yeniden sunulmaz.
                    LinkedHashSet done = new LinkedHashSet();
                    for (Object o : BaseActivity.asList(rental.get("farklar"))) {
                        Object kayit = ((Map) o).get("kayit");
                        if (kayit != null) {
                            done.add((long) BaseActivity.toDouble(kayit));
                        }
                    }
                    JSONObject body = new JSONObject().put("arac", (long) BaseActivity.toDouble(rental.get("arac")));
                    activity.apiCall("arac_kayitlari", body, new Executor2(activity, done, (byte) 27));
                    break;
                }
                default:
                    showReport(activity, rental, kind == 2);
                    break;
            }
            return UnitValue.INSTANCE;
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Teslim (isReturn false) ya da iade tutanağı penceresi; kaydet SignatureUploadTask'a gider. */
    public static void showReport(KiralamaActivity activity, Map rental, boolean isReturn) {
        long id = (long) BaseActivity.toDouble(rental.get("id"));
        String kind = isReturn ? "iade" : "teslim";
        DateFormats form = new DateFormats(activity);
        EditText km = DateFormats.addField(form, "Km", "", FieldType.SAYI, null, 8);
        // Yakıt sekizde bir birimle (0-8).
        ChangeCollector fuel = new ChangeCollector();
        fuel.value = 8;
        TextView fuelLabel = form.addLabel(-9342598, "Yakıt: 8/8");
        SeekBar fuelBar = new SeekBar(activity);
        fuelBar.setMax(8);
        fuelBar.setProgress(8);
        fuelBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
                fuel.value = value;
                fuelLabel.setText("Yakıt: " + value + "/8");
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        form.addView(fuelBar);
        form.addLabel(-9342598, "Hasar");
        Map cikis = rental.get("cikis") instanceof Map ? (Map) rental.get("cikis") : null;
        if (isReturn && cikis != null && !BaseActivity.asList(cikis.get("hasar")).isEmpty()) {
            // Teslimdeki hasarlar notlarıyla: "bölge (not)".
            form.addLabel(-9342598, "Teslimde: " + ListUtils.joinToString(BaseActivity.asList(cikis.get("hasar")), ", ", new ItemLabelFormatter((byte) 24), 30));
        }
        ArrayList damages = new ArrayList();
        for (Object o : activity.damageAreas) {
            ValuePair area = (ValuePair) o;
            LinearLayout row = new LinearLayout(activity);
            CheckBox box = new CheckBox(activity);
            box.setText((String) area.second);
            EditText damageNote = new EditText(activity);
            damageNote.setHint("Not");
            row.addView(box, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
            row.addView(damageNote, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
            form.addView(row);
            damages.add(new Pair2(area, new Pair2(box, damageNote)));
        }
        ArrayList photos = new ArrayList();
        Button photo = new Button(activity);
        photo.setText("Fotoğraf (0)");
        photo.setOnClickListener(new ImagePickClickListener(id, photo, activity, kind, photos));
        form.addView(photo);
        ArrayList extras = new ArrayList();
        if (isReturn) {
            // İadede eksik yakıt, hasar gibi farklar tutara eklenir.
            LinearLayout extraBox = new LinearLayout(activity);
            extraBox.setOrientation(LinearLayout.VERTICAL);
            form.addView(extraBox);
            Button extra = new Button(activity);
            extra.setText("+ Fark");
            extra.setOnClickListener(new ClickHandler2(activity, extras, extraBox, (byte) 7));
            form.addView(extra);
        }
        EditText note = DateFormats.addField(form, "Not", "", FieldType.YAZI, null, 8);
        form.addLabel(-9342598, "Müşteri imzası");
        SignatureView signature = new SignatureView(activity);
        signature.setMinimumHeight(activity.dp(160));
        form.addView(signature);
        Button clear = new Button(activity);
        clear.setText("İmzayı temizle");
        clear.setOnClickListener(new ActionClickListener3(signature, (byte) 8));
        form.addView(clear);
        DateFormats.showDialog(form, (isReturn ? "İade tutanağı · " : "Teslim tutanağı · ") + rental.get("plaka"), "Kaydet", null,
                new SignatureUploadTask(new BooleanRef(), signature, activity, id, damages, photos, km, fuel, extras, note, kind, isReturn), 6);
    }
}
