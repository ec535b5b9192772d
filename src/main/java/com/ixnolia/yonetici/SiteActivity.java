package com.ixnolia.yonetici;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityOptions;
import unnamed.Attachment;
import unnamed.Callable2;
import unnamed.ContractLauncher;
import unnamed.Pair2;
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
import unnamed.Transformer;

/** Firmanın web sitesi: kurulum, görünüm, iletişim, sipariş sınırı, platform bağlantıları, kendi site. */
public final class SiteActivity extends BaseActivity {

    // Platform adresleri: anahtar, ad, örnek adres
    public static final List PLATFORM_ROWS = Arrays.asList(
            new Attachment("trendyol", "Trendyol", "Sayfa adresi"),
            new Attachment("yemeksepeti", "Yemeksepeti", "Sayfa adresi"),
            new Attachment("getir", "Getir", "Sayfa adresi"),
            new Attachment("migros", "Migros", "Sayfa adresi"));
    public static final List PLATFORMS = new ArrayList();
    // Çağıranların aynı listeye verdiği öbür adlar
    public static final List DEFAULTS = PLATFORMS;
    public static final List PRODUCTS = PLATFORMS;
    public static final List entries = PLATFORMS;
    public static final List itemList = PLATFORMS;
    public static final List logoItems = PLATFORMS;
    public static final List siteItems = PLATFORMS;
    public static final List siteList = PLATFORMS;
    public static final List defaultFlag = PLATFORMS;

    static {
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
    public final List platformler = new ArrayList();
    public final Map theme = new LinkedHashMap();
    public final Map textFieldsByKey = new LinkedHashMap();
    public final Map platformFields = new HashMap();
    public final Map keyFields = new HashMap();
    public final ArrayList extraPlatforms = new ArrayList();

    public boolean ready;
    public boolean initialized;
    public boolean hasOwnSite;
    public boolean hidePlatforms;
    public boolean ownSiteLinked;
    public boolean ownSiteRendered;
    public boolean ownSiteRequested;
    public boolean extraPlatformsLoaded;
    public boolean platformsExpanded;
    public boolean showAppearance;
    public boolean addNewPlatforms = true;
    public int indirimYuzde;
    public int discountPercent;
    public String ownSiteError = "";
    public String pendingAction = "";
    public String pendingOperation = "";
    public String selectedPlatform = "trendyol";
    public String logoKey;
    public String photoKey;
    public String uploadingKey;
    public Pair2 selectedProduct;
    Boolean kapali;

    public EditText phoneField;
    public EditText whatsappField;
    public EditText addressField;
    public TextView kmField;
    public final SafeLazy maxOrdersField = new SafeLazy(() -> numberField("Saatte en çok sipariş"));
    public final SafeLazy maxPerPhoneField = new SafeLazy(() -> numberField("Bir telefondan en çok"));
    public final SafeLazy shopDomainField = new SafeLazy(new SiteActionHandler(this, (byte) 26));
    public final SafeLazy priceField = new SafeLazy(new SiteActionTask3(this, (byte) 5));
    public final ContractLauncher pendingRequest = registerLauncher(new SitePhotoCallback(this, (byte) 0), new ActivityOptions((byte) 0));

    EditText numberField(String hint) {
        EditText field = new EditText(this);
        field.setHint(hint);
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        return field;
    }

    @Override
    public String getScreenTitle() {
        String baslik = getIntent().getStringExtra("baslik");
        return baslik != null ? baslik : "Web sitesi";
    }

    @Override
    public String getPath() { return "/panel/site"; }

    @Override
    public void loadContent() {
        phoneField = new EditText(this);
        phoneField.setHint("Telefon");
        whatsappField = new EditText(this);
        whatsappField.setHint("WhatsApp");
        addressField = new EditText(this);
        addressField.setHint("Adres");
        kmField = new EditText(this);
        kmField.setHint("Teslimat yarıçapı (km)");
        loadAll(true);
    }

    /** Sitenin bütün bilgilerini yükler; first ise kendi site sorusu da. */
    public void loadAll(boolean first) {
        post("firma_sitesi", new JSONObject(), new SiteActivityCallback(this, (byte) 5));
        post("firma_sitesi_kurulum", new JSONObject(), new SiteActivityCallback(this, (byte) 1));
        post("site_siparis_siniri", new JSONObject(), new SiteActivityCallback(this, (byte) 8));
        post("site_teslimat", new JSONObject(), new SiteActivityCallback(this, (byte) 9));
        post("site_durumu", new JSONObject(), new SiteActivityCallback(this, (byte) 10));
        if (first) {
            loadOwnSite();
        }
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
        try {
            request(name, body.put("firma", firmCode()), onResult);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /** Kenar işlevini firmanın koduyla çağırır; hatada iletiyi onError'a verir. */
    public void sendWithFirma(String name, JSONObject body, Transformer onResult, Transformer onError) {
        try {
            unnamed.JsonRequests.post(name, body.put("firma", firmCode()))
                    .addOnSuccess(onResult::apply2)
                    .addOnFailure(e -> onError.apply2(e.getMessage() != null ? e.getMessage() : "Bağlanamadı."));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /** İşlevi çağırır; bitince then (yoksa "Kaydedildi."). */
    public static void postRequest(SiteActivity activity, String name, JSONObject body, Callable2 then, int defaults) {
        activity.post(name, body, result -> {
            if (then != null) {
                return then.call();
            }
            activity.showToast("Kaydedildi.");
            return null;
        });
    }

    public void saveTheme(Map values) {
        try {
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

    /** Siteyi açar ya da kapatır, teslimat yarıçapıyla birlikte. */
    public void saveBulkSettings(boolean open) {
        try {
            JSONObject body = new JSONObject().put("kapali", !open).put("teslimKm", toDouble(kmField.getText().toString()));
            post("site_durumu_kaydet", body, result -> new SiteActivityCallback(this, (byte) 16).apply2(((Map) result).get("kapali")));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public void applyPlatformPrices(List changes) {
        try {
            JSONObject body = new JSONObject().put("degisen", new JSONArray(changes)).put("indirim", discountPercent).put("dene", false);
            post("platform_fiyatlari_uygula", body, new SiteActivityCallback(this, (byte) 12));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public void onSaveDone(String message) {
        showToast(message);
        loadAll(false);
    }

    public void openPath(String path) {
        startActivity(new Intent(this, WebPencereActivity.class).putExtra("yol", path).putExtra("baslik", "Önizleme"));
    }

    public void showToast(String text) { Toast.makeText(this, text, Toast.LENGTH_SHORT).show(); }
    public void showMessage(String text) { showToast(text); }
    public void showInfo(String text) { confirm(text, "Tamam", () -> null); }

    // ---- çizim ----

    /** Yayındaki sitenin açık/kapalı durumu (yayında değilse null). */
    public void renderOpenState(boolean closed) {
        kapali = closed;
        render();
    }

    public void refreshUi() { render(); }
    public void renderPlatforms() { render(); }

    public void showPlatforms(List list) {
        gelenPlatformlar = list;
        render();
    }

    public void showTrendyolProducts(List list) {
        priceSyncDone = list;
        render();
    }

    public EditText createPlatformRow(String name, String address) {
        EditText field = new EditText(this);
        field.setHint(name);
        field.setText(address);
        return field;
    }

    public void render() {
        LinearLayout c = getContainer();
        c.removeAllViews();
        if (siteData == null) {
            c.addView(note(-7829368, ready ? "Site henüz kurulmadı." : "Yükleniyor…"));
        }
        if (kapali != null) {
            c.addView(buttonRow(
                    createText(kapali ? "Site kapalı; sipariş alınmıyor." : "Site yayında.", 15.0f, kapali ? -4645860 : -16484265, true),
                    button(kapali ? "Aç" : "Kapat", null, new SiteStatusTask(this, kapali, (byte) 0))));
        }
        if (setupInfo != null && setupInfo.get("adimlar") != null) {
            c.addView(createText(String.valueOf(setupInfo.get("adimlar")), 13.0f, -9342598, false));
        }
        c.addView(buttonRow(button("Hazır kur", -16484265, new SiteActionHandler(this, (byte) 1)), button("Önizle", null, new SiteActionHandler(this, (byte) 2))));
        c.addView(buttonRow(button("Yayınla", -16484265, new SiteActionHandler(this, (byte) 3)), button("Kaldır", -4645860, new SiteActionHandler(this, (byte) 4))));
        // Taslak yoksa doğrudan, varsa sorarak ürünlere göre yeni taslak
        c.addView(button("Ürünlerime göre taslak hazırla", null, new SiteStatusTask(siteData == null || siteData.get("taslak") == null, this)));
        c.addView(button("Ürünleri sitede aç", null, new SiteActionHandler(this, (byte) 5)));

        c.addView(createText("İletişim", 16.0f, -15198181, true));
        Map ayarlar = siteData != null && siteData.get("ayarlar") instanceof Map ? (Map) siteData.get("ayarlar") : new HashMap();
        String[] keys = {"telefon", "whatsapp", "adres"};
        EditText[] fields = {phoneField, whatsappField, addressField};
        for (int i = 0; i < fields.length; i++) {
            // Boş alan kayıtlı değerle dolar; yazılan değişmez
            if (fields[i].getText().length() == 0 && ayarlar.get(keys[i]) != null) {
                fields[i].setText(String.valueOf(ayarlar.get(keys[i])));
            }
            detach(fields[i]);
            c.addView(fields[i]);
        }
        c.addView(button("Kaydet", null, new SiteActionHandler(this, (byte) 6)));
        detach(kmField);
        c.addView(kmField);

        c.addView(createText("Sipariş sınırı", 16.0f, -15198181, true));
        detach((View) maxOrdersField.getValue());
        c.addView((View) maxOrdersField.getValue());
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
            c.addView(buttonRow(button(uploadingKey != null && !uploadingKey.isEmpty() ? "Yükleniyor…" : "Logo", null, new SiteActionTask(this, "logo", (byte) 1)),
                    button("Kapak", null, new SiteActionTask(this, "kapak", (byte) 1))));
            CheckBox dark = new CheckBox(this);
            dark.setText("Koyu tema");
            dark.setChecked(Boolean.TRUE.equals(theme.get("koyu")));
            dark.setOnClickListener(new SiteSettingsListener(this, dark, (byte) 1));
            c.addView(dark);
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
        if (platformsExpanded && !hidePlatforms) {
            for (Object o : PLATFORM_ROWS) {
                Attachment row = (Attachment) o;
                EditText field = (EditText) platformFields.get(row.first);
                if (field == null) {
                    field = new EditText(this);
                    field.setHint(row.second + " · " + row.third);
                    platformFields.put(row.first, field);
                }
                detach(field);
                c.addView(field);
            }
            for (Object o : extraPlatforms) {
                Pair2 pair = (Pair2) o;
                detach((View) pair.first);
                detach((View) pair.second);
                c.addView(buttonRow((View) pair.first, (View) pair.second));
            }
            c.addView(buttonRow(button("Platform ekle", null, new SiteActionHandler(this, (byte) 18)), button("Kaydet", -16484265, new SiteActionHandler(this, (byte) 19))));
            for (int i = 0; i < platformler.size(); i++) {
                c.addView(buttonRow(createText(String.valueOf(platformler.get(i)), 14.0f, -15198181, false), button("Sil", -4645860, new SiteActionTask2(this, i, (byte) 0))));
            }
        }

        c.addView(createText("Platform fiyatları", 16.0f, -15198181, true));
        c.addView(chipRow(chip("%0", indirimYuzde == 0, new SiteActionTask2(this, 0, (byte) 1)),
                chip("%5", indirimYuzde == 5, new SiteActionTask2(this, 5, (byte) 1)),
                chip("%10", indirimYuzde == 10, new SiteActionTask2(this, 10, (byte) 1))));
        discountPercent = indirimYuzde;
        c.addView(button("Trendyol menüsünü oku", null, new SiteActionHandler(this, (byte) 14)));
        if (priceSyncDone != null) {
            c.addView(note(-9342598, priceSyncDone.size() + " ürün okundu."));
            CheckBox addNew = new CheckBox(this);
            addNew.setText("Sitede olmayanları ekle");
            addNew.setChecked(addNewPlatforms);
            addNew.setOnClickListener(new SiteSettingsListener(this, addNew, (byte) 2));
            c.addView(addNew);
            c.addView(button("Fiyatları uygula", -16484265, new SiteActionHandler(this, (byte) 15)));
        }
        c.addView(chipRow(chip("Trendyol", "trendyol".equals(selectedPlatform), new SiteActionTask(this, "trendyol", (byte) 4)),
                chip("Yemeksepeti", "yemeksepeti".equals(selectedPlatform), new SiteActionTask(this, "yemeksepeti", (byte) 4)),
                chip("Getir", "getir".equals(selectedPlatform), new SiteActionTask(this, "getir", (byte) 4))));
        if (selectedProduct != null) {
            c.addView(note(-9342598, String.valueOf(selectedProduct.second)));
            detach((View) priceField.getValue());
            c.addView((View) priceField.getValue());
            c.addView(button("Karşılaştırma fiyatını kaydet", null, new SiteActionHandler(this, (byte) 17)));
        }

        c.addView(createText("Kendi siteniz", 16.0f, -15198181, true));
        if (!ownSiteError.isEmpty()) {
            c.addView(note(-4645860, ownSiteError));
        }
        if (ownSite != null && ownSite.get("alanAdi") != null) {
            c.addView(note(-16484265, String.valueOf(ownSite.get("alanAdi"))));
            c.addView(button("Kaydı sil", -4645860, new SiteActionTask3(this, (byte) 4)));
        } else if (ownSiteRequested || hasOwnSite) {
            detach((View) shopDomainField.getValue());
            c.addView((View) shopDomainField.getValue());
            c.addView(buttonRow(button(pendingAction.isEmpty() ? "Bağla" : "Bekleniyor…", -16484265, new SiteActionHandler(this, (byte) 29)), button("Vazgeç", null, new SiteActionTask3(this, (byte) 0))));
        } else {
            c.addView(buttonRow(button("Kendi sitem var", null, new SiteActionTask3(this, (byte) 3)), button("Yok", null, new SiteActionTask3(this, (byte) 2))));
        }
    }

    static void detach(View view) {
        if (view.getParent() != null) {
            ((LinearLayout) view.getParent()).removeView(view);
        }
    }
}
