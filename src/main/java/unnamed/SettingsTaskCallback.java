/*
 * Implements the many result callbacks of the settings screen in one Transformer, choosing the
 * behaviour by the type byte given at construction. apply2 receives the previous step's result,
 * such as a string, a reply map or an activity-result Intent, and reacts by showing a toast,
 * storing the profile map, re-rendering the settings, or starting a further API or database call
 * whose callbacks are more instances of this or related classes bound to the same activity. Every
 * branch returns ServiceFactory.TYPE_TWO, and any throwable, JSON parse errors included, leaves
 * through sneakyThrow unchanged.
 */
package unnamed;

import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.BaseActivity;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SettingsTaskCallback implements Transformer {
    // Selects which settings callback this instance performs.
    public final byte type;
    /**
     * Every chained callback created here reuses this activity, so all later results land on the
     * same screen.
     */
    public final AyarlarActivity activity;

    public SettingsTaskCallback(AyarlarActivity activity, byte type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object apply2(Object obj) {
        try {
            Object result;
            switch (this.type) {
                case 0:
                    // Case 0 gets the chosen payer as a string; the save reply goes to a type-10
                    // callback, which only shows a toast.
                    JSONObject body = new JSONObject().put("odeyen", (String) obj);
                    activity.callApi("paket_ilani_odeyen_ayarla", body, new SettingsTaskCallback(activity, (byte) 10));
                    result = ServiceFactory.TYPE_TWO;
                    break;
                case 1:
                    // Acknowledges a payment notice, saying the balance updates once the receipt
                    // is checked, then re-renders.
                    activity.showToast("Bildiriminiz alındı; dekont kontrol edilince bakiyeye geçer.");
                    activity.renderSettings();
                    result = ServiceFactory.TYPE_TWO;
                    break;
                case 2:
                    // Types 2, 3 and 20 replace the activity's profile with the reply map; only
                    // type 3 skips the re-render.
                    activity.profile = (Map) obj;
                    activity.renderSettings();
                    result = ServiceFactory.TYPE_TWO;
                    break;
                case 3:
                    activity.profile = (Map) obj;
                    result = ServiceFactory.TYPE_TWO;
                    break;
                case 4:
                    activity.showToast("Kaydedildi.");
                    activity.renderSettings();
                    result = ServiceFactory.TYPE_TWO;
                    break;
                case 5:
                    // Shows the toast directly with LENGTH_SHORT, unlike the other cases,
                    // which go through showToast.
                    Toast.makeText(activity, "Kaydedildi", Toast.LENGTH_SHORT).show();
                    result = ServiceFactory.TYPE_TWO;
                    break;
                case 6:
                    Intent intent = (Intent) obj;
                    Object area;
                    // The sil extra is checked before the result extra, so a deletion wins even if
                    // a result is also present.
                    if (intent != null && intent.getBooleanExtra("sil", false)) {
                        // A deleted work area is sent as null
                        area = JSONObject.NULL;
                    } else {
                        String areaJson;
                        // A missing intent or missing result saves nothing, so cancelling keeps
                        // the existing work area.
                        if (intent == null || (areaJson = intent.getStringExtra("sonuc")) == null) {
                            result = ServiceFactory.TYPE_TWO;
                            break;
                        }
                        // The result extra must hold a JSON array; any other text throws a
                        // JSONException, which is rethrown through sneakyThrow.
                        area = new JSONArray(areaJson);
                    }
                    // The request body has f set to the company code and cizgi set to the array or
                    // to JSON null.
                    JSONObject areaBody = new JSONObject().put("f", activity.firmCode()).put("cizgi", area);
                    AsyncResult areaCall = ApiClient3.call("firma_calisma_alani_kaydet", areaBody);
                    ApiErrorCallback areaSaved = new ApiErrorCallback(activity, (byte) 1);
                    // Success is delivered on MainExecutor, while the failure listener is attached
                    // without an executor; each gets its own ApiErrorCallback type.
                    areaCall.addSuccessListenerOn(MainExecutor.INSTANCE, areaSaved);
                    areaCall.addFailureListener(new ApiErrorCallback(activity, (byte) 2));
                    result = ServiceFactory.TYPE_TWO;
                    break;
                case 7:
                    Intent locationIntent = (Intent) obj;
                    // No intent or no sonuc extra skips the save entirely and still returns
                    // normally.
                    String locationJson = locationIntent != null ? locationIntent.getStringExtra("sonuc") : null;
                    if (locationJson != null) {
                        JSONObject location = new JSONObject(locationJson);
                        // getDouble throws when lat or lng is missing or not numeric, so a partial
                        // location never reaches the distance check.
                        double lat = location.getDouble("lat");
                        double lng = location.getDouble("lng");
                        SettingsAction depotAction = new SettingsAction(activity, (byte) 4);
                        DbReference root = new DbReference(EmptyList.INSTANCE, null);
                        // The company's anaFirmaKodu is read first; DepotDistanceCheck gets
                        // the coordinates and the follow-up action to finish the save.
                        root.child("firmalar").child(activity.firmCode()).child("anaFirmaKodu")
                                .readOnce(new DepotDistanceCheck(root, activity, lat, lng, depotAction));
                    }
                    result = ServiceFactory.TYPE_TWO;
                    break;
                case 8:
                    activity.showToast("Nakit teslim alındı.");
                    activity.renderSettings();
                    result = ServiceFactory.TYPE_TWO;
                    break;
                case 9:
                    activity.renderSettings();
                    result = ServiceFactory.TYPE_TWO;
                    break;
                case 10:
                    activity.showToast("Kaydedildi.");
                    result = ServiceFactory.TYPE_TWO;
                    break;
                case 11:
                    activity.showToast("Kaydedildi.");
                    result = ServiceFactory.TYPE_TWO;
                    break;
                case 12:
                    activity.showToast("Referans kaydedildi.");
                    activity.renderSettings();
                    result = ServiceFactory.TYPE_TWO;
                    break;
                case 13:
                    // Anything that is not a map is treated as no reply rather than causing a cast
                    // failure.
                    Map reply = obj instanceof Map ? (Map) obj : null;
                    Object channels = reply != null ? reply.get("kanallar") : null;
                    Map channelMap = channels instanceof Map ? (Map) channels : null;
                    // The API section appears only when reply.kanallar.api is exactly
                    // Boolean.TRUE; a missing reply, a non-map kanallar or any other value shows
                    // nothing.
                    if (channelMap != null ? Equality.areEqual(channelMap.get("api"), Boolean.TRUE) : false) {
                        ViewGroup apiSection = activity.addSectionHeader(-16484265, "API anahtarları");
                        apiSection.addView(activity.makeNote(-7829368, "Kasa programınız paket siparişlerini bu anahtarla doğrudan gönderir. Anahtar bir şifre gibidir; yalnız oluşturulduğunda bir kez gösterilir."));
                        LinearLayout addressRow = new LinearLayout(activity);
                        // Horizontal row with vertical centring; the
                        // label takes the spare width via weight 1 and width 0.
                        addressRow.setOrientation(LinearLayout.HORIZONTAL);
                        addressRow.setGravity(Gravity.CENTER_VERTICAL);
                        addressRow.addView(BaseActivity.createLabel(activity, "API adresi: " + SupabaseClient.resolve("https://paket-api.example/functions/v1/paket-api"), 12.0f, 0, false, 12), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                        addressRow.addView(activity.createButton("kopyala", null, new SettingsAction(activity, (byte) 23)));
                        apiSection.addView(addressRow);
                        // Empty vertical container that loadApiKeys fills; it is attached first so
                        // the loaded keys appear inside the section.
                        LinearLayout keyList = new LinearLayout(activity);
                        keyList.setOrientation(LinearLayout.VERTICAL);
                        apiSection.addView(keyList);
                        AyarlarActivity.loadApiKeys(activity, keyList);
                    }
                    result = ServiceFactory.TYPE_TWO;
                    break;
                case 14:
                    activity.renderSettings();
                    result = ServiceFactory.TYPE_TWO;
                    break;
                case 15:
                    String reasonText = (String) obj;
                    JSONObject request = new JSONObject();
                    // The reason passes through take(500, ...) first; text that isBlank rejects is
                    // sent as JSON null, so the aciklama key is always present.
                    String reason = StringUtils2.take(500, reasonText);
                    Object note = null;
                    if (!StringUtils2.isBlank(reason)) {
                        note = reason;
                    }
                    request.put("aciklama", note == null ? JSONObject.NULL : note);
                    AsyncResult deleteCall = ApiClient3.call("hesabimi_sil", request);
                    ApiErrorCallback deleted = new ApiErrorCallback(activity, (byte) 4);
                    // Deletion success and failure go to ApiErrorCallback types 4 and 5, with
                    // success delivered on MainExecutor.
                    deleteCall.addSuccessListenerOn(MainExecutor.INSTANCE, deleted);
                    deleteCall.addFailureListener(new ApiErrorCallback(activity, (byte) 5));
                    result = ServiceFactory.TYPE_TWO;
                    break;
                case 16:
                    activity.renderSettings();
                    result = ServiceFactory.TYPE_TWO;
                    break;
                case 17:
                    activity.showToast("Kaydedildi.");
                    result = ServiceFactory.TYPE_TWO;
                    break;
                case 18:
                    activity.renderSettings();
                    result = ServiceFactory.TYPE_TWO;
                    break;
                case 19:
                    activity.renderSettings();
                    result = ServiceFactory.TYPE_TWO;
                    break;
                case 20:
                    activity.profile = (Map) obj;
                    activity.renderSettings();
                    result = ServiceFactory.TYPE_TWO;
                    break;
                case 21:
                    StringBuilder sb = new StringBuilder();
                    Map blockReply = obj instanceof Map ? (Map) obj : null;
                    // A reply without an ad value, or one that is not a map, falls back to
                    // İşletme; with ad X the toast reads "X engellendi; varsa bağınız kaldırıldı."
                    Object blockedName = blockReply != null ? blockReply.get("ad") : null;
                    if (blockedName == null) {
                        blockedName = "İşletme";
                    }
                    activity.showToast(sb.append(blockedName).append(" engellendi; varsa bağınız kaldırıldı.").toString());
                    activity.renderSettings();
                    result = ServiceFactory.TYPE_TWO;
                    break;
                case 22:
                    // Defers to whenReady, handing it a type-3 callback so whatever it delivers
                    // becomes the profile without a re-render.
                    activity.whenReady(new SettingsTaskCallback(activity, (byte) 3));
                    result = ServiceFactory.TYPE_TWO;
                    break;
                case 23:
                    activity.showToast("Kaydedildi. Bundan sonraki mesai ve paketler bu fiyattan; öncekiler eski fiyatından kalır.");
                    result = ServiceFactory.TYPE_TWO;
                    break;
                case 24:
                    activity.showToast("Paket düzeni kaydedildi.");
                    result = ServiceFactory.TYPE_TWO;
                    break;
                // Any type outside 0 to 24 only shows the generic saved toast.
                default:
                    activity.showToast("Kaydedildi.");
                    result = ServiceFactory.TYPE_TWO;
                    break;
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked, so the original throwable leaves unchanged;
        // the RuntimeException return type only lets the caller write throw and is never produced.
        throw (T) thrown;
    }
}
