package unnamed;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.BaseActivity;

import java.util.Map;

import org.json.JSONObject;

/**
 * Ayarlar ekranında sunucudan gelen bir bölümü "Yükleniyor…" yazısının yerine çizer; kind dalı seçer.
 * 0: kurye firmasının paket ilanı ayarları. 1: bakiye ve havale / EFT bildirimi. 2: sadakat ve kuponlar.
 */
public final class SectionRenderer implements Transformer {
    public final byte kind;
    public final LinearLayout box;
    public final TextView loading;
    public final AyarlarActivity activity;

    public SectionRenderer(LinearLayout box, TextView loading, AyarlarActivity activity, byte kind) {
        this.kind = kind;
        this.box = box;
        this.loading = loading;
        this.activity = activity;
    }

    @Override
    public final Object apply2(Object result) {
        // A closing screen gets nothing drawn; the result is dropped.
        if (activity.isFinishing()) {
            return ServiceFactory.TYPE_TWO;
        }
        box.removeView(loading);
        // A non-map result, including null, is drawn as an empty map, so every field shows its
        // default.
        Map data = result instanceof Map ? (Map) result : EmptyMap.INSTANCE;
        switch (kind) {
            case 0: {
                CheckBox cash = new CheckBox(activity);
                cash.setText("Kurye elindeki nakit sınırı uygulansın");
                // Checked only when nakitSiniri equals Boolean.TRUE; a missing value leaves it
                // unchecked.
                cash.setChecked(DiffUtils.safeEquals(data.get("nakitSiniri"), Boolean.TRUE));
                cash.setOnCheckedChangeListener(new SettingsSwitchListener(activity, (byte) 2));
                box.addView(cash);
                Object posNo = data.get("posNo");
                // A missing POS number shows as an empty field.
                EditText pos = AyarlarActivity.createTextField(activity, "POS no", posNo == null ? "" : posNo.toString(), 4);
                box.addView(pos);
                box.addView(activity.button("Kaydet", -16484265, new SettingsSaveTask(pos, activity)));
                return ServiceFactory.TYPE_TWO;
            }
            case 1: {
                box.addView(BaseActivity.makeLabel(activity, "Bakiye: " + BaseActivity.formatMoney(data.get("bakiye")), 15.0F, 0, true, 4));
                // Kartla yükleme web paneldedir (SettingsAction 24)
                box.addView(activity.button("Kartla yükle ›", -16484265, new SettingsAction(activity, (byte) 24)));
                box.addView(BaseActivity.makeLabel(activity, "Havale / EFT yaptıysanız bildirin:", 13.0F, -9342598, false, 8));
                // 8194 takes decimal numbers, so amounts such as 12.5 can be typed.
                EditText amount = activity.createInput(8194, "Tutar (TL)", "");
                EditText note = AyarlarActivity.createTextField(activity, "Açıklama (gönderen, dekont no)", "", 6);
                box.addView(amount);
                box.addView(note);
                box.addView(activity.button("Bildir", -16484265, new TransferSubmitAction(activity, amount, note)));
                return ServiceFactory.TYPE_TWO;
            }
            // Every kind other than 0 and 1 draws the loyalty and coupon section.
            default: {
                SerializableHolder type = new SerializableHolder();
                // A missing tur becomes "", which matches the "Yok" radio option; a missing gift
                // type defaults to "urun".
                type.value = data.get("tur") == null ? "" : data.get("tur").toString();
                SerializableHolder giftType = new SerializableHolder();
                giftType.value = data.get("hediye_turu") == null ? "urun" : data.get("hediye_turu").toString();
                SerializableHolder giftProduct = new SerializableHolder();
                // Only a numeric hediye_urun is kept, truncated to a long; anything else means no
                // product.
                giftProduct.value = data.get("hediye_urun") instanceof Number ? Long.valueOf(((Number) data.get("hediye_urun")).longValue()) : null;
                EditText stamps = activity.createInput(2, "Damga sayısı", AyarlarActivity.toPlainNumberString(data.get("damga_sayisi")));
                Button productButton = new Button(activity);
                productButton.setText(giftProduct.value == null ? "Hediye ürün seçilmedi" : "Hediye ürün #" + giftProduct.value);
                // Ürünler gelince düğme hediyenin adını gösterir ve ürün seçtirir
                activity.callApi("kasa_urunleri", new JSONObject(), new ResultHandler(activity, productButton, giftProduct, (byte) 2));
                EditText giftAmount = activity.createInput(8194, "Hediye tutarı (TL)", AyarlarActivity.toPlainNumberString(data.get("hediye_tutar")));
                EditText points = activity.createInput(8194, "Puan yüzdesi", AyarlarActivity.toPlainNumberString(data.get("puan_yuzde")));
                LinearLayout fields = new LinearLayout(activity);
                fields.setOrientation(LinearLayout.VERTICAL);
                // The group starts on the saved type; its listener gets the same holders and field
                // container.
                box.addView(activity.createRadioGroup(CollectionUtilsKt.listOf(new Pair2("", "Yok"), new Pair2("damga", "Damga kartı"), new Pair2("puan", "Puan")),
                        (String) type.value, new CouponFormListener(type, fields, activity, stamps, giftType, productButton, giftAmount, points)));
                box.addView(fields);
                AyarlarActivity.buildDiscountSection(type, fields, giftType, activity, stamps, productButton, giftAmount, points);
                box.addView(activity.button("Kaydet", -16484265, new ServerSaveTask(activity, type, stamps, giftType, giftProduct, giftAmount, points, (byte) 1)));
                // Kuponlar: her biri düzenlenir ya da silinir (kullanılmışsa kapatılır); yenisi formdan
                for (Object o : BaseActivity.toMapList(data.get("kuponlar"))) {
                    Map kupon = (Map) o;
                    // Coupons of tur "tutar" show TL, every other tur shows %; only aktif equal to
                    // false marks one closed, so a missing flag reads as open.
                    box.addView(BaseActivity.makeLabel(activity, kupon.get("kod") + " · " + AyarlarActivity.toPlainNumberString(kupon.get("deger"))
                            + ("tutar".equals(kupon.get("tur")) ? " TL" : " %") + (DiffUtils.safeEquals(kupon.get("aktif"), Boolean.FALSE) ? " · kapalı" : ""), 14.0F, 0, true, 4));
                    box.addView(activity.buttonRow(activity.button("Düzenle", null, new ActionClickListener5(activity, kupon, (byte) 1)),
                            activity.button("Sil", -4645860, new ActionClickListener5(activity, kupon, (byte) 2))));
                }
                box.addView(activity.button("+ Kupon", -16484265, new SettingsAction(activity, (byte) 0)));
                return ServiceFactory.TYPE_TWO;
            }
        }
    }
}
