package com.ixnolia.yonetici;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccountRequest;
import unnamed.ActionTask2;
import unnamed.ActivityOptions;
import unnamed.ActivityStaticTask;
import unnamed.AsyncActionTask;
import unnamed.Attachment;
import unnamed.Callable2;
import unnamed.ContractLauncher;
import unnamed.DataLoader;
import unnamed.ImageLoadCallback;
import unnamed.ImageLoader;
import unnamed.JsonRequests;
import unnamed.JsonUtils;
import unnamed.Pair2;
import unnamed.PostRequest;
import unnamed.SafeLazy;
import unnamed.SiteActionHandler;
import unnamed.SiteActionTask;
import unnamed.SiteActionTask2;
import unnamed.SiteActionTask3;
import unnamed.SiteActivityCallback;
import unnamed.SitePhotoCallback;
import unnamed.SiteSettingsListener;
import unnamed.SiteStatusTask;
import unnamed.SiteToggleListener;
import unnamed.Task;
import unnamed.Transformer;

/** Firmanın web sitesi: kurulum, görünüm, iletişim, sipariş sınırı, platform bağlantıları, kendi site. */
public final class SiteActivity extends BaseActivity {

    // Platform adresleri: anahtar, ad, örnek adres
    public static final List PLATFORM_ROWS = Arrays.asList(
            new Attachment("trendyol", "Trendyol", "Sayfa adresi"),
            new Attachment("yemeksepeti", "Yemeksepeti", "Sayfa adresi"),
            new Attachment("getir", "Getir", "Sayfa adresi"),
            new Attachment("migros", "Migros", "Sayfa adresi"));
    /**
     * Filled once by the static block below. It holds a (key, name) pair for each row of
     * PLATFORM_ROWS; the sample-address column is left out.
     */
    public static final List PLATFORMS = new ArrayList();
    // Çağıranların aynı listeye verdiği öbür adlar
    public static final List DEFAULTS = PLATFORMS;
    /**
     * Every alias here is the same list object, so a change made through any one of these names
     * shows up under all of them.
     */
    public static final List PRODUCTS = PLATFORMS;
    public static final List entries = PLATFORMS;
    public static final List itemList = PLATFORMS;
    public static final List logoItems = PLATFORMS;
    public static final List siteItems = PLATFORMS;
    public static final List siteList = PLATFORMS;
    public static final List defaultFlag = PLATFORMS;

    static {
        // Static initializers run in textual order, so PLATFORM_ROWS is already built when this
        // loop runs.
        for (Object o : PLATFORM_ROWS) {
            Attachment row = (Attachment) o;
            PLATFORMS.add(new Pair2(row.first, row.second));
        }
    }

    public Map siteData;
    public Map setupInfo;
    public Map bulkInfo;
    public Map priceInfo;
    public Map orderLimit;
    public Map ownSite;
    public Map priceSyncResult;
    public List priceSyncDone;
    public List trendyolProducts;
    public List gelenPlatformlar;
    /**
     * Views and state below are kept across render() calls, which rebuild the whole container.
     * This lets text the user has typed survive a redraw.
     */
    public final List platformler = new ArrayList();
    public final Map theme = new LinkedHashMap();
    public final Map textFieldsByKey = new LinkedHashMap();
    /**
     * One field per platform key, created on the first edit-mode render. Its text is set only at
     * creation, so later redraws keep what the user typed.
     */
    public final Map platformFields = new HashMap();
    public final Map keyFields = new HashMap();
    public final ArrayList extraPlatforms = new ArrayList();

    public boolean ready;
    public boolean initialized;
    public boolean hasOwnSite;
    public boolean hidePlatforms;
    public boolean ownSiteLinked;
    // Platform sayfaları düzenleniyor (SiteActionHandler 13 açar, 21 ve kayıt kapatır)
    public boolean ownSiteRendered;
    public boolean ownSiteRequested;
    public boolean extraPlatformsLoaded;
    public boolean platformsExpanded;
    public boolean showAppearance;
    /**
     * Starts true. It is sent with every price trial and mirrored by the "Sitede olmayanları ekle"
     * checkbox.
     */
    public boolean addNewPlatforms = true;
    public int indirimYuzde;
    public int discountPercent;
    public String ownSiteError = "";
    public String pendingAction = "";
    public String pendingOperation = "";
    public String selectedPlatform = "trendyol";
    public String photoKey;
    public String uploadingKey;
    public Pair2 selectedProduct;
    /**
     * Null means the open/closed state is not known. render() shows the open/closed row only when
     * this is non-null.
     */
    Boolean kapali;

    public EditText phoneField;
    public EditText whatsappField;
    public EditText addressField;
    public TextView kmField;
    /**
     * Each SafeLazy builds its view on the first getValue(). After that the same instance is
     * reused on every render, which keeps its input.
     */
    public final SafeLazy maxOrdersField = new SafeLazy(new SiteActionHandler(this, (byte) 10));
    public final SafeLazy maxPerPhoneField = new SafeLazy(new SiteActionHandler(this, (byte) 16));
    public final SafeLazy shopDomainField = new SafeLazy(new SiteActionHandler(this, (byte) 26));
    public final SafeLazy priceField = new SafeLazy(new SiteActionTask3(this, (byte) 5));
    public final ContractLauncher pendingRequest = registerLauncher(new SitePhotoCallback(this, (byte) 0), new ActivityOptions((byte) 0));

    @Override
    public String getScreenTitle() {
        // A caller-supplied title wins. Without the "baslik" extra the default title is used.
        String baslik = getIntent().getStringExtra("baslik");
        return baslik != null ? baslik : "Web sitesi";
    }

    @Override
    public String getPath() { return "/panel/site"; }

    @Override
    public void loadContent() {
        // These fields are created once per load rather than in render(). render() only fills them
        // while they are empty, so typed text is not overwritten.
        phoneField = new EditText(this);
        phoneField.setHint("Telefon");
        whatsappField = new EditText(this);
        whatsappField.setHint("WhatsApp");
        addressField = new EditText(this);
        addressField.setHint("Adres");
        // Declared as TextView but built as an EditText. saveBulkSettings reads its text as the
        // delivery radius.
        kmField = new EditText(this);
        kmField.setHint("Teslimat yarıçapı (km)");
        loadAll(true);
    }

    /** Sitenin bütün bilgilerini yükler; first ise kendi site sorusu da. */
    public void loadAll(boolean first) {
        // All six requests go out at once and each callback fills its own part of the state.
        // Answers can arrive in any order, so render() must cope with any of those parts still
        // being null.
        post("firma_sitesi", new JSONObject(), new SiteActivityCallback(this, (byte) 5));
        post("firma_sitesi_kurulum", new JSONObject(), new SiteActivityCallback(this, (byte) 1));
        post("site_siparis_siniri", new JSONObject(), new SiteActivityCallback(this, (byte) 8));
        post("site_teslimat", new JSONObject(), new SiteActivityCallback(this, (byte) 9));
        post("site_durumu", new JSONObject(), new SiteActivityCallback(this, (byte) 10));
        post("site_platform_ayari", new JSONObject(), new SiteActivityCallback(this, (byte) 6));
        // The own-site query runs only on the first load. Reloads after a save pass false and
        // leave the own-site state as it is.
        if (first) {
            loadOwnSite();
        }
        // Set as soon as the requests are sent, before any answer has arrived.
        initialized = true;
    }

    public void loadOwnSite() {
        post("kendi_site", new JSONObject(), new SiteActivityCallback(this, (byte) 17));
    }

    public void applyData(Map data, boolean first) {
        siteData = data;
        render();
    }

    public void resetForm() {
        siteData = null;
        render();
    }

    public String getSiteId() { return firmCode(); }
    public String currentId() { return firmCode(); }

    // ---- gönderme ----

    /** Firmanın koduyla çağırır. */
    public void post(String name, JSONObject body, Transformer onResult) {
        // put() adds to the caller's JSONObject and returns that same object. A "firma" value
        // already in the body is replaced by firmCode().
        try {
            request(name, body.put("firma", firmCode()), onResult);
        } catch (JSONException e) {
            // put() with a string key and value gives no checked error in practice. Any
            // JSONException is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    /** Kenar işlevini firmanın koduyla çağırır; "hata"lı yanıtta ya da hatada iletiyi onError'a verir. */
    public void sendWithFirma(String name, JSONObject body, Transformer onResult, Transformer onError) {
        try {
            Task task = JsonRequests.post(name, body.put("firma", firmCode()));
            // The success listener also receives onError, because a successful call can still
            // carry a "hata" answer. The failure listener receives only onError.
            task.addOnSuccessListener(new PostRequest((Object) this, onError, onResult, (byte) 19));
            task.addOnFailureListener(new ActionTask2(this, onError, (byte) 2));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /** İşlevi çağırır; bitince then (yoksa "Kaydedildi."), sonra yayın durumu ve kurulum adımları yeniden okunur. */
    public static void postRequest(SiteActivity activity, String name, JSONObject body, Callable2 then, int defaults) {
        // When then is given, it replaces the default "Kaydedildi." toast.
        activity.post(name, body, result -> {
            if (then != null) {
                then.call();
            } else {
                activity.showToast("Kaydedildi.");
            }
            // Clearing kapali hides the open/closed row until the re-read of site_durumu below
            // answers.
            activity.kapali = null;
            // This follow-up uses callback 3, while loadAll uses callback 1 for the same call.
            activity.post("firma_sitesi_kurulum", new JSONObject(), new SiteActivityCallback(activity, (byte) 3));
            activity.post("site_durumu", new JSONObject(), new SiteActivityCallback(activity, (byte) 10));
            return null;
        });
    }

    public void saveTheme(Map values) {
        try {
            // The whole theme map goes in under "tema" as a draft edit, not as a published change.
            post("firma_sitesi_taslak_duzenle", new JSONObject().put("tema", new JSONObject(values)), new SiteActivityCallback(this, (byte) 15));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public void saveDraftPlatforms(JSONObject platforms) {
        try {
            post("firma_sitesi_taslak_duzenle", new JSONObject().put("platformlar", platforms), new SiteActivityCallback(this, (byte) 20));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /** Sitenin kapalı olup olmadığını teslimat yarıçapıyla birlikte kaydeder. */
    public void saveBulkSettings(boolean closed) {
        try {
            // The radius is read from kmField's current text and sent together with the requested
            // closed flag.
            JSONObject body = new JSONObject().put("kapali", closed).put("teslimKm", toDouble(kmField.getText().toString()));
            // The result must be a Map. Its "kapali" value, as stored by the server, is what goes
            // to callback 16.
            post("site_durumu_kaydet", body, result -> new SiteActivityCallback(this, (byte) 16).apply2(((Map) result).get("kapali")));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /** Okunan platform ürünlerinin fiyatları önce denenir (dene): önizleme SiteActivityCallback 18'e; uygulamak SiteActionHandler 15. */
    public void applyPlatformPrices(List changes) {
        // Both fields point to the same list. A non-null priceSyncDone is what makes render() show
        // the price preview and apply controls.
        priceSyncDone = changes;
        gelenPlatformlar = changes;
        try {
            // "dene" true only asks for a trial. The discount sent is the currently selected
            // indirimYuzde chip.
            post("platform_fiyatlari_uygula", new JSONObject().put("urunler", JsonUtils.toJsonValue(changes)).put("indirim", indirimYuzde)
                    .put("", addNewPlatforms).put("dene", true), new SiteActivityCallback(this, (byte) 18));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /** Görsel yüklendi ya da kaldırıldı; message hata yazısıdır (başarıda null). */
    public void onSaveDone(String message) {
        // Clearing uploadingKey returns the Logo button label from "Yükleniyor…" to normal.
        uploadingKey = null;
        showToast(message != null ? message : "Kaydedildi.");
        // A reload with false skips the own-site query.
        loadAll(false);
    }

    public void openPath(String path) {
        // The preview opens in WebPencereActivity, with the path in the "yol" extra and a fixed
        // title.
        startActivity(new Intent(this, WebPencereActivity.class).putExtra("yol", path).putExtra("baslik", "Önizleme"));
    }

    public void showToast(String text) { Toast.makeText(this, text, Toast.LENGTH_SHORT).show(); }
    public void showMessage(String text) { showToast(text); }
    /**
     * A message with only the "Tamam" button.
     */
    public void showInfo(String text) { confirm(text, "Tamam", new ActivityStaticTask((byte) 27)); }

    // ---- çizim ----

    /** Yayındaki sitenin açık/kapalı durumu (yayında değilse null). */
    public void renderOpenState(boolean closed) {
        kapali = closed;
        render();
    }

    public void refreshUi() { render(); }
    public void renderPlatforms() { render(); }

    public void showPlatforms(List list) { applyPlatformPrices(list); }
    public void showTrendyolProducts(List list) { applyPlatformPrices(list); }

    /** Listede olmayan bir platformun satırı: ad ve adres alanı. */
    public Pair2 createPlatformRow(String name, String address) {
        EditText nameField = new EditText(this);
        nameField.setHint("Platform adı");
        nameField.setText(name);
        EditText addressField = new EditText(this);
        addressField.setHint("Sayfa adresi");
        addressField.setText(address);
        return new Pair2(nameField, addressField);
    }

    public void render() {
        LinearLayout c = getContainer();
        // The container is cleared and rebuilt on every call. Any view kept in a field must be
        // detached from its old parent before it is added again.
        c.removeAllViews();
        if (siteData == null) {
            // ready tells "not set up yet" apart from "still loading". The rest of the screen is
            // drawn in both cases.
            c.addView(note(-7829368, ready ? "Site henüz kurulmadı." : "Yükleniyor…"));
        }
        if (kapali != null) {
            // Opening goes straight to SiteStatusTask. Closing first asks for confirmation,
            // because orders stop while the site is closed.
            c.addView(buttonRow(
                    createText(kapali ? "Site kapalı; sipariş alınmıyor." : "Site yayında.", 15.0f, kapali ? -4645860 : -16484265, true),
                    kapali ? button("Aç", null, new SiteStatusTask(this, true, (byte) 2))
                            : button("Kapat", null, () -> {
                                confirm("Site kapatılsın mı? Kapalıyken sipariş alınmaz.", "Kapat", new SiteActionHandler(this, (byte) 0));
                                return null;
                            })));
        }
        // Setup steps are shown, with copy and WhatsApp buttons, only when the setup answer has
        // "adimlar".
        if (setupInfo != null && setupInfo.get("adimlar") != null) {
            String adimlar = String.valueOf(setupInfo.get("adimlar"));
            c.addView(createText(adimlar, 13.0f, -9342598, false));
            c.addView(buttonRow(button("Adımları kopyala", null, new SiteActionTask(this, adimlar, (byte) 8)),
                    button("WhatsApp'ta gönder", null, new SiteActionTask(this, adimlar, (byte) 7))));
        }
        c.addView(buttonRow(button("Hazır kur", -16484265, new SiteActionHandler(this, (byte) 1)), button("Önizle", null, new SiteActionHandler(this, (byte) 2))));
        c.addView(buttonRow(button("Yayınla", -16484265, new SiteActionHandler(this, (byte) 3)), button("Kaldır", -4645860, new SiteActionHandler(this, (byte) 4))));
        // Taslak yoksa doğrudan, varsa sorarak ürünlere göre yeni taslak
        c.addView(button("Ürünlerime göre taslak hazırla", null, new SiteStatusTask(siteData == null || siteData.get("taslak") == null, this)));
        c.addView(button("Ürünleri sitede aç", null, new SiteActionHandler(this, (byte) 5)));

        c.addView(createText("İletişim", 16.0f, -15198181, true));
        // If "ayarlar" is missing or not a Map, an empty map is used and the fields below stay as
        // typed.
        Map ayarlar = siteData != null && siteData.get("ayarlar") instanceof Map ? (Map) siteData.get("ayarlar") : new HashMap();
        String[] keys = {"telefon", "whatsapp", "adres"};
        EditText[] fields = {phoneField, whatsappField, addressField};
        // keys and fields are parallel arrays: index i pairs telefon with phoneField, and so on.
        for (int i = 0; i < fields.length; i++) {
            // Boş alan kayıtlı değerle dolar; yazılan değişmez
            if (fields[i].getText().length() == 0 && ayarlar.get(keys[i]) != null) {
                fields[i].setText(String.valueOf(ayarlar.get(keys[i])));
            }
            // A View can have only one parent. addView would throw IllegalStateException if it
            // were still attached from the last render.
            detach(fields[i]);
            c.addView(fields[i]);
        }
        c.addView(button("Kaydet", null, new SiteActionHandler(this, (byte) 6)));
        detach(kmField);
        c.addView(kmField);
        // Açık/kapalı durumu olduğu gibi kalır
        c.addView(button("Yarıçapı kaydet", null, new SiteStatusTask(this, !Boolean.TRUE.equals(kapali), (byte) 0)));

        c.addView(createText("Sipariş sınırı", 16.0f, -15198181, true));
        c.addView(createText("Saatte en çok sipariş", 13.0f, -9342598, false));
        detach((View) maxOrdersField.getValue());
        c.addView((View) maxOrdersField.getValue());
        c.addView(createText("Bir telefondan en çok", 13.0f, -9342598, false));
        detach((View) maxPerPhoneField.getValue());
        c.addView((View) maxPerPhoneField.getValue());
        c.addView(button("Sınırı kaydet", null, new SiteActionTask3(this, (byte) 6)));
        CheckBox hidePhone = new CheckBox(this);
        hidePhone.setText("Telefonumu sitede gizle");
        hidePhone.setOnClickListener(new SiteSettingsListener(this, hidePhone, (byte) 0));
        c.addView(hidePhone);

        TextView appearance = createText((showAppearance ? "▾ " : "▸ ") + "Görünüm", 16.0f, -15198181, true);
        appearance.setOnClickListener(new SiteToggleListener(this, (byte) 1));
        c.addView(appearance);
        if (showAppearance) {
            c.addView(chipRow(chip("Sade", "sade".equals(theme.get("hazir")), new SiteActionTask(this, "sade", (byte) 2)),
                    chip("Canlı", "canli".equals(theme.get("hazir")), new SiteActionTask(this, "canli", (byte) 2)),
                    chip("Büyük yazı", "buyuk".equals(theme.get("boyut")), new SiteActionTask(this, "buyuk", (byte) 3))));
            c.addView(chipRow(chip("Liste", "liste".equals(theme.get("duzen")), new SiteActionHandler(this, (byte) 9)),
                    chip("Diğer düzen", "".equals(theme.get("duzen")), new SiteActionHandler(this, (byte) 11))));
            c.addView(buttonRow(button(uploadingKey != null && !uploadingKey.isEmpty() ? "Yükleniyor…" : "Logo", null, new SiteActionTask(this, "logo", (byte) 1)),
                    button("Kapak", null, new SiteActionTask(this, "kapak", (byte) 1))));
            // Yüklü logo ve kapak, kaldırma düğmesiyle
            for (String key : new String[]{"logo", "kapak"}) {
                // Only a String value counts as an uploaded image. A missing or null entry draws
                // nothing.
                if (theme.get(key) instanceof String) {
                    ImageView image = new ImageView(this);
                    // Thumbnails are a fixed 64 by 64 dp square.
                    image.setLayoutParams(new LinearLayout.LayoutParams(dp(64), dp(64)));
                    ImageLoader.load(new ImageLoadCallback(image, (byte) 3), (String) theme.get(key));
                    String ad = "logo".equals(key) ? "Logo" : "Kapak";
                    c.addView(buttonRow(image, button("logo".equals(key) ? "Logoyu kaldır" : "Kapağı kaldır", null,
                            new AsyncActionTask(this, ad, key, theme.get(key), (byte) 27))));
                }
            }
            CheckBox dark = new CheckBox(this);
            dark.setText("Koyu tema");
            // A missing or non-Boolean "koyu" leaves the box unchecked.
            dark.setChecked(Boolean.TRUE.equals(theme.get("koyu")));
            dark.setOnClickListener(new SiteSettingsListener(this, dark, (byte) 1));
            c.addView(dark);
            // The title and slogan fields are created once and kept in textFieldsByKey. They are
            // not filled from the theme map.
            for (String key : new String[]{"baslik", "slogan"}) {
                EditText field = (EditText) textFieldsByKey.get(key);
                if (field == null) {
                    field = new EditText(this);
                    field.setHint("baslik".equals(key) ? "Başlık" : "Slogan");
                    textFieldsByKey.put(key, field);
                }
                detach(field);
                c.addView(field);
            }
            c.addView(button("Görünümü kaydet", null, new SiteActionHandler(this, (byte) 12)));
        }

        TextView platforms = createText((platformsExpanded ? "▾ " : "▸ ") + "Platform sayfaları", 16.0f, -15198181, true);
        platforms.setOnClickListener(new SiteToggleListener(this, (byte) 0));
        c.addView(platforms);
        // A missing or non-Map "taslak" or "platformlar" falls back to empty maps, so both view
        // and edit modes see no saved pages.
        Map taslak = siteData != null && siteData.get("taslak") instanceof Map ? (Map) siteData.get("taslak") : new HashMap();
        Map kayitli = taslak.get("platformlar") instanceof Map ? (Map) taslak.get("platformlar") : new HashMap();
        // ownSiteRendered picks between two modes: this read-only list, or the edit form below.
        // Only one is ever drawn.
        if (platformsExpanded && !hidePlatforms && !ownSiteRendered) {
            // Kayıtlı sayfalar; dokununca açılır
            boolean bos = true;
            for (Object o : PLATFORM_ROWS) {
                Attachment row = (Attachment) o;
                String adres = toStringValue(kayitli.get(row.first));
                if (adres != null && !adres.isEmpty()) {
                    bos = false;
                    c.addView(buttonRow(createText(row.second + " · " + adres, 14.0f, -15198181, false), button("Aç", null, new SiteActionTask(this, adres, (byte) 5))));
                }
            }
            // Each "diger" entry must be a Map. Any entry clears the empty note, even one with no
            // address.
            for (Object o : toList(kayitli.get("diger"))) {
                Map diger = (Map) o;
                String adres = toStringValue(diger.get("adres"));
                bos = false;
                c.addView(buttonRow(createText(textOrEmpty(diger.get("")) + " · " + adres, 14.0f, -15198181, false), button("Aç", null, new SiteActionTask(this, adres, (byte) 5))));
            }
            if (bos) {
                c.addView(note(-7829368, "Platform sayfası eklenmedi."));
            }
            c.addView(buttonRow(button("Düzenle", null, new SiteActionHandler(this, (byte) 13)), button("Bölümleri gizle", null, new SiteActionHandler(this, (byte) 20))));
        }
        if (platformsExpanded && !hidePlatforms && ownSiteRendered) {
            // Extra rows are built from the saved draft once per edit session, so added or edited
            // rows survive redraws. Until extraPlatformsLoaded is cleared, the draft is not read
            // again.
            if (!extraPlatformsLoaded) {
                // Öbür platformların satırları kayıtlı taslaktan
                extraPlatformsLoaded = true;
                extraPlatforms.clear();
                for (Object o : toList(kayitli.get("diger"))) {
                    extraPlatforms.add(createPlatformRow(textOrEmpty(((Map) o).get("")), textOrEmpty(((Map) o).get("adres"))));
                }
            }
            for (Object o : PLATFORM_ROWS) {
                Attachment row = (Attachment) o;
                EditText field = (EditText) platformFields.get(row.first);
                if (field == null) {
                    field = new EditText(this);
                    field.setHint(row.second + " · " + row.third);
                    field.setText(toStringValue(kayitli.get(row.first)));
                    platformFields.put(row.first, field);
                }
                detach(field);
                c.addView(field);
            }
            for (Object o : extraPlatforms) {
                Pair2 pair = (Pair2) o;
                detach((View) pair.first);
                detach((View) pair.second);
                // In each pair, first is the name field and second is the address field, shown
                // side by side.
                c.addView(buttonRow((View) pair.first, (View) pair.second));
            }
            c.addView(buttonRow(button("Platform ekle", null, new SiteActionHandler(this, (byte) 18)), button("Kaydet", -16484265, new SiteActionHandler(this, (byte) 19)),
                    button("Vazgeç", null, new SiteActionHandler(this, (byte) 21))));
            for (int i = 0; i < platformler.size(); i++) {
                // Each delete button captures its index when it is drawn. A redraw after a delete
                // gives the remaining rows fresh indices.
                c.addView(buttonRow(createText(String.valueOf(platformler.get(i)), 14.0f, -15198181, false), button("Sil", -4645860, new SiteActionTask2(this, i, (byte) 0))));
            }
        }

        c.addView(createText("Platform fiyatları", 16.0f, -15198181, true));
        // Only 0, 5 and 10 percent are offered as discounts.
        c.addView(chipRow(chip("%0", indirimYuzde == 0, new SiteActionTask2(this, 0, (byte) 1)),
                chip("%5", indirimYuzde == 5, new SiteActionTask2(this, 5, (byte) 1)),
                chip("%10", indirimYuzde == 10, new SiteActionTask2(this, 10, (byte) 1))));
        // Kept equal to indirimYuzde after every render.
        discountPercent = indirimYuzde;
        // Trendyol bağlantısı Ayarlar › Bağlantılar'dadır
        c.addView(buttonRow(button("Trendyol menüsünü oku", null, new SiteActionHandler(this, (byte) 14)), button("Bağlantılar", null, new SiteActionHandler(this, (byte) 22))));
        if (priceSyncDone != null) {
            c.addView(note(-9342598, priceSyncDone.size() + " ürün okundu."));
            // Denemenin önizlemesi: değişecek fiyatlar ve eklenecek ürünler (SiteActivityCallback 12 gibi okunur)
            if (priceSyncResult != null) {
                for (Object o : toList(priceSyncResult.get("degisen"))) {
                    Map d = (Map) o;
                    c.addView(note(0, d.get("ad") + ": " + formatMoney(d.get("eski")) + " → " + formatMoney(d.get("fiyat"))));
                }
                // The two counts come from two different lists in the same trial result.
                c.addView(note(-9342598, toList(priceSyncResult.get("degisen")).size() + " ürünün fiyatı değişecek, " + toList(priceSyncResult.get("")).size() + " ürün eklenecek."));
            }
            CheckBox addNew = new CheckBox(this);
            addNew.setText("Sitede olmayanları ekle");
            // The checkbox is recreated on each render and takes its state from addNewPlatforms.
            addNew.setChecked(addNewPlatforms);
            addNew.setOnClickListener(new SiteSettingsListener(this, addNew, (byte) 2));
            c.addView(addNew);
            c.addView(button("Fiyatları uygula", -16484265, new SiteActionHandler(this, (byte) 15)));
        }
        // Only three of the four platforms in PLATFORM_ROWS are offered here.
        c.addView(chipRow(chip("Trendyol", "trendyol".equals(selectedPlatform), new SiteActionTask(this, "trendyol", (byte) 4)),
                chip("Yemeksepeti", "yemeksepeti".equals(selectedPlatform), new SiteActionTask(this, "yemeksepeti", (byte) 4)),
                chip("Getir", "getir".equals(selectedPlatform), new SiteActionTask(this, "getir", (byte) 4))));
        // Karşılaştırma fiyatı verilecek ürün, sitenin ürünlerinden seçilir
        ArrayList urunler = new ArrayList();
        for (Object o : toList(siteData != null ? siteData.get("urunler") : null)) {
            // Each pair is (product id, product name as text). A missing name shows as "null".
            urunler.add(new Pair2(((Map) o).get("id"), String.valueOf(((Map) o).get("ad"))));
        }
        if (!urunler.isEmpty()) {
            c.addView(button(selectedProduct == null ? "Ürün seç" : "Başka ürün seç", null, new DataLoader(this, urunler, (byte) 13)));
        }
        if (selectedProduct != null) {
            c.addView(note(-9342598, String.valueOf(selectedProduct.second)));
            detach((View) priceField.getValue());
            c.addView((View) priceField.getValue());
            c.addView(button("Karşılaştırma fiyatını kaydet", null, new SiteActionHandler(this, (byte) 17)));
        }

        c.addView(createText("Kendi siteniz", 16.0f, -15198181, true));
        // An own-site error is shown above whichever own-site state follows.
        if (!ownSiteError.isEmpty()) {
            c.addView(note(-4645860, ownSiteError));
        }
        // There are three exclusive states: a domain is linked, a domain is being asked for, or
        // the first yes/no question.
        if (ownSite != null && ownSite.get("alanAdi") != null) {
            String alanAdi = String.valueOf(ownSite.get("alanAdi"));
            c.addView(note(-16484265, alanAdi));
            c.addView(buttonRow(button("Siteyi aç", null, new SiteActionTask(this, alanAdi, (byte) 6)), button("Kaydı sil", -4645860, new SiteActionTask3(this, (byte) 4))));
            // Sitenin altyapısının istediği izin anahtarları (tür.anahtar alanlarında)
            Map alanlar = ownSite.get("alanlar") instanceof Map ? (Map) ownSite.get("alanlar") : null;
            String tur = String.valueOf(ownSite.get("platform"));
            if (alanlar != null && ownSiteLinked) {
                List girdiler = new ArrayList();
                // Each key field is stored under "type.key", so types that use the same key name
                // still get separate fields. For example, type p with key k is stored under "p.k".
                for (Object o : alanlar.entrySet()) {
                    Map.Entry alan = (Map.Entry) o;
                    girdiler.add(new Pair2(alan.getKey(), alan.getValue()));
                    EditText field = (EditText) keyFields.get(tur + "." + alan.getKey());
                    if (field == null) {
                        field = new EditText(this);
                        field.setHint(String.valueOf(alan.getValue()));
                        keyFields.put(tur + "." + alan.getKey(), field);
                    }
                    detach(field);
                    c.addView(field);
                }
                // While pendingAction is non-empty, the label switches to "Bekleniyor…". The
                // entries are passed as (key, label) pairs together with the type.
                c.addView(buttonRow(button(pendingAction.isEmpty() ? "Anahtarları kaydet" : "Bekleniyor…", -16484265, new AccountRequest(girdiler, this, tur, (byte) 3)),
                        button("Vazgeç", null, new SiteActionTask3(this, (byte) 1))));
            } else if (alanlar != null) {
                c.addView(button("Anahtarları gir", null, new SiteActionHandler(this, (byte) 28)));
            }
        } else if (ownSiteRequested || hasOwnSite) {
            detach((View) shopDomainField.getValue());
            c.addView((View) shopDomainField.getValue());
            c.addView(buttonRow(button(pendingAction.isEmpty() ? "Bağla" : "Bekleniyor…", -16484265, new SiteActionHandler(this, (byte) 29)), button("Vazgeç", null, new SiteActionTask3(this, (byte) 0))));
        } else {
            c.addView(buttonRow(button("Kendi sitem var", null, new SiteActionTask3(this, (byte) 3)), button("Yok", null, new SiteActionTask3(this, (byte) 2))));
        }
    }

    /**
     * This assumes the parent is a LinearLayout. Any other parent type would throw
     * ClassCastException here.
     */
    static void detach(View view) {
        if (view.getParent() != null) {
            ((LinearLayout) view.getParent()).removeView(view);
        }
    }
}
