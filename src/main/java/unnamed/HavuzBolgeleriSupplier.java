/*
 * Runs one of several actions for HavuzBolgeleriActivity, chosen by the mode byte fixed at
 * construction. The modes read the "havuz" intent extra, save or clear the km through the
 * "araci_havuzu_teslim_kaydet" request, ask for confirmation before clearing, build a numeric km
 * input field, or open a dialog for a new region. Requests and dialogs pass their outcome to
 * PoolRegionCallback with their own mode numbers. The clear confirmation chains to a new instance
 * of this class in mode 4.
 */
package unnamed;

import android.widget.EditText;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.HavuzBolgeleriActivity;

import org.json.JSONObject;

public final class HavuzBolgeleriSupplier implements Callable2 {
    public final byte mode;
    public final HavuzBolgeleriActivity activity;

    public HavuzBolgeleriSupplier(HavuzBolgeleriActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object call() {
        try {
            String stringExtra;
            JSONObject kmRequest;
            byte mode = this.mode;
            HavuzBolgeleriActivity activity = this.activity;
            switch (mode) {
                case 0:
                    stringExtra = activity.getIntent().getStringExtra("havuz");
                    // A missing extra is returned as an empty string, so this mode never returns
                    // null.
                    return stringExtra == null ? "" : stringExtra;
                case 1:
                    ServiceFactory serviceFactory = ServiceFactory.TYPE_TWO;
                    // Input " 12,5 " is trimmed and becomes "12.5", which parses to 12.5, so a
                    // comma decimal separator is accepted.
                    stringExtra = StringUtils.replace(StringHelpers.trim(activity.getTeslimKmField().getText().toString()).toString(), ",", ".");
                    Double km = stringExtra.length() == 0 ? null : NumberParser.toDoubleOrNull(stringExtra);
                    // Empty text is allowed and is sent as JSONObject.NULL for km. Non-empty text
                    // that fails to parse shows a toast and returns before any request is sent.
                    if (km == null && stringExtra.length() != 0) {
                        activity.showToast("Km bir sayı olmalı.");
                        return serviceFactory;
                    }
                    JSONObject kurumRequest = new JSONObject().put("kurum", activity.getKurumId());
                    if (km != null) {
                        kmRequest = kurumRequest.put("km", km);
                    } else {
                        kmRequest = kurumRequest.put("km", JSONObject.NULL);
                    }
                    JSONObject saveRequest = kmRequest.put("cizgi", JSONObject.NULL);
                    saveRequest.getClass();
                    activity.postRequest("araci_havuzu_teslim_kaydet", saveRequest, new PoolRegionCallback(activity, (byte) 2));
                    return serviceFactory;
                case 2:
                    activity.showConfirmDialog("Teslim alanı kaldırılsın mı? (Her teslim adresi havuza açılır.)", "Kaldır", new HavuzBolgeleriSupplier(activity, (byte) 4));
                    return ServiceFactory.TYPE_TWO;
                case 3:
                    EditText kmInput = new EditText(activity);
                    kmInput.setHint("km");
                    // 8194 is InputType TYPE_CLASS_NUMBER (2) combined with
                    // TYPE_NUMBER_FLAG_DECIMAL (8192), so the field accepts decimal numbers.
                    kmInput.setInputType(8194);
                    kmInput.setSingleLine();
                    return kmInput;
                case 4:
                    // Clearing posts the same request as saving, but with both km and cizgi set to
                    // JSONObject.NULL. The reply goes to callback mode 6 instead of mode 2.
                    JSONObject clearKurum = new JSONObject().put("kurum", activity.getKurumId());
                    Object none = JSONObject.NULL;
                    JSONObject clearKm = clearKurum.put("km", none);
                    JSONObject clearRequest = clearKm.put("cizgi", none);
                    clearRequest.getClass();
                    activity.postRequest("araci_havuzu_teslim_kaydet", clearRequest, new PoolRegionCallback(activity, (byte) 6));
                    return ServiceFactory.TYPE_TWO;
                default:
                    BaseActivity.showInputDialog(activity, "Yeni bölge", "Bölgenin adı (boş: ilçe adı)", null, "Haritayı aç", new PoolRegionCallback(activity, (byte) 3), 12);
                    return ServiceFactory.TYPE_TWO;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
