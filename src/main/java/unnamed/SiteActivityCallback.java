/*
 * Routes asynchronous results back into SiteActivity. Each instance carries a type code fixed at
 * construction, and apply2 switches on it to store the result in activity fields, fill views, show
 * toasts, and re-render or reload. Most branches treat a non-Map result as null. Branches 6, 21
 * and 24 cast to Map directly, and branches 14, 22, 23 and 25 cast to String. Branch 17 and the
 * default branch start follow-up requests through send with a new callback, so one reply can
 * trigger a chain of them.
 */
package unnamed;

import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.SiteActivity;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class SiteActivityCallback implements Transformer {
    /**
     * Selects the switch branch. Codes 0–25 have their own cases, and any other code, including
     * the 26 that branch 17 creates, goes to the default branch.
     */
    public final byte type;
    public final SiteActivity activity;

    public SiteActivityCallback(SiteActivity activity, byte b) {
        this.type = b;
        this.activity = activity;
    }

    /**
     * Every branch returns the same unit value, so callers get nothing back and all effects land
     * on the activity.
     */
    @Override // unnamed.Transformer
    public final Object apply2(Object result) {
        Object unit = UnitValue.INSTANCE;
        switch (this.type) {
            case 0:
                // Clears the own-site error before reloading, so a stale message is not shown
                // during the reload.
                this.activity.ownSiteError = "";
                this.activity.loadOwnSite();
                return unit;
            case 1:
                // Branches 1 to 3 do the same thing: store a Map result as setupInfo, or null
                // otherwise, then re-render.
                this.activity.setupInfo = result instanceof Map ? (Map) result : null;
                this.activity.render();
                return unit;
            case 2:
                this.activity.setupInfo = result instanceof Map ? (Map) result : null;
                this.activity.render();
                return unit;
            case 3:
                this.activity.setupInfo = result instanceof Map ? (Map) result : null;
                this.activity.render();
                return unit;
            case 4:
                SiteActivity siteActivity = this.activity;
                Map map = siteActivity.bulkInfo;
                // Both the stored bulkInfo and a non-Map result fall back to EmptyMap before
                // MapFactory.plus, so neither side passed to plus is null.
                if (map == null) {
                    map = EmptyMap.INSTANCE;
                }
                Map added = result instanceof Map ? (Map) result : null;
                siteActivity.bulkInfo = MapFactory.plus(map, added != null ? added : EmptyMap.INSTANCE);
                siteActivity.render();
                return unit;
            case 5:
                // Only the logo and kapak keys are copied from taslak.tema into theme. A missing
                // key is still written with a null value. For example, tema {logo: x} gives logo =
                // x and kapak = null.
                Map siteMap = result instanceof Map ? (Map) result : null;
                if (siteMap != null) {
                    SiteActivity siteActivity2 = this.activity;
                    siteActivity2.siteData = siteMap;
                    Object draftValue = siteMap.get("taslak");
                    Map draftMap = draftValue instanceof Map ? (Map) draftValue : null;
                    Object themeValue = draftMap != null ? draftMap.get("tema") : null;
                    Map themeMap = themeValue instanceof Map ? (Map) themeValue : null;
                    for (String str : (List<String>) ListUtils.listOf(new String[]{"logo", "kapak"})) {
                        siteActivity2.theme.put(str, themeMap != null ? themeMap.get(str) : null);
                    }
                }
                // Re-rendering happens even when the result was not a Map and siteData was left
                // unchanged.
                this.activity.render();
                return unit;
            case 6:
                Map priceMap = (Map) result;
                // hidePlatforms is true only when platformFiyat is exactly Boolean.FALSE. A
                // missing key or a null result gives false.
                this.activity.hidePlatforms = priceMap != null ? Intrinsics.areEqual(priceMap.get("platformFiyat"), Boolean.FALSE) : false;
                this.activity.render();
                return unit;
            case 7:
                this.activity.priceInfo = result instanceof Map ? (Map) result : null;
                this.activity.render();
                return unit;
            case 8:
                Map limitMap = result instanceof Map ? (Map) result : null;
                this.activity.orderLimit = limitMap;
                if (limitMap != null) {
                    ((EditText) this.activity.maxOrdersField.getValue()).setText(String.valueOf((int) BaseActivity.toDouble(limitMap.get("saatlik"))));
                    ((EditText) this.activity.maxPerPhoneField.getValue()).setText(String.valueOf((int) BaseActivity.toDouble(limitMap.get("telefon"))));
                }
                this.activity.render();
                return unit;
            case 9:
                Map bulkMap = result instanceof Map ? (Map) result : null;
                this.activity.bulkInfo = bulkMap;
                if (bulkMap != null) {
                    TextView kmView = this.activity.kmField;
                    // An unset kmField throws before any text is written.
                    if (kmView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("");
                        throw null;
                    }
                    double d = BaseActivity.toDouble(bulkMap.get("teslimKm"));
                    // Whole values drop the decimal part, so 15.0 shows as "15", while 15.5 stays
                    // "15.5".
                    kmView.setText(d % 1.0d == 0.0d ? String.valueOf((long) d) : String.valueOf(d));
                }
                this.activity.render();
                return unit;
            case 10:
                List list = SiteActivity.PLATFORMS;
                Map stateMap = result instanceof Map ? (Map) result : null;
                // Only a published site (yayinda TRUE) updates the open/closed display, and this
                // branch never calls render.
                if (stateMap != null && Intrinsics.areEqual(stateMap.get("yayinda"), Boolean.TRUE)) {
                    this.activity.renderOpenState(Intrinsics.areEqual(stateMap.get("kapali"), Boolean.TRUE));
                    return unit;
                }
                return unit;
            case 11:
                this.activity.ownSiteLinked = false;
                this.activity.loadOwnSite();
                return unit;
            case 12:
                Map syncMap = result instanceof Map ? (Map) result : null;
                // The counts come from the lengths of the two lists in the reply, with a null map
                // counting as zero. The sync fields are cleared before the full reload.
                this.activity.showToast(BaseActivity.toList(syncMap != null ? syncMap.get("degisen") : null).size() + " ürünün fiyatı güncellendi, " + BaseActivity.toList(syncMap != null ? syncMap.get("") : null).size() + " ürün eklendi.");
                this.activity.priceSyncResult = null;
                this.activity.priceSyncDone = null;
                this.activity.loadAll(false);
                return unit;
            case 13:
                this.activity.showToast("Taslağa kaydedildi; önizleyin, beğenirseniz Yayınla'ya basın.");
                this.activity.loadAll(false);
                return unit;
            case 14:
                SiteActivity siteActivity3 = this.activity;
                String savedMessage = (String) result;
                List list2 = SiteActivity.PLATFORMS;
                siteActivity3.onSaveDone(savedMessage);
                return unit;
            case 15:
                this.activity.showToast("Görünüm taslağa kaydedildi.");
                return unit;
            case 16:
                // The toast text depends on result being exactly Boolean.TRUE.
                Intrinsics.areEqual(result, Boolean.TRUE);
                this.activity.showToast(Intrinsics.areEqual(result, Boolean.TRUE) ? "Site kapandı; sipariş alınmıyor." : "");
                // An initialized screen reloads its data; otherwise the form is reset.
                if (this.activity.initialized) {
                    this.activity.loadAll(false);
                } else {
                    this.activity.resetForm();
                }
                return unit;
            case 17:
                this.activity.ownSite = result instanceof Map ? (Map) result : null;
                // Stores the own-site reply, then asks the own-site question. The reply goes to
                // type 26, which the default branch handles.
                SiteActivityCallback siteActivityCallback = new SiteActivityCallback(this.activity, (byte) 26);
                JSONObject jSONObject = new JSONObject();
                this.activity.send("kendi_site_sorusu", jSONObject, siteActivityCallback);
                return unit;
            case 18:
                this.activity.priceSyncResult = result instanceof Map ? (Map) result : null;
                this.activity.render();
                return unit;
            case 19:
                this.activity.orderLimit = result instanceof Map ? (Map) result : null;
                this.activity.showToast("Kaydedildi.");
                this.activity.render();
                return unit;
            case 20:
                Map savedMap = result instanceof Map ? (Map) result : null;
                Object savedDraft = savedMap != null ? savedMap.get("taslak") : null;
                Map savedDraftMap = savedDraft instanceof Map ? (Map) savedDraft : null;
                Object platformsValue = savedDraftMap != null ? savedDraftMap.get("platformlar") : null;
                Map platformsMap = platformsValue instanceof Map ? (Map) platformsValue : null;
                // These flags are cleared before the reload so the own-site and extra-platform
                // sections are built again.
                this.activity.ownSiteRendered = false;
                this.activity.extraPlatformsLoaded = false;
                // Each platform field is refilled from the saved draft's platformlar. Keys with no
                // field are skipped, and a missing value writes an empty string.
                for (Pair2 pair : (List<Pair2>) SiteActivity.PLATFORMS) {
                    String key = (String) pair.first;
                    TextView platformView = (EditText) this.activity.platformFields.get(key);
                    if (platformView != null) {
                        String stringValue = BaseActivity.toStringValue(platformsMap != null ? platformsMap.get(key) : null);
                        if (stringValue == null) {
                            stringValue = "";
                        }
                        platformView.setText(stringValue);
                    }
                }
                boolean hidden = platformsMap != null ? Intrinsics.areEqual(platformsMap.get(""), Boolean.TRUE) : false;
                this.activity.showToast(hidden ? "Kaydedildi: platform bölümleri gizlendi." : "Taslağa kaydedildi; Yayınla'ya basınca sitede görünür.");
                // siteData is replaced only when the reply actually contains a draft, so a partial
                // reply keeps the previous site data.
                if (savedMap != null && savedMap.containsKey("taslak")) {
                    this.activity.siteData = savedMap;
                }
                this.activity.loadAll(false);
                return unit;
            case 21:
                Map checkMap = (Map) result;
                this.activity.pendingAction = "";
                // A kendi_site reply gives one of two messages depending on the wordpress flag.
                // Any other reply clears the error.
                this.activity.ownSiteError = Intrinsics.areEqual(checkMap.get(""), "kendi_site") ? Intrinsics.areEqual(checkMap.get("wordpress"), Boolean.TRUE) ? "Siteniz WordPress ile yapılmış ama mağaza eklentisi yok; bağlanamıyor." : "Siteniz bağlanabilen bir altyapıda değil." : "";
                this.activity.ownSiteRequested = false;
                ((EditText) this.activity.shopDomainField.getValue()).setText("");
                this.activity.loadOwnSite();
                return unit;
            case 22:
                SiteActivity siteActivity4 = this.activity;
                String errorMessage = (String) result;
                siteActivity4.pendingAction = "";
                siteActivity4.render();
                Toast.makeText(siteActivity4, errorMessage, Toast.LENGTH_LONG).show();
                return unit;
            case 23:
                this.activity.onSaveDone((String) result);
                return unit;
            case 24:
                Map connectMap = (Map) result;
                this.activity.pendingAction = "";
                // Only a reply whose durum is bagli counts as connected. Otherwise this branch
                // just reloads the own-site state.
                if (Intrinsics.areEqual(connectMap.get("durum"), "bagli")) {
                    StringBuilder builder = new StringBuilder("Siteniz bağlandı");
                    int productCount = (int) BaseActivity.toDouble(connectMap.get("urunSayisi"));
                    // A product count of zero or less is left out, so the count part is added
                    // through Errors.surround only when positive.
                    Integer count = productCount > 0 ? Integer.valueOf(productCount) : null;
                    this.activity.ownSiteError = StringHelpers.appendAndJoin(builder, count != null ? Errors.surround(count.intValue(), " (", "") : "", ". Yapay zekâ artık ürün ve fiyatları onayınızla orada da değiştirir.");
                    Collection fields = this.activity.keyFields.values();
                    // Entered key fields are cleared once the connection succeeds.
                    for (EditText field : (Collection<EditText>) fields) {
                        field.setText("");
                    }
                    this.activity.showToast(this.activity.ownSiteError);
                }
                this.activity.loadOwnSite();
                return unit;
            case 25:
                SiteActivity siteActivity5 = this.activity;
                String rejectMessage = (String) result;
                siteActivity5.pendingAction = "";
                // The pattern is anchored at the start, so only a leading "Site reddetti:" and the
                // whitespace after it are rewritten. For example, "Site reddetti:  bad" becomes
                // "Site anahtarı kabul etmedi: bad".
                Pattern pattern = Pattern.compile("^Site reddetti:\\s*");
                String replaced = pattern.matcher(rejectMessage).replaceAll("Site anahtarı kabul etmedi: ");
                Toast.makeText(siteActivity5, replaced, Toast.LENGTH_LONG).show();
                siteActivity5.loadOwnSite();
                return unit;
            default:
                Map ownSiteMap = result instanceof Map ? (Map) result : null;
                // Handles type 26 from branch 17. It marks the screen ready, renders, then
                // requests the setup info, which branch 2 stores and renders.
                this.activity.hasOwnSite = ownSiteMap != null ? Intrinsics.areEqual(ownSiteMap.get(""), Boolean.TRUE) : false;
                this.activity.ready = true;
                this.activity.render();
                SiteActivityCallback siteActivityCallback2 = new SiteActivityCallback(this.activity, (byte) 2);
                JSONObject jSONObject2 = new JSONObject();
                this.activity.send("firma_sitesi_kurulum", jSONObject2, siteActivityCallback2);
                return unit;
        }
    }
}
