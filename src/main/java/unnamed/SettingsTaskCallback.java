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

/**
 * One Transformer serving many settings screens' async results; the byte type picks the behaviour,
 * so one class stands in for many small callbacks.
 */
public final class SettingsTaskCallback implements Transformer {
    // Selects which settings callback this instance performs.
    public final byte type;
    public final AyarlarActivity activity;

    /**
     * The type must match a case below; any value outside 0..24 falls to the default branch and
     * only shows a "saved" toast.
     */
    public SettingsTaskCallback(AyarlarActivity ayarlarActivity, byte type) {
        this.type = type;
        this.activity = ayarlarActivity;
    }

    @Override
    public final Object apply2(Object obj) {
        try {
            Object result;
            // Every branch returns ServiceFactory.TYPE_TWO; callers get no per-case result, only
            // the side effects on the activity.
            switch (this.type) {
                case 0:
                    AyarlarActivity acm = this.activity;
                    int i = AyarlarActivity.NONE;
                    // obj must be a String here; any other type throws ClassCastException, which
                    // the catch below rethrows unchanged.
                    JSONObject body = new JSONObject().put("odeyen", (String) obj);
                    // The server reply is handled by a type-10 instance, which only shows a
                    // "saved" toast without re-rendering.
                    acm.callApi("paket_ilani_odeyen_ayarla", body, new SettingsTaskCallback(acm, (byte) 10));
                    result = ServiceFactory.TYPE_TWO;
                    break;
                case 1:
                    AyarlarActivity acm2 = this.activity;
                    int i2 = AyarlarActivity.NONE;
                    acm2.showToast("Bildiriminiz alındı; dekont kontrol edilince bakiyeye geçer.");
                    acm2.renderSettings();
                    result = ServiceFactory.TYPE_TWO;
                    break;
                case 2:
                    AyarlarActivity activity = this.activity;
                    // Stores the loaded profile and redraws; case 3 stores it without redrawing
                    // and case 20 repeats this case.
                    activity.profile = (Map) obj;
                    activity.renderSettings();
                    result = ServiceFactory.TYPE_TWO;
                    break;
                case 3:
                    AyarlarActivity activity2 = this.activity;
                    activity2.profile = (Map) obj;
                    result = ServiceFactory.TYPE_TWO;
                    break;
                case 4:
                    AyarlarActivity acm3 = this.activity;
                    int i3 = AyarlarActivity.NONE;
                    acm3.showToast("Kaydedildi.");
                    acm3.renderSettings();
                    result = ServiceFactory.TYPE_TWO;
                    break;
                case 5:
                    AyarlarActivity acm4 = this.activity;
                    int i4 = AyarlarActivity.NONE;
                    // Shows the toast directly with length 0 (short), unlike the other cases,
                    // which go through showToast.
                    Toast.makeText(acm4, "Kaydedildi", Toast.LENGTH_SHORT).show();
                    result = ServiceFactory.TYPE_TWO;
                    break;
                case 6:
                    AyarlarActivity acm5 = this.activity;
                    Intent intent = (Intent) obj;
                    int i5 = AyarlarActivity.NONE;
                    Object area;
                    // A "sil" extra takes priority over any "sonuc" payload, so a delete request
                    // is never combined with new area data.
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
                        // The extra must hold JSON array text; malformed text throws
                        // JSONException, which is rethrown unchecked.
                        area = new JSONArray(areaJson);
                    }
                    JSONObject areaBody = new JSONObject().put("f", acm5.firmCode()).put("cizgi", area);
                    AsyncResult areaCall = ApiClient3.call("firma_calisma_alani_kaydet", areaBody);
                    ApiErrorCallback areaSaved = new ApiErrorCallback(acm5, (byte) 1);
                    // Success is delivered on the main executor so the listener can touch views;
                    // the failure listener has no executor given.
                    areaCall.addSuccessListenerOn(MainExecutor.INSTANCE, areaSaved);
                    areaCall.addFailureListener(new ApiErrorCallback(acm5, (byte) 2));
                    result = ServiceFactory.TYPE_TWO;
                    break;
                case 7:
                    AyarlarActivity acm6 = this.activity;
                    Intent intent2 = (Intent) obj;
                    int i6 = AyarlarActivity.NONE;
                    // A null intent or missing "sonuc" saves nothing, and the callback still
                    // returns normally.
                    String stringExtra = intent2 != null ? intent2.getStringExtra("sonuc") : null;
                    if (stringExtra != null) {
                        JSONObject location = new JSONObject(stringExtra);
                        // Both "lat" and "lng" must be present and numeric, or getDouble throws
                        // before any database read starts.
                        double lat = location.getDouble("lat");
                        double lng = location.getDouble("lng");
                        SettingsAction depotAction = new SettingsAction(acm6, (byte) 4);
                        DbReference root = new DbReference(EmptyList.INSTANCE, null);
                        // The company's anaFirmaKodu is read first; DepotDistanceCheck gets
                        // the coordinates and the follow-up action to finish the save.
                        root.child("firmalar").child(acm6.firmCode()).child("anaFirmaKodu")
                                .readOnce(new DepotDistanceCheck(root, acm6, lat, lng, depotAction));
                    }
                    result = ServiceFactory.TYPE_TWO;
                    break;
                case 8:
                    AyarlarActivity acm7 = this.activity;
                    int i7 = AyarlarActivity.NONE;
                    acm7.showToast("Nakit teslim alındı.");
                    acm7.renderSettings();
                    result = ServiceFactory.TYPE_TWO;
                    break;
                case 9:
                    AyarlarActivity acm8 = this.activity;
                    int i8 = AyarlarActivity.NONE;
                    acm8.renderSettings();
                    result = ServiceFactory.TYPE_TWO;
                    break;
                case 10:
                    AyarlarActivity acm9 = this.activity;
                    int i9 = AyarlarActivity.NONE;
                    acm9.showToast("Kaydedildi.");
                    result = ServiceFactory.TYPE_TWO;
                    break;
                case 11:
                    AyarlarActivity acm10 = this.activity;
                    int i10 = AyarlarActivity.NONE;
                    acm10.showToast("Kaydedildi.");
                    result = ServiceFactory.TYPE_TWO;
                    break;
                case 12:
                    AyarlarActivity acm11 = this.activity;
                    int i11 = AyarlarActivity.NONE;
                    acm11.showToast("Referans kaydedildi.");
                    acm11.renderSettings();
                    result = ServiceFactory.TYPE_TWO;
                    break;
                case 13:
                    AyarlarActivity acm12 = this.activity;
                    int i12 = AyarlarActivity.NONE;
                    Map map3 = obj instanceof Map ? (Map) obj : null;
                    Object channels = map3 != null ? map3.get("kanallar") : null;
                    Map map4 = channels instanceof Map ? (Map) channels : null;
                    // The API-key section is added only when kanallar.api is exactly Boolean.TRUE;
                    // a missing, non-map or string value hides it.
                    if (map4 != null ? Equality.areEqual(map4.get("api"), Boolean.TRUE) : false) {
                        ViewGroup apiSection = acm12.addSectionHeader(-16484265, "API anahtarları");
                        apiSection.addView(acm12.makeNote(-7829368, "Kasa programınız paket siparişlerini bu anahtarla doğrudan gönderir. Anahtar bir şifre gibidir; yalnız oluşturulduğunda bir kez gösterilir."));
                        LinearLayout linearLayout = new LinearLayout(acm12);
                        // Horizontal row with vertical centring (orientation 0, gravity 16); the
                        // label takes the spare width via weight 1 and width 0.
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                        linearLayout.addView(BaseActivity.createLabel(acm12, "API adresi: " + SupabaseClient.resolve("https://paket-api.example/functions/v1/paket-api"), 12.0f, 0, false, 12), new LinearLayout.LayoutParams(0, -2, 1.0f));
                        linearLayout.addView(acm12.createButton("kopyala", null, new SettingsAction(acm12, (byte) 23)));
                        apiSection.addView(linearLayout);
                        LinearLayout linearLayout2 = new LinearLayout(acm12);
                        linearLayout2.setOrientation(LinearLayout.VERTICAL);
                        apiSection.addView(linearLayout2);
                        // Keys are loaded later into this empty vertical container, which must be
                        // attached before loading.
                        AyarlarActivity.loadApiKeys(acm12, linearLayout2);
                    }
                    result = ServiceFactory.TYPE_TWO;
                    break;
                case 14:
                    AyarlarActivity acm13 = this.activity;
                    int i13 = AyarlarActivity.NONE;
                    acm13.renderSettings();
                    result = ServiceFactory.TYPE_TWO;
                    break;
                case 15:
                    AyarlarActivity acm14 = this.activity;
                    String str = (String) obj;
                    int i14 = AyarlarActivity.NONE;
                    JSONObject request = new JSONObject();
                    // The reason is cut to at most 500 characters; a blank or empty result is sent
                    // as JSON null instead of a string.
                    String reason = StringUtils2.take(500, str);
                    Object note = null;
                    if (!StringUtils2.isBlank(reason)) {
                        note = reason;
                    }
                    request.put("aciklama", note == null ? JSONObject.NULL : note);
                    AsyncResult deleteCall = ApiClient3.call("hesabimi_sil", request);
                    ApiErrorCallback deleted = new ApiErrorCallback(acm14, (byte) 4);
                    // Success is handled on the main thread by listener type 4, failure by type 5.
                    deleteCall.addSuccessListenerOn(MainExecutor.INSTANCE, deleted);
                    deleteCall.addFailureListener(new ApiErrorCallback(acm14, (byte) 5));
                    result = ServiceFactory.TYPE_TWO;
                    break;
                case 16:
                    AyarlarActivity acm15 = this.activity;
                    int i15 = AyarlarActivity.NONE;
                    acm15.renderSettings();
                    result = ServiceFactory.TYPE_TWO;
                    break;
                case 17:
                    AyarlarActivity acm16 = this.activity;
                    int i16 = AyarlarActivity.NONE;
                    acm16.showToast("Kaydedildi.");
                    result = ServiceFactory.TYPE_TWO;
                    break;
                case 18:
                    AyarlarActivity acm17 = this.activity;
                    int i17 = AyarlarActivity.NONE;
                    acm17.renderSettings();
                    result = ServiceFactory.TYPE_TWO;
                    break;
                case 19:
                    AyarlarActivity acm18 = this.activity;
                    int i18 = AyarlarActivity.NONE;
                    acm18.renderSettings();
                    result = ServiceFactory.TYPE_TWO;
                    break;
                case 20:
                    AyarlarActivity activity3 = this.activity;
                    activity3.profile = (Map) obj;
                    activity3.renderSettings();
                    result = ServiceFactory.TYPE_TWO;
                    break;
                case 21:
                    AyarlarActivity acm19 = this.activity;
                    int i19 = AyarlarActivity.NONE;
                    StringBuilder sb = new StringBuilder();
                    Map map6 = obj instanceof Map ? (Map) obj : null;
                    Object blockedName = map6 != null ? map6.get("ad") : null;
                    // When the reply has no "ad", or is not a map, the toast uses a generic
                    // business name.
                    if (blockedName == null) {
                        blockedName = "İşletme";
                    }
                    acm19.showToast(sb.append(blockedName).append(" engellendi; varsa bağınız kaldırıldı.").toString());
                    acm19.renderSettings();
                    result = ServiceFactory.TYPE_TWO;
                    break;
                case 22:
                    AyarlarActivity acm20 = this.activity;
                    int i20 = AyarlarActivity.NONE;
                    // Type 3 stores the returned profile without redrawing.
                    acm20.whenReady(new SettingsTaskCallback(acm20, (byte) 3));
                    result = ServiceFactory.TYPE_TWO;
                    break;
                case 23:
                    AyarlarActivity acm21 = this.activity;
                    int i21 = AyarlarActivity.NONE;
                    acm21.showToast("Kaydedildi. Bundan sonraki mesai ve paketler bu fiyattan; öncekiler eski fiyatından kalır.");
                    result = ServiceFactory.TYPE_TWO;
                    break;
                case 24:
                    AyarlarActivity acm22 = this.activity;
                    int i22 = AyarlarActivity.NONE;
                    acm22.showToast("Paket düzeni kaydedildi.");
                    result = ServiceFactory.TYPE_TWO;
                    break;
                default:
                    AyarlarActivity acm23 = this.activity;
                    int i23 = AyarlarActivity.NONE;
                    acm23.showToast("Kaydedildi.");
                    result = ServiceFactory.TYPE_TWO;
                    break;
            }
            return result;
        } catch (Throwable thrown) {
            // Lets checked JSON exceptions escape apply2 unwrapped, so callers see the original
            // exception type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
