/*
 * Callback for the settings screen's server replies, where mode selects which section a reply
 * feeds and container is the layout it draws into. Mode 0 lists API keys, 1 reports a connection
 * test, 2 redraws the payment integration section after a save, 3 and 4 reload keys (4 first shows
 * the new key), 5 chains a device authorisation call, and any other mode shows the account
 * deletion state. As an event listener, any mode but 6 starts an "ilan_tarifesi" call and hands
 * the task to PostRequest.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.BaseActivity;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public final class ApiSuccessCallback implements ActionHandler, EventListener {

public final byte mode;

public final AyarlarActivity activity;

public final LinearLayout container;

public ApiSuccessCallback(AyarlarActivity ayarlarActivity, LinearLayout container, byte mode) {
    this.mode = mode;
    this.activity = ayarlarActivity;
    this.container = container;
}

@Override // unnamed.EventListener
public void onEvent(Object result) { Task task = (Task) result;
    // Mode 6 (a complete listener) draws its section from the reply, or from null when it failed.
    if (this.mode == 6) {
        onSuccess(task.isSuccessful() ? task.getResult() : null);
        return;
    }
    // The received task travels with the new call, so PostRequest gets both replies; its outcome
    // is not checked here.
    ApiClient3.call("ilan_tarifesi", new JSONObject()).addCallback(new PostRequest(this.activity, task, this.container, (byte) 1));
}

@Override // unnamed.ActionHandler
public void onSuccess(Object obj) {
    try {
        AyarlarActivity ayarlarActivity = this.activity;
        LinearLayout linearLayout = this.container;
        switch (this.mode) {
            case 0:
                // Each UI branch bails out when the activity is finishing, so no views are touched
                // on a closing screen.
                if (ayarlarActivity.isFinishing()) {
                    return;
                }
                // Cleared first so a reload replaces the list instead of appending to it.
                linearLayout.removeAllViews();
                ArrayList<Map<String, Object>> keys = BaseActivity.asMapList(obj);
                // An empty list still reaches the create button below, since zero active keys is
                // under the limit.
                if (keys.isEmpty()) {
                    linearLayout.addView(ayarlarActivity.createInfoText(-7829368, "Henüz anahtar yok."));
                }
                for (Map<String, Object> key : keys) {
                    LinearLayout row = new LinearLayout(ayarlarActivity);
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    row.setGravity(Gravity.CENTER_VERTICAL);
                    // Each row shows the name, the hint behind a "ka_…" prefix or a dash, the
                    // creation date and the last use or a dash; active keys get a different text
                    // colour.
                    Errors.addWeighted(0, -2, 1.0f, row, BaseActivity.createTextView(ayarlarActivity, ((Object) key.get("ad")) + " · " + (BaseActivity.asStringOrNull(key.get("ipucu")) != null ? "ka_…".concat(BaseActivity.asStringOrNull(key.get("ipucu"))) : "—") + "\nOluşturma " + BaseActivity.formatDate(key.get("olusturma")) + " · son kullanım " + (key.get("sonKullanim") != null ? BaseActivity.formatDate(key.get("sonKullanim")) : "—"), 13.0f, DiffUtils.safeEquals(key.get("aktif"), Boolean.TRUE) ? -15198181 : -7829368, false, 8));
                    // Only keys whose "aktif" equals Boolean.TRUE get a revoke button; a missing
                    // or false flag counts as inactive.
                    if (DiffUtils.safeEquals(key.get("aktif"), Boolean.TRUE)) {
                        row.addView(ayarlarActivity.createButton("İptal", Integer.valueOf(-4645860), new ApiKeyRevokeAction(ayarlarActivity, key, linearLayout, (byte) 0)));
                    }
                    linearLayout.addView(row);
                }
                int activeCount = 0;
                for (Map<String, Object> key : keys) {
                    if (DiffUtils.safeEquals(key.get("aktif"), Boolean.TRUE)) {
                        activeCount++;
                    }
                }
                // Creation is offered only below five active keys: with five active and two
                // revoked, no button appears.
                if (activeCount < 5) {
                    linearLayout.addView(ayarlarActivity.createButton("+ Anahtar oluştur", Integer.valueOf(-16484265), new AnahtarDialogTask(ayarlarActivity, linearLayout, (byte) 0)));
                }
                break;
            case 1:
                if (!ayarlarActivity.isFinishing()) {
                    // A non-map reply becomes null, which falls through to the "hata" text or the
                    // fixed failure message.
                    Map answer = obj instanceof Map ? (Map) obj : null;
                    ayarlarActivity.showToast(DiffUtils.safeEquals(answer != null ? answer.get("durum") : null, "bagli") ? Errors.appendAndBuild(new StringBuilder("Bağlandı"), BaseActivity.asStringOrNull(answer.get("ad")) != null ? Errors.surround(" (", BaseActivity.asStringOrNull(answer.get("ad")), ')') : "", ". Bekleyen taslaklar sırayla kesilir.") : String.valueOf(answer != null && answer.get("hata") != null ? answer.get("hata") : "Bağlanamadı."));
                    // The e-document settings are reloaded after the toast whether or not the
                    // connection succeeded.
                    ayarlarActivity.callFunction("e_belge_ayari", new JSONObject(), new SettingsSectionRenderer(ayarlarActivity, linearLayout, (byte) 5));
                    break;
                }
                break;
            case 2:
                if (!ayarlarActivity.isFinishing()) {
                    ayarlarActivity.showToast("Kaydedildi. Şimdi \"Bağlantıyı dene\"ye basın.");
                    Map settings = obj instanceof Map ? (Map) obj : null;
                    // Without a map reply the toast still shows but the section is not rebuilt.
                    if (settings != null) {
                        ayarlarActivity.buildPaymentIntegrationSection(linearLayout, settings);
                        break;
                    }
                }
                break;
            case 3:
                AyarlarActivity.loadApiKeys(ayarlarActivity, linearLayout);
                break;
            case 4:
                if (!ayarlarActivity.isFinishing()) {
                    String newKey = String.valueOf(obj);
                    new AlertDialog.Builder(ayarlarActivity).setTitle("Yeni anahtarınız").setMessage("Şimdi kopyalayın; bu pencere kapanınca bir daha gösterilmez.\n\n".concat(newKey)).setPositiveButton("Kopyala", new DialogActionListener(ayarlarActivity, newKey, (byte) 1)).setNegativeButton("Kapat", null).show();
                    // Reloaded so the list picks up the key just created.
                    AyarlarActivity.loadApiKeys(ayarlarActivity, linearLayout);
                    break;
                }
                break;
            case 5:
                // The key list from this reply is kept in the PostRequest, which then also
                // receives the "cihaz_yetkim" reply for this device's Android id.
                PostRequest request = new PostRequest(ayarlarActivity, BaseActivity.asMapList(obj), linearLayout, (byte) 2);
                String androidId = DeviceApprovalDialogs.getAndroidId(ayarlarActivity);
                ApiClient3.call("cihaz_yetkim", new JSONObject().put("cihaz", androidId)).addCallback(request);
                break;
            default:
                if (!ayarlarActivity.isFinishing()) {
                    Map deletion = obj instanceof Map ? (Map) obj : null;
                    Object requestedAt = deletion != null ? deletion.get("zaman") : null;
                    // A recorded "zaman" means a deletion request is pending, so only its date is
                    // shown; otherwise the explanation and the delete button are added.
                    if (requestedAt != null) {
                        linearLayout.addView(BaseActivity.createTextView(ayarlarActivity, "Silme talebiniz " + BaseActivity.formatDate(requestedAt) + " tarihinde alındı; en geç 30 gün içinde işlenir. Vazgeçerseniz bize bildirin.", 13.0f, 0, false, 12));
                        break;
                    } else {
                        linearLayout.addView(ayarlarActivity.createInfoText(-7829368, "İşletme kaydınız, paket ve müşteri kayıtlarınız silinir; kuryelerin çalışma kayıtları yasal süre (10 yıl) boyunca saklanır. Talep 30 gün içinde işlenir."));
                        linearLayout.addView(ayarlarActivity.createButton("Hesabımı sil", Integer.valueOf(-4645860), new SettingsAction(ayarlarActivity, (byte) 1)));
                        break;
                    }
                }
                break;
        }
    } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
    }
}

// JSONObject.put declares a checked exception; it is rethrown unchanged.
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
}
}
