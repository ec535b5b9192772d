/*
 * Runs one of ten settings-screen actions on an AyarlarActivity, picked by the variant byte and
 * fed by the params map. Some cases post a named request with a JSONObject body and a callback,
 * others copy a map value to the clipboard or open a dialog. Case 2 and the default case do not
 * act directly: each shows a confirmation whose button runs a new instance of this class with
 * variant 7 or 0, so those steps are chained through the same params. Every case returns
 * ServiceFactory.TYPE_TWO, and any throwable leaves call unwrapped.
 */
package unnamed;

import android.widget.EditText;

import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.BaseActivity;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ActionClickListener5 implements Callable2 {
    /**
     * Selects the switch case in call: values 0 to 8 have their own cases, and any other value
     * takes the default branch.
     */
    public final byte variant;
    public final AyarlarActivity activity;
    /**
     * Entry data read by the chosen case, such as id, kod, adres, firma or kesim; the same map is
     * passed on to chained instances.
     */
    public final Map params;

    public ActionClickListener5(AyarlarActivity activity, Map params, byte variant) {
        this.variant = variant;
        this.activity = activity;
        this.params = params;
    }

    @Override // unnamed.Callable2
    public final Object call() {
        try {
            Map map = null;
            switch (this.variant) {
                case 0:
                    // Posts kanallarim with an empty body; this is the step the default branch's
                    // Satışa aç confirmation leads to.
                    this.activity.postSettingsRequest("kanallarim", new JSONObject(), new Executor2(this.params, this.activity, (byte) 8));
                    break;
                case 1:
                    this.activity.showCouponDialog(this.params);
                    break;
                case 2:
                    AyarlarActivity ayarlarActivity = this.activity;
                    Map entry = this.params;
                    StringBuilder message;
                    String suffix;
                    // A usage count above zero picks wording that says the entry is closed rather
                    // than deleted; zero or less asks for plain deletion. Either way, confirming
                    // runs variant 7, which posts kupon_sil with this entry's id.
                    if (BaseActivity.toNumber(entry.get("kullanim")) > 0.0d) {
                        message = new StringBuilder();
                        suffix = " kullanıldığı için silinmez, kapatılır. Kapatılsın mı?";
                    } else {
                        message = new StringBuilder();
                        suffix = " silinsin mi?";
                    }
                    ayarlarActivity.showConfirm(Errors.appendValue(entry, "kod", message, suffix), "Evet", new ActionClickListener5(ayarlarActivity, entry, (byte) 7));
                    break;
                case 3:
                    AyarlarActivity ayarlarActivity2 = this.activity;
                    // The id arrives as a double and is cast to long, so a fractional value is
                    // truncated: 42.9 is sent as 42.
                    JSONObject unblockRequest = new JSONObject().put("sahip", ayarlarActivity2.ownerId()).put("engel", (long) BaseActivity.toNumber(this.params.get("id")));
                    unblockRequest.getClass();
                    ayarlarActivity2.sendRequest("firma_kurye_engeli_kaldir", unblockRequest, new SettingsTaskCallback(ayarlarActivity2, (byte) 14));
                    break;
                case 4:
                    // String.valueOf turns a missing adres into the text null, and that text is
                    // what gets copied.
                    this.activity.copyToClipboard(String.valueOf(this.params.get("adres")));
                    break;
                case 5:
                    AyarlarActivity ayarlarActivity3 = this.activity;
                    JSONObject addRequest = new JSONObject().put("numara", String.valueOf(this.params.get("firma")));
                    addRequest.getClass();
                    ayarlarActivity3.postSettingsRequest("firma_listesine_ekle", addRequest, new SettingsTaskCallback(ayarlarActivity3, (byte) 9));
                    break;
                case 6:
                    DateFormats dialog = new DateFormats(this.activity);
                    // Each period choice pairs a stored key with a display label; tur picks the
                    // initial key and falls back to aylik when absent.
                    List periods = CollectionUtilsKt.listOf(new Pair2("aylik", "Aylık"), new Pair2("haftalik", "Haftalık"));
                    Object period = this.params.get("tur");
                    String selectedPeriod = "aylik";
                    if (period != null) {
                        String periodText = period.toString();
                        if (periodText != null) {
                            selectedPeriod = periodText;
                        }
                    }
                    DialogHandle spinner = dialog.addSpinner("Dönem", selectedPeriod, periods);
                    // Non-positive cutoff and payment values become null so the inputs show
                    // defaults: kesim 0 shows 30, kesim 12 shows 12, and odeme -1 shows 5. The
                    // double from toNumber is cast to int, so 7.6 shows 7.
                    int cutoff = (int) BaseActivity.toNumber(this.params.get("kesim"));
                    Integer cutoffDay = cutoff;
                    if (cutoff <= 0) {
                        cutoffDay = null;
                    }
                    EditText cutoffInput = DateFormats.addInput(dialog, "Hesap kesimi (haftalıkta 1-7 gün, aylıkta ayın 1-31. günü)", String.valueOf(cutoffDay != null ? cutoffDay.intValue() : 30), FieldType.SAYI, null, 8);
                    int payment = (int) BaseActivity.toNumber(this.params.get("odeme"));
                    Integer paymentDay = payment;
                    if (payment <= 0) {
                        paymentDay = null;
                    }
                    EditText paymentDayInput = DateFormats.addInput(dialog, "Ödeme günü", String.valueOf(paymentDay != null ? paymentDay.intValue() : 5), FieldType.SAYI, null, 8);
                    Object title = this.params.get("unvan");
                    if (title == null || (title = title.toString()) == null) {
                        title = "";
                    }
                    EditText titleInput = DateFormats.addInput(dialog, "Şirket unvanı", (String) title, null, null, 12);
                    Object taxNumber = this.params.get("vkn");
                    if (taxNumber == null || (taxNumber = taxNumber.toString()) == null) {
                        taxNumber = "";
                    }
                    EditText taxNumberInput = DateFormats.addInput(dialog, "Vergi no", (String) taxNumber, FieldType.SAYI, null, 8);
                    // A metinler value that is missing or not a Map is replaced by
                    // EmptyEntries.INSTANCE, so the taahhut and kurye lookups below run against
                    // that map instead of null.
                    Object texts = this.params.get("metinler");
                    if (texts instanceof Map) {
                        map = (Map) texts;
                    }
                    if (map == null) {
                        map = EmptyEntries.INSTANCE;
                    }
                    Object commitment = map.get("taahhut");
                    if (commitment == null || (commitment = commitment.toString()) == null) {
                        commitment = "";
                    }
                    dialog.addLabel(-8899313, String.valueOf(commitment));
                    StringBuilder courierText = new StringBuilder("Kurye başvururken şunu görür ve kabul eder: “");
                    Object courierNote = map.get("kurye");
                    if (courierNote == null || (courierNote = courierNote.toString()) == null) {
                        courierNote = "";
                    }
                    dialog.addLabel(-9342598, courierText.append((String) courierNote).append((char) 8221).toString());
                    // ScreenTask variant 1 receives the period spinner and the cutoff, payment
                    // day, title and tax number inputs, in that order.
                    DateFormats.showDialog(dialog, "Cari ödeme başvurusu", "Taahhüdü onaylıyorum · Başvur", null, new ScreenTask(this.activity, spinner, cutoffInput, paymentDayInput, titleInput, taxNumberInput, (byte) 1), 4);
                    break;
                case 7:
                    AyarlarActivity ayarlarActivity4 = this.activity;
                    JSONObject deleteRequest = new JSONObject().put("id", (long) BaseActivity.toNumber(this.params.get("id")));
                    deleteRequest.getClass();
                    ayarlarActivity4.postSettingsRequest("kupon_sil", deleteRequest, new SettingsTaskCallback(ayarlarActivity4, (byte) 18));
                    break;
                case 8:
                    this.activity.copyToClipboard(String.valueOf(this.params.get("referansNo")));
                    break;
                default:
                    // Asks whether to open a sales channel for the entry's ad; the Satışa aç
                    // button then runs variant 0 with the same params.
                    this.activity.showConfirm(Errors.appendValue(this.params, "ad", new StringBuilder("\""), "\" için satış kanalı açılsın mı?\n\nYemeksepeti / Trendyol gibi bir platformla sözleşmeniz kendi kanalınızdan satışı kısıtlıyorsa önce sözleşmenize bakın."), "Satışa aç", new ActionClickListener5(this.activity, this.params, (byte) 0));
                    break;
            }
            return ServiceFactory.TYPE_TWO;
        } catch (Throwable thrown) {
            // sneakyThrow always throws the original throwable, so this throw never completes with
            // a value; JSONException and any other throwable reach the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSON errors) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
