/*
 * Runs one deferred action on the companies screen, chosen by a byte code, using a stored activity
 * and string. call() hands the string to activity methods that load data, open links, set the list
 * filter or sort key, or call named server functions with small JSON bodies. Several branches pass
 * follow-up callbacks, some of them new instances of this class with other codes. Every branch
 * returns ServiceFactory.TYPE_TWO, and a JSONException from building a body is rethrown unchecked.
 */
package unnamed;

import android.net.Uri;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.FirmalarActivity;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public final class FirmalarActionHandler implements Callable2 {
    /**
     * Picks the branch in call(); codes 0 to 27 have their own cases and any other value falls to
     * the confirmation default.
     */
    public final byte type;
    public final FirmalarActivity activity;
    /**
     * Meaning depends on type: it is passed to loadCompanyData, turned into a link, or stored as a
     * filter or sort key.
     */
    public final String value;


    @Override
    public final Object call() {
        // Only the JSONObject.put calls can throw JSONException here; it is rethrown unchanged
        // rather than wrapped.
        try {
            byte b = this.type;
            String str = this.value;
            FirmalarActivity firmalarActivity = this.activity;
            switch (b) {
                // Reloads the company list first and then the data for value; case 22 makes the
                // same two calls in the opposite order.
                case 0:
                    firmalarActivity.loadCompanies();
                    firmalarActivity.loadCompanyData(str);
                    return ServiceFactory.TYPE_TWO;
                case 1:
                    firmalarActivity.openUrl(!StringUtils.startsWith(str, "http", false) ? "https://app.example/s/".concat(str) : str);
                    return ServiceFactory.TYPE_TWO;
                // Codes 2, 3, 5, 6, 7 and 8 all only reload the data for value.
                case 2:
                    firmalarActivity.loadCompanyData(str);
                    return ServiceFactory.TYPE_TWO;
                case 3:
                    firmalarActivity.loadCompanyData(str);
                    return ServiceFactory.TYPE_TWO;
                case 4:
                    // Sends mesai_donusum_onayini_kaldir with an empty body and a success message;
                    // the default branch builds a handler with this code and passes it to confirm.
                    FirmalarActivity.callForCompany(firmalarActivity, str, "mesai_donusum_onayini_kaldir", new JSONObject(), "Onay kald\u0131r\u0131ld\u0131.");
                    return ServiceFactory.TYPE_TWO;
                case 5:
                    firmalarActivity.loadCompanyData(str);
                    return ServiceFactory.TYPE_TWO;
                case 6:
                    firmalarActivity.loadCompanyData(str);
                    return ServiceFactory.TYPE_TWO;
                case 7:
                    firmalarActivity.loadCompanyData(str);
                    return ServiceFactory.TYPE_TWO;
                case 8:
                    firmalarActivity.loadCompanyData(str);
                    return ServiceFactory.TYPE_TWO;
                case 9:
                    // Stores the filter and drops earlier search results; "tedarik" loads supplier
                    // data, "harita" loads nothing, any other filter reruns the search, and
                    // refreshContent runs in every case.
                    firmalarActivity.listFilter = str;
                    firmalarActivity.searchResults = null;
                    if (DiffUtils.safeEquals(str, "tedarik")) {
                        firmalarActivity.loadSupplierData();
                    } else if (!DiffUtils.safeEquals(str, "harita")) {
                        firmalarActivity.runSearch();
                    }
                    firmalarActivity.refreshContent();
                    return ServiceFactory.TYPE_TWO;
                case 10:
                    firmalarActivity.sortOrder = str;
                    firmalarActivity.runSearch();
                    return ServiceFactory.TYPE_TWO;
                case 11:
                    // Opens a wa.me chat link built from DigitsHelper's output for value.
                    firmalarActivity.openUrl("https://wa.me/".concat(FirmalarActivity.DigitsHelper(str)));
                    return ServiceFactory.TYPE_TWO;
                case 12:
                    firmalarActivity.openUrl("mailto:".concat(str));
                    return ServiceFactory.TYPE_TWO;
                case 13:
                    firmalarActivity.openUrl(!StringUtils.startsWith(str, "http", false) ? "https://".concat(str) : str);
                    return ServiceFactory.TYPE_TWO;
                case 14:
                    // Sends firma_listesinden_cikar with value and lets FirmalarAction code 0
                    // handle the reply; case 25 is identical.
                    firmalarActivity.callFunction("firma_listesinden_cikar", Errors.jsonOf("", str), new FirmalarAction(firmalarActivity, (byte) 0));
                    return ServiceFactory.TYPE_TWO;
                case 15:
                    // Accepting chains a new handler of this class with code 0, which reloads the
                    // company list and then value's data; the reject branch below uses
                    // FirmalarActionTask code 13 instead.
                    JSONObject body = new JSONObject().put("", str).put("kabul", true);
                    body.getClass();
                    firmalarActivity.postAndNotify("firma_baglanti_yanitla", body, "", new FirmalarActionHandler(firmalarActivity, str, (byte) 0));
                    return ServiceFactory.TYPE_TWO;
                case 16:
                    JSONObject body2 = new JSONObject().put("", str).put("kabul", false);
                    body2.getClass();
                    firmalarActivity.postAndNotify("firma_baglanti_yanitla", body2, "Reddedildi.", new FirmalarActionTask(firmalarActivity, (byte) 13));
                    return ServiceFactory.TYPE_TWO;
                case 17:
                    // Codes 17 to 20 each fetch one profile list for value and hand the reply to
                    // ActivityActionHandler2 with codes 11, 0, 12 and 10 respectively.
                    firmalarActivity.callFunction("firma_satis_urunleri", Errors.jsonOf("", str), new ActivityActionHandler2(firmalarActivity, str, (byte) 11));
                    return ServiceFactory.TYPE_TWO;
                case 18:
                    firmalarActivity.callFunction("profil_stoklari", Errors.jsonOf("", str), new ActivityActionHandler2(firmalarActivity, str, (byte) 0));
                    return ServiceFactory.TYPE_TWO;
                case 19:
                    firmalarActivity.callFunction("profil_calisanlari", Errors.jsonOf("", str), new ActivityActionHandler2(firmalarActivity, str, (byte) 12));
                    return ServiceFactory.TYPE_TWO;
                case 20:
                    firmalarActivity.callFunction("profil_araclari", Errors.jsonOf("", str), new ActivityActionHandler2(firmalarActivity, str, (byte) 10));
                    return ServiceFactory.TYPE_TWO;
                case 21:
                    // Start is the current hour rounded down plus 24 hours: Calendar fields 12, 13
                    // and 14 (minute, second, millisecond) are zeroed and 11 (hour of day) is
                    // advanced, so 14:37 today becomes 14:00 tomorrow.
                    Calendar baslangic = Calendar.getInstance();
                    baslangic.set(12, 0);
                    baslangic.set(13, 0);
                    baslangic.set(14, 0);
                    baslangic.add(11, 24);
                    long baslangicMs = baslangic.getTimeInMillis();
                    DateFormats helper = new DateFormats(firmalarActivity);
                    DateHolder startArg = helper.addDatePicker(baslangicMs, "");
                    // The default end is 172800000 ms, that is 48 hours, after the start.
                    DateHolder endArg = helper.addDatePicker(172800000 + baslangicMs, "");
                    LinearLayout content;
                    content = new LinearLayout(firmalarActivity);
                    content.setOrientation(LinearLayout.VERTICAL);
                    helper.addView(content);
                    // The same holder goes to SwitchTask and showRentalVehicles before the dialog
                    // is shown; its value is set only afterwards, to what DateFormats.show
                    // returns.
                    SerializableHolder holder = new SerializableHolder();
                    helper.currentSection = new SwitchTask(content, endArg, startArg, firmalarActivity, str, holder);
                    FirmalarActivity.showRentalVehicles(content, endArg, startArg, firmalarActivity, str, holder);
                    holder.value = DateFormats.show(helper, "Ara\u00e7 iste", "Kapat", null, new ItemLabelFormatter((byte) 17), 4);
                    return ServiceFactory.TYPE_TWO;
                case 22:
                    firmalarActivity.loadCompanyData(str);
                    firmalarActivity.loadCompanies();
                    return ServiceFactory.TYPE_TWO;
                case 23:
                    firmalarActivity.openUrl(!StringUtils.startsWith(str, "http", false) ? "https://".concat(str) : str);
                    return ServiceFactory.TYPE_TWO;
                case 24:
                    // Builds a wa.me link carrying an invitation text; Uri.encode percent-encodes
                    // the text so spaces and Turkish letters survive in the query.
                    StringBuilder sbDavet = new StringBuilder("https://wa.me/");
                    sbDavet.append(FirmalarActivity.DigitsHelper(str));
                    sbDavet.append("?text=");
                    sbDavet.append(Uri.encode("Merhaba, siparişlerimizi Örnek Uygulama üzerinden vermek istiyoruz. Ücretsiz kayıt olursanız siparişlerimiz doğrudan ekranınıza düşer: https://app.example/kayit"));
                    firmalarActivity.openUrl(sbDavet.toString());
                    return ServiceFactory.TYPE_TWO;
                case 25:
                    firmalarActivity.callFunction("firma_listesinden_cikar", Errors.jsonOf("", str), new FirmalarAction(firmalarActivity, (byte) 0));
                    return ServiceFactory.TYPE_TWO;
                case 26:
                    JSONObject body3 = new JSONObject().put("kabul", true);
                    body3.getClass();
                    // Codes 26 and 27 answer the shift approval request with kabul true or false
                    // and show a matching message.
                    FirmalarActivity.callForCompany(firmalarActivity, str, "mesai_donusum_onayi_yanitla", body3, "Kabul edildi.");
                    return ServiceFactory.TYPE_TWO;
                case 27:
                    JSONObject body4 = new JSONObject().put("kabul", false);
                    body4.getClass();
                    FirmalarActivity.callForCompany(firmalarActivity, str, "mesai_donusum_onayi_yanitla", body4, "Reddedildi.");
                    return ServiceFactory.TYPE_TWO;
                default:
                    // Any unlisted code, negatives included, calls confirm with a new handler of
                    // this class using code 4 and the same value.
                    firmalarActivity.confirm("Dönüşümlü vardiya onayı kaldırılsın mı? Kuryelerinizin programı yeniden kabul edene kadar kendiliğinden yazılmaz.", "Kaldır", new FirmalarActionHandler(firmalarActivity, str, (byte) 4));
                    return ServiceFactory.TYPE_TWO;
            }
        } catch (JSONException e) {
            // Written as throw so the compiler sees the branch end; sneakyThrow itself never
            // returns normally.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Arguments come as activity, value, type, in a different order from the field declarations.
     */
    public FirmalarActionHandler(FirmalarActivity activity, String str, byte b) {
        type = b;
        this.activity = activity;
        value = str;
    }
}
