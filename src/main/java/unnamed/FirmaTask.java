/*
 * Runs one action on the firm-list activity, chosen by the type byte fixed at construction and fed
 * by the args map. Each branch ends by returning ServiceFactory.INSTANCE. Any exception, including
 * checked ones from org.json, leaves call unchanged through sneakyThrow.
 */
package unnamed;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.FirmalarActivity;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FirmaTask implements Callable2 {

    public final byte type;
    public final FirmalarActivity activity;
    public final Map args;

    public FirmaTask(FirmalarActivity activity, Map args, byte type) {
        this.type = type;
        this.activity = activity;
        this.args = args;
    }

    @Override
    public Object call() {
        try {
            switch (this.type) {
                case 0:
                    this.activity.closeReminder("vazgec", this.args);
                    return ServiceFactory.INSTANCE;
                case 1: {
                    String query = String.valueOf(this.args.get(""));
                    String name = String.valueOf(this.args.get(""));
                    this.activity.sendRequest(
                            "firma_katalogu_gor",
                            Errors.jsonOf("", query),
                            new ActivityActionHandler2(this.activity, name, (byte) 1));
                    return ServiceFactory.INSTANCE;
                }
                case 2: {
                    String code;
                    // Choosing the firm that is already active clears the selection: when
                    // firmaCode matches the map's value, the new code is null and nothing is
                    // loaded; otherwise that value is stored and its data loaded. refreshContent
                    // runs in both cases.
                    if (Equality.areEqual(this.activity.firmaCode, this.args.get(""))) {
                        code = null;
                    } else {
                        code = String.valueOf(this.args.get(""));
                    }
                    this.activity.firmaCode = code;
                    if (code != null) {
                        this.activity.loadCompanyData(code);
                    }
                    this.activity.refreshContent();
                    return ServiceFactory.INSTANCE;
                }
                case 3:
                    this.activity.showApprovalDialog(this.args, true);
                    return ServiceFactory.INSTANCE;
                case 4:
                    this.activity.showApprovalDialog(this.args, false);
                    return ServiceFactory.INSTANCE;
                case 5: {
                    JSONArray jsonArray = new JSONArray();
                    // Each element of kalemler must be a Map or the cast throws. stokId is
                    // converted with toInt and then widened to long.
                    for (Object o : BaseActivity.toList(this.args.get("kalemler"))) {
                        Map itemMap = (Map) o;
                        JSONObject jsonObject = new JSONObject()
                                .put("stokId", (long) BaseActivity.toInt(itemMap.get("stokId")))
                                .put("miktar", BaseActivity.toInt(itemMap.get("miktar")));
                        Object price = itemMap.get("fiyat");
                        // A missing price is written as JSONObject.NULL because put with a Java
                        // null would drop the key. For example, stokId 7, miktar 3 and no fiyat
                        // give {"stokId":7,"miktar":3,"fiyat":null}.
                        jsonArray.put(jsonObject.put("fiyat", price == null ? JSONObject.NULL : price));
                    }
                    JSONObject jsonObject2 = new JSONObject()
                            .put("cari", (long) BaseActivity.toInt(this.args.get("cari")))
                            .put("kalemler", jsonArray);
                    this.activity.postAndNotify(
                            "satin_alma_olustur",
                            jsonObject2,
                            "Taslak hazırlandı; tedarikçinin kartından gönderin.",
                            new FirmalarActionTask(this.activity, (byte) 5));
                    return ServiceFactory.INSTANCE;
                }
                default:
                    this.activity.closeReminder("cevap", this.args);
                    return ServiceFactory.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Written as a throw so the compiler sees this path end; sneakyThrow itself always
            // throws, so it never actually returns a value.
            throw sneakyThrow(thrown);
        }
    }

    // JSONException gibi denetlenen istisnaları sarmadan yeniden fırlatır.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast checks nothing and the original throwable
        // propagates as it is.
        throw (T) thrown;
    }
}
