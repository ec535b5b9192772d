/*
 * Builds the panel's settings screen in code. loadSettings picks the tab. renderSettings then
 * clears the content root and adds one card per section for that tab, and remote API calls or
 * database reads fill the cards through the callback objects they are given. Every card goes into
 * icerik through addSectionHeader, so icerik must be set before any header is added. The static
 * builders take the activity as a host and start with removeAllViews, so calling one again with
 * the same box and holders redraws that section from scratch. Shared state is profile, selectedTab
 * and the lookup tables filled in the constructor.
 */
package com.ixnolia.yonetici;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionClickListener5;
import unnamed.ActionTask4;
import unnamed.ActionTask7;
import unnamed.ActivityActionTask;
import unnamed.ActivityOptions;
import unnamed.ActivityStaticTask;
import unnamed.AmountFocusListener;
import unnamed.ApiClient3;
import unnamed.ApiErrorCallback;
import unnamed.ApiFailureHandler;
import unnamed.ApiResultHandler;
import unnamed.ApiSuccessCallback;
import unnamed.ApiTask;
import unnamed.AppCharsets;
import unnamed.AppExecutors;
import unnamed.AsyncActionTask;
import unnamed.Attachment;
import unnamed.CctUploader;
import unnamed.CenterLabelCallback;
import unnamed.ChangeCollector;
import unnamed.CheckedChangeHandler;
import unnamed.DialogHandle;
import unnamed.ClickActionListener;
import unnamed.CollectionUtils;
import unnamed.CollectionUtils3;
import unnamed.CollectionUtilsKt;
import unnamed.ContractLauncher;
import unnamed.CouponFormListener;
import unnamed.CouponSaveListener;
import unnamed.DateHolder;
import unnamed.DateUtils;
import unnamed.DayCheckedListener;
import unnamed.DayTextWatcher;
import unnamed.DbRef;
import unnamed.FieldType;
import unnamed.DiffUtils;
import unnamed.EmptyEntries;
import unnamed.EmptyItems;
import unnamed.Failure;
import unnamed.Errors;
import unnamed.Executor2;
import unnamed.ExportTask;
import unnamed.DateFormats;
import unnamed.FieldSetter;
import unnamed.ItemLabelFormatter;
import unnamed.DataNode;
import unnamed.LabelFormatter;
import unnamed.ListAppender;
import unnamed.MachineStore;
import unnamed.MainExecutor;
import unnamed.MapFactory;
import unnamed.MathUtil;
import unnamed.NotificationHelper;
import unnamed.PagedLoader;
import unnamed.PathSegments;
import unnamed.ProofTypeListener;
import unnamed.PostRequest;
import unnamed.ProviderPickListener;
import unnamed.RadioSelectionListener;
import unnamed.RateSettingsCallback;
import unnamed.RegexUtils;
import unnamed.ResultCallback;
import unnamed.SafeLazy;
import unnamed.SaveTask;
import unnamed.SectionRenderer;
import unnamed.SerializableHolder;
import unnamed.SetUtils;
import unnamed.SettingsAction;
import unnamed.SettingsActionCallback;
import unnamed.SettingsCallback;
import unnamed.AnahtarDialogTask;
import unnamed.DispatchTask;
import unnamed.TransferSubmitAction;
import unnamed.ServerSaveTask;
import unnamed.SettingsUpdateCallback;
import unnamed.SettingsRefreshCallback;
import unnamed.SettingsSectionRenderer;
import unnamed.SettingsSwitchListener;
import unnamed.SettingsTask;
import unnamed.SettingsTaskCallback;
import unnamed.SharedPoolsCallback;
import unnamed.StringUtils;
import unnamed.StringUtils2;
import unnamed.SwitchCheckListener;
import unnamed.Transformer;
import unnamed.UiActionTask;
import unnamed.ValuePair;
import unnamed.Pair2;
import unnamed.ViewHelpers;
import unnamed.VisibilityToggle;

/**
 * Most widgets come from helpers inherited from BaseActivity. Remote calls go through callApi,
 * through runApi, or straight through ApiClient3.call; the last two attach their listeners in this
 * class. The static helpers below take an AyarlarActivity parameter in place of this, so callback
 * objects that hold the activity can call them.
 */
public final class AyarlarActivity extends BaseActivity {

    /**
     * Assigned in the static initializer instead of at its declaration, so it is not a
     * compile-time constant. Other classes read the field at run time instead of having 0 copied
     * into them.
     */
    public static final int NONE;
    public static final int REQUEST_CODE = 0;
    // Öbür dosyaların okuduğu aynı sıfır değeri
    public static final int DEFAULT_FLAG = 0, ZONE_SEP = 0, $r8$clinit = 0;
    /**
     * Profile record of the current business. hasCouriers reads its "kurye" key and renderSettings
     * reads its "profile" key. While it is null, both treat the business as working with couriers
     * and as having no profile type.
     */
    public Map profile;
    /**
     * Card container that addSectionHeader appends to. renderSettings replaces it with a new
     * LinearLayout on each pass, before that pass adds its first header. Until the first render it
     * is null, so addSectionHeader must not run before then.
     */
    public LinearLayout icerik;
    public Transformer callback;
    public final String panelPath;
    public final String screenTitle;
    /**
     * Tab codes and chip labels, in chip order. loadSettings accepts a saved or requested tab only
     * if its code is in this list. "mesai" and "kurye", which selectedTab can also hold, are not
     * tabs.
     */
    public final List sekmeler;
    /**
     * Integration type codes that belong to the "kasa" tab. When renderIntegrationCards is given
     * this list it shows only these types, and when keepTypes is null it hides them from the
     * general list.
     */
    public final List kasaBaglantilari;
    /**
     * Code of the tab being shown. It starts as "isletme" and is overwritten by loadSettings.
     * renderSettings switches on it, so it must not be null there.
     */
    public String selectedTab;
    /**
     * Boolean flags read with getValue and cast to Boolean. When either is true, renderSettings
     * skips the tab chips and draws only courier-related sections. When both are true, kuryeEdici
     * wins, both in loadSettings and in renderSettings.
     */
    public final SafeLazy mesaiEdici;
    public final SafeLazy kuryeEdici;
    public final ContractLauncher ringtoneLauncher;
    public final ContractLauncher secondaryTab;
    /**
     * Android InputType 8194 is TYPE_CLASS_NUMBER (2) plus TYPE_NUMBER_FLAG_DECIMAL (8192), a
     * number keyboard that allows a decimal point. It is used for the default VAT rate field.
     */
    public final short decimalInputType;
    /**
     * The three payout mode codes, matching the three cases of buildBillingFields. The leading
     * numbers are only part of the label text.
     */
    public final List hakedisModlari;
    /**
     * Integration status code to label. renderIntegrationCards prints a code with no entry as it
     * is. statusColor uses the same codes but gives a color of its own to only three of them.
     */
    public final Map durumEtiketleri;
    /**
     * Integration type code to display name. renderIntegrationCards uses it for the card title
     * and, cut before " (" and lowercased, for the assistant hint. For "whatsapp" that gives
     * "mesaj hattı".
     */
    public final Map channelLabels;
    public final Map turAciklamalari;

    static {
        NONE = 0;
    }

    /**
     * Fills the fixed tables and registers the two launchers. selectedTab only gets a default
     * here; loadSettings chooses the tab that is actually shown.
     */
    public AyarlarActivity() {
        panelPath = "/panel/ayarlar";
        screenTitle = "Ayarlar";
        sekmeler = CollectionUtilsKt.listOf(new ValuePair[]{new ValuePair("rehber", "Rehber ve öğretici"),
                new ValuePair("isletme", "İşletme"), new ValuePair("kasa", "Ödeme ve kasa"),
                new ValuePair("bolumler", "Bölümler"), new ValuePair("baglantilar", "Bağlantılar"),
                new ValuePair("bildirimler", "Bildirimler"), new ValuePair("odeme", "Bakiye ve ödemeler"),
                new ValuePair("veriler", "Veriler"), new ValuePair("guvenlik", "Güvenlik")});
        kasaBaglantilari = CollectionUtilsKt.listOf(new String[]{"paket_api", "paytr"});
        selectedTab = "isletme";
        mesaiEdici = new SafeLazy(new SettingsAction(this, (byte) 15));
        kuryeEdici = new SafeLazy(new SettingsAction(this, (byte) 18));
        ActivityOptions hamle = new ActivityOptions((byte) 5);
        ringtoneLauncher = registerLauncher(new ApiErrorCallback(this, (byte) 14), hamle);
        ActivityOptions belge = new ActivityOptions((byte) 5);
        secondaryTab = registerLauncher(new ApiErrorCallback(this, (byte) 17), belge);
        decimalInputType = 8194;
        hakedisModlari = CollectionUtilsKt.listOf(new Pair2[]{
                new Pair2("saatlikPaketKm", "1) Saatlik + paket başı (+ km bonusu)"),
                new Pair2("sadecePaketBasi", "2) Sadece paket başı"),
                new Pair2("aylikPaketBasi", "3) Aylık döngü + paket başı")});
        durumEtiketleri = MapFactory.linkedMapOf(new Pair2("bagli", "Bağlı"), new Pair2("bekliyor", "Kurulumda"),
                new Pair2("hatali", "Hatalı"), new Pair2("kurulmadi", "Kurulmadı"),
                new Pair2("cihazda", "Bu cihazda"));
        channelLabels = MapFactory.linkedMapOf(new Pair2("paket_api", "Kasa / POS programı"),
                new Pair2("webhook", "Dış sisteme bildirim"),
                new Pair2("fis_yazici", "Fiş yazıcısı"),
                new Pair2("whatsapp", "Mesaj hattı (müşteri mesajları siparişe döner)"),
                new Pair2("paytr", "Online ödeme (sanal POS)"),
                new Pair2("twilio", "Telefon hattı (yapay zekâ telefonu açar)"));
        // One description for each of the six codes that channelLabels also lists.
        Pair2[] aciklamalar = new Pair2[6];
        aciklamalar[0] = new Pair2("paket_api",
                "Kasa programınızdaki paket siparişleri kendiliğinden havuza düşer.");
        aciklamalar[1] = new Pair2("webhook", "Paket durumu değişince kendi sisteminize bildirim gider.");
        aciklamalar[2] = new Pair2("fis_yazici", "Siparişte 58 / 80 mm fiş basılır.");
        aciklamalar[3] = new Pair2("whatsapp",
                "Müşterinin işletme numaranıza yazdığı sipariş kendiliğinden Siparişler'e düşer; yapay zekâ ürünlere çevirir.");
        aciklamalar[4] = new Pair2("paytr",
                "Site sepetinde müşteri kartla öder; ödeme onaylanınca sipariş düşer. Para doğrudan sizin hesabınıza geçer.");
        aciklamalar[5] = new Pair2("twilio",
                "Arama gelince Siparişler'deki telefon düğmesi çalar; yapay zekâ karşılar, siparişi ve adresi alır.");
        // Keyed by the same type codes as channelLabels. A type without an entry falls back to the
        // server's own "aciklama".
        turAciklamalari = MapFactory.linkedMapOf(aciklamalar);
    }

    /**
     * Sends {"k": firm code, "v": payload} to "kurye_firmasi_ilan_ayarla" through runApi, so a
     * failure goes to runApi's failure handler. The third argument is only passed on to the
     * success callback. JSONObject.put declares JSONException, hence the throws clause.
     */
    public static final void saveCourierListingSettings(AyarlarActivity host, JSONObject modPayload, String k)
            throws JSONException {
        JSONObject dp = new JSONObject().put("k", host.firmCode()).put("v", modPayload);
        host.runApi("kurye_firmasi_ilan_ayarla", dp, new Executor2(host, k, (byte) 5));
    }

    /**
     * Turns a number into text without a needless ".0". A value with no fractional part is printed
     * through its long value, so 5.0 gives "5" and 2.5 gives "2.5". Null or a non-Number gives "".
     * NaN and the infinities fail the remainder test, since x % 1.0 is NaN for them, and print as
     * "NaN" and "Infinity".
     */
    public static final String toPlainNumberStringAlt(Object obj) {
        Number number = (obj instanceof Number) ? (Number) obj : null;
        if (number != null) {
            String text = (number.doubleValue() % 1.0 == 0.0) ? String.valueOf(number.longValue()) : number.toString();
            if (text != null) return text;
        }
        return "";
    }

    /**
     * Writes a two-entry map {lat, lng} with update on the child firmalar/<firm code>/merkez. Both
     * listeners run on the main executor: success goes through CctUploader to an Executor2 that
     * holds bitince, and failure goes to ApiErrorCallback.
     */
    public static final void saveCenterLocation(double lat, double lng, AyarlarActivity host, DbRef kok,
            SettingsAction bitince) {
        DbRef merkez = kok.child("firmalar").child(host.firmCode()).child("merkez");
        Pair2[] konum = new Pair2[2];
        konum[0] = new Pair2("lat", Double.valueOf(lat));
        konum[1] = new Pair2("lng", Double.valueOf(lng));
        ApiTask v = merkez.update(MapFactory.linkedMapOf(konum));
        CctUploader basarili = new CctUploader(new Executor2(host, bitince, (byte) 9), (byte) 15);
        Executor ana = AppExecutors.MAIN;
        v.addSuccessListener(ana, basarili);
        v.addFailureListenerOn(ana, new ApiErrorCallback(host, (byte) 8));
    }

    /**
     * Rebuilds box as the payout calendar editor. A chip row offers six schedule codes and marks
     * the chip for mode.value. Each chip's SaveTask gets every holder plus box, gunEtiket and
     * hakMod, all that another call of this method takes. Mode-specific inputs come next, then a
     * plain-language summary and a save button. mode.value must be a non-null String, because
     * switching on a null String throws NullPointerException.
     */
    public static final void buildPayoutScheduleSection(ChangeCollector payDay, ChangeCollector weekFrom,
            ChangeCollector weekTo, ChangeCollector weekPay, SerializableHolder mode,
            LinearLayout box, AyarlarActivity provHost, String hakMod,
            List gunEtiket, Map s) {
        box.removeAllViews();
        box.addView(BaseActivity.makeLabel(provHost, "Hakediş tarihleri", 14.0F, 0, true, 4));
        Iterable opts = (Iterable) CollectionUtilsKt.listOf(new ValuePair[]{new ValuePair("", "Yok"),
                new ValuePair("gunluk", "Günlük"), new ValuePair("haftalik", "Haftalık"),
                new ValuePair("iki_haftalik", "2 haftada bir"), new ValuePair("aylik", "Aylık"),
                new ValuePair("ay_iki", "Ayda iki parça")});
        ArrayList optBtns = new ArrayList<>(CollectionUtils3.sizeOrDefault(opts));
        for (ValuePair o : (Iterable<ValuePair>) opts) {
            String kod = (String) o.first;
            optBtns.add(provHost.makeChip((String) o.second, DiffUtils.safeEquals(mode.value, kod),
                    new SaveTask(mode, kod, s, payDay, box, provHost, gunEtiket, weekFrom, weekTo, weekPay, hakMod)));
        }
        TextView[] views = (TextView[]) optBtns.toArray(new TextView[0]);
        box.addView(provHost.makeChipRow(Arrays.copyOf(views, views.length)));

        // The first switch adds inputs only for "ay_iki", "aylik" and the two weekly codes. The
        // "Yok" choice (code ""), "gunluk" and any unknown code add no inputs.
        String secili = (String) mode.value;
        switch (secili) {
            case "ay_iki":
                // Rows for month-part lengths pass 27 as maxGun and rows for payment days pass 28.
                // Each SettingsCallback is built on the holder that its row shows.
                box.addView(createNumberRow(provHost, "Ayın ilk kaç günü", weekTo.value, 27,
                        new SettingsCallback(weekTo, (byte) 4)));
                box.addView(createNumberRow(provHost, "→ ödeme her ayın kaçında", payDay.value, 28,
                        new SettingsCallback(payDay, (byte) 5)));
                box.addView(createNumberRow(provHost, "Kalan günler → gelecek ayın kaçında", weekPay.value, 28,
                        new SettingsCallback(weekPay, (byte) 0)));
                break;
            case "aylik":
                box.addView(createNumberRow(provHost, "Dönem ayın kaçında başlar", weekFrom.value, 28,
                        new SettingsCallback(weekFrom, (byte) 2)));
                box.addView(createNumberRow(provHost, "Ödeme ayın kaçında", payDay.value, 28,
                        new SettingsCallback(payDay, (byte) 3)));
                break;
            case "haftalik":
            case "iki_haftalik":
                // The weekday is chosen with a button instead of typed. payDay.value minus 1 is
                // clamped to 0..6 and used as an index into gunEtiket. So payDay 1 shows the first
                // label and 7 the last, and 0 or 9 show the first or last label. gunEtiket needs
                // at least seven entries.
                box.addView(provHost.makeButton(
                        "Ödeme günü: her " + (String) gunEtiket.get(MathUtil.clamp(payDay.value - 1, 0, 6)),
                        null, new UiActionTask(payDay, weekFrom, weekTo, weekPay, mode, box, provHost, hakMod,
                                gunEtiket, s)));
                break;
            default:
                break;
        }

        String aciklama;
        // The summary switch has its own cases. "" and "gunluk" get fixed sentences, and the
        // default branch covers both weekly codes and any unknown code.
        switch (secili) {
            case "aylik":
                aciklama = Errors.appendAndBuild(new StringBuilder("Dönem ayın ").append(weekFrom.value)
                        .append("'inde başlar; ödeme sonraki ayın "), payDay.value, "'inde.");
                break;
            case "":
                aciklama = "Ödeme takvimi girilmemiş.";
                break;
            case "gunluk":
                aciklama = "Her günün hakedişi ertesi gün ödenir.";
                break;
            case "ay_iki":
                aciklama = Errors.appendAndBuild(new StringBuilder("Ayın 1–").append(weekTo.value)
                        .append(". günleri ayın ").append(payDay.value)
                        .append("'inde; kalan günler gelecek ayın "), weekPay.value, "'inde ödenir.");
                break;
            default:
                // Example: mode "haftalik", payDay 3 and hakMod "esnaf" give "Pazartesi–pazar
                // hesaplanır; ödeme her " followed by gunEtiket[2] and ". Belge son günü de bu
                // gün.". For "iki_haftalik", "(2 hafta) " is inserted after the first two words.
                aciklama = new StringBuilder("Pazartesi–pazar ")
                        .append(DiffUtils.safeEquals(mode.value, "iki_haftalik") ? "(2 hafta) " : "")
                        .append("hesaplanır; ödeme her ")
                        .append((String) gunEtiket.get(MathUtil.clamp(payDay.value - 1, 0, 6)))
                        .append('.').append(hakMod.equals("esnaf") ? " Belge son günü de bu gün." : "").toString();
                break;
        }
        box.addView(provHost.makeNote(-7829368, aciklama));
        // ServerSaveTask gets hakMod and all five holders, so it works with whatever values they
        // hold when the button is tapped.
        box.addView(provHost.makeButton("Tarihleri kaydet", Integer.valueOf(-16484265),
                new ServerSaveTask(provHost, hakMod, mode, payDay, weekFrom, weekTo, weekPay, (byte) 0)));
    }

    /**
     * Builds one row: a label that takes the spare width (weight 1) and a fixed-width input. Input
     * type 2 is TYPE_CLASS_NUMBER, digits only with no decimal point. Both listeners get aktar and
     * maxGun, and the focus listener also gets the starting value deger.
     */
    public static final LinearLayout createNumberRow(AyarlarActivity provHost, String etiket, int deger, int maxGun,
            Transformer aktar) {
        LinearLayout satir = new LinearLayout(provHost);
        satir.setOrientation(LinearLayout.HORIZONTAL);
        satir.setGravity(Gravity.CENTER_VERTICAL);
        Errors.addWeighted(0, -2, 1.0F, satir, BaseActivity.makeLabel(provHost, etiket, 13.0F, 0, false, 12));
        EditText field = provHost.createInput(2, "", String.valueOf(deger));
        field.setOnFocusChangeListener(new AmountFocusListener(aktar, field, deger, maxGun));
        field.addTextChangedListener(new DayTextWatcher(maxGun, aktar));
        satir.addView(field, new LinearLayout.LayoutParams(provHost.dp(80), LinearLayout.LayoutParams.WRAP_CONTENT));
        return satir;
    }

    /**
     * Callers treat a null result as no number. textToJsonValue turns that null into JSON null.
     */
    public static Double parseDoubleOrNull(EditText tv) {
        SimpleDateFormat tarihBicimi = DateFormats.DATE_FORMAT;
        return Errors.parseDouble(tv);
    }

    /**
     * Same rule as toPlainNumberStringAlt: 12.0 becomes "12", 12.5 stays "12.5", and anything that
     * is not a Number becomes "".
     */
    public static final String toPlainNumberString(Object yo) {
        Number n = (yo instanceof Number) ? (Number) yo : null;
        if (n != null) {
            String s = (n.doubleValue() % 1.0 == 0.0) ? String.valueOf(n.longValue()) : n.toString();
            if (s != null) return s;
        }
        return "";
    }

    /**
     * An empty or unreadable field becomes JSONObject.NULL instead of null. org.json's put removes
     * the key when given null, while JSONObject.NULL keeps the key with an explicit null value.
     */
    public static final Object textToJsonValue(EditText tv, AyarlarActivity provHost) {
        Object v = parseDoubleOrNull(tv);
        if (v == null) {
            v = JSONObject.NULL;
        }
        return v;
    }

    /**
     * Fills kap with one card per business profile. When kodlar is not null, only profiles whose
     * "kod" it contains are shown. The card whose code equals the current firm code is highlighted
     * and offers the courier checkbox and the type change; other cards offer a switch button. The
     * listeners receive kodlar and kap, which is what a redraw through this method takes.
     */
    public static final void renderBusinessProfiles(LinearLayout kap, AyarlarActivity host, List list, List kodlar) {
        Integer cyan = -16484265;
        kap.removeAllViews();
        ArrayList filtre = new ArrayList<>();
        for (Object o : list) {
            Map pr = (Map) o;
            // Codes are compared as strings. A missing "kod" becomes the text "null" through
            // String.valueOf.
            if (kodlar != null && !kodlar.contains(String.valueOf(pr.get("kod")))) {
                continue;
            }
            filtre.add(o);
        }
        int size = filtre.size();
        for (int i = 0; i < size; i++) {
            Map pr = (Map) filtre.get(i);
            String kod = String.valueOf(pr.get("kod"));
            boolean aktif = kod.equals(host.firmCode());
            LinearLayout kart = new LinearLayout(host);
            kart.setOrientation(LinearLayout.VERTICAL);
            kart.setPadding(host.dp(8), host.dp(8), host.dp(8), host.dp(8));
            if (aktif) kart.setBackgroundColor(-1245707);
            // Example: {"ad": "Merkez", "ana": true} gives the title "Merkez  · kayıtlı işletme".
            // Unless "ana" is true, only the name shows.
            String etiket = new StringBuilder().append(pr.get("ad"))
                    .append(DiffUtils.safeEquals(pr.get("ana"), Boolean.TRUE) ? "  · kayıtlı işletme" : "").toString();
            kart.addView(BaseActivity.makeLabel(host, etiket, 15.0F, 0, true, 4));
            String tur = BaseActivity.stringOrNull(pr.get("profilAd"));
            if (tur == null) tur = "İş türü seçilmedi";
            Object firmaNo = pr.get("firmaNo");
            if (firmaNo == null) firmaNo = "";
            String kuryesiz = DiffUtils.safeEquals(pr.get("kurye"), Boolean.FALSE) ? " · kuryesiz" : "";
            kart.addView(BaseActivity.makeLabel(host,
                    new StringBuilder(tur).append(" · Firma No ").append(firmaNo).append(kuryesiz).toString(),
                    12.0F, -9342598, false, 8));
            ArrayList row = new ArrayList<>();
            if (aktif) {
                CheckBox cb = new CheckBox(host);
                cb.setText("kurye ile çalışıyor");
                // Checked unless "kurye" is exactly false, so a missing key counts as working with
                // couriers. This is the same rule hasCouriers applies.
                cb.setChecked(!DiffUtils.safeEquals(pr.get("kurye"), Boolean.FALSE));
                cb.setOnCheckedChangeListener(new DayCheckedListener(kod, host, kodlar, kap));
                row.add(cb);
                row.add(host.makeButton("İş türünü değiştir", null, new SettingsAction(host, (byte) 5)));
            } else {
                row.add(host.makeButton("Geç", cyan, new SettingsActionCallback(host, pr, kod)));
            }
            // The main profile, with "ana" true, never gets a delete button.
            if (!DiffUtils.safeEquals(pr.get("ana"), Boolean.TRUE)) {
                row.add(host.makeButton("Profili sil", Integer.valueOf(-4645860),
                        new ActionTask4(host, pr, kod, kodlar, kap)));
            }
            View[] views = (View[]) row.toArray(new View[0]);
            kart.addView(host.makeButtonRow(Arrays.copyOf(views, views.length)));
            kap.addView(kart);
        }
        // The limit of eight counts the whole list, not the filtered one. With eight profiles of
        // which kodlar shows two, the add button still stays hidden.
        if (list.size() < 8) {
            kap.addView(host.makeButton("＋ İşletme profili ekle", cyan,
                    new ActionTask7(host, kodlar, kap, (byte) 5)));
        }
    }

    /**
     * Rebuilds box for the loyalty type in holderType. "damga" shows the order count, a radio pair
     * for the reward kind, and either the product button or the amount field. "puan" shows the
     * rule and the percent field. Any other value, null included, leaves box empty. The inputs are
     * made by the caller and reused, so typed text survives rebuilds. Re-adding them works because
     * removeAllViews detaches them first, and addView throws for a view that still has a parent.
     */
    public static final void buildDiscountSection(SerializableHolder holderType, LinearLayout box,
            SerializableHolder freeBy, AyarlarActivity provHost, EditText buyField,
            Button productPickBtn, EditText giveField, EditText pointsPerField) {
        box.removeAllViews();
        String tur = (String) holderType.value;
        if (DiffUtils.safeEquals(tur, "damga")) {
            box.addView(BaseActivity.makeLabel(provHost, "Kaç siparişte 1 hediye:", 13.0F, -9342598, false, 8));
            box.addView(buyField);
            // CouponFormListener receives every argument of this method, so a change of reward
            // kind has all it needs to rebuild the box with the same widgets.
            box.addView(provHost.createRadioGroup(CollectionUtilsKt.listOf(new Pair2[]{
                            new Pair2("urun", "Hediye ürün"),
                            new Pair2("indirim", "TL indirim")}),
                    (String) freeBy.value,
                    new CouponFormListener(freeBy, box, holderType, provHost, buyField, productPickBtn, giveField,
                            pointsPerField)));
            // Only one of productPickBtn and giveField is shown. Both return paths end the method
            // before the points branch.
            if (DiffUtils.safeEquals(freeBy.value, "urun")) {
                box.addView(productPickBtn);
                return;
            }
            box.addView(giveField);
            return;
        }
        if (DiffUtils.safeEquals(tur, "puan")) {
            box.addView(BaseActivity.makeLabel(provHost,
                    "Harcamanın yüzdesi puan olur; 1 puan = 1 TL (teslimat ve ek ücret hariç).",
                    13.0F, -9342598, false, 8));
            box.addView(pointsPerField);
        }
    }

    /**
     * Rebuilds box from the settings map passed in. It adds a live-tracking checkbox, a proof-type
     * radio group from teslimKaniti.tur, and a cash-on-delivery checkbox only when a proof type is
     * chosen. A missing or non-map "teslimKaniti" is read as an empty map, so the type defaults to
     * "yok".
     */
    public static final void buildDeliveryProofSection(LinearLayout box, AyarlarActivity host, Map s) {
        box.removeAllViews();
        box.addView(host.makeTitle("Müşteri takibi ve teslim kanıtı", 16.0F, -16484265, true));
        Object kanitHam = s.get("teslimKaniti");
        Map kanit = (kanitHam instanceof Map) ? (Map) kanitHam : null;
        if (kanit == null) {
            kanit = EmptyEntries.INSTANCE;
        }
        CheckBox takipCb = new CheckBox(host);
        takipCb.setText("Canlı takip bağlantısı (paket yola çıkınca müşteriye kuryeyi haritada izleyeceği bağlantı; teslimden 2 saat sonra geçersiz)");
        // Checked only when "takipBaglantisi" is exactly true; a missing key means off.
        takipCb.setChecked(DiffUtils.safeEquals(s.get("takipBaglantisi"), Boolean.TRUE));
        takipCb.setOnCheckedChangeListener(new CheckedChangeHandler(host, box, (byte) 0));
        box.addView(takipCb);
        box.addView(BaseActivity.makeLabel(host, "Teslim kanıtı", 14.0F, 0, true, 4));
        Object turHam = kanit.get("tur");
        String tur;
        if (turHam == null || (tur = turHam.toString()) == null) {
            tur = "yok";
        }
        box.addView(host.createRadioGroup(CollectionUtilsKt.listOf(new Pair2[]{
                        new Pair2("yok", "Yok"),
                        new Pair2("fotograf", "Fotoğraf"),
                        new Pair2("fotografVeyaImza", "Fotoğraf veya imza")}),
                tur, new ProofTypeListener(kanit, host, box)));
        // With "yok" nothing is required, so the cash-on-delivery restriction is not offered.
        if (!tur.equals("yok")) {
            CheckBox kapidaCb = new CheckBox(host);
            kapidaCb.setText("Yalnız kapıda ödemede zorunlu (işaretliyse online ödenmiş pakette kanıt isteğe bağlı)");
            kapidaCb.setChecked(DiffUtils.safeEquals(kanit.get("kapidaOdemede"), Boolean.TRUE));
            kapidaCb.setOnCheckedChangeListener(new SwitchCheckListener(tur, host, box));
            box.addView(kapidaCb);
        }
        // The note is added for every type, "yok" included. Only "fotografVeyaImza" adds the
        // signature clause.
        String aciklama = new StringBuilder("Kurye \"Teslim et\"te fotoğraf çeker")
                .append(tur.equals("fotografVeyaImza") ? " ya da müşteriye ekranda imza attırır" : "")
                .append("; kanıt Geçmiş'te paketin ayrıntısında görünür.")
                .toString();
        box.addView(host.makeNote(-7829368, aciklama));
    }

    /**
     * Sends {"ayar": ayar} to "takip_ve_kanit_ayarla". The reply goes to a SettingsSectionRenderer
     * built on the same box.
     */
    public static final void saveTrackingSettings(AyarlarActivity host, LinearLayout box, JSONObject ayar)
            throws JSONException {
        JSONObject dp = new JSONObject().put("ayar", ayar);
        host.callApi("takip_ve_kanit_ayarla", dp, new SettingsSectionRenderer(host, box, (byte) 0));
    }

    /**
     * Writes one complete entry: putNextEntry opens it, the text is written as bytes in
     * AppCharsets.DEFAULT, and closeEntry finishes it, so calls can follow each other on the same
     * stream. Names must be unique within one archive, because ZipOutputStream throws ZipException
     * for a duplicate entry name.
     */
    public static final void writeZipEntry(ZipOutputStream zip, String name, String content) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        byte[] bytes = content.getBytes(AppCharsets.DEFAULT);
        zip.write(bytes);
        zip.closeEntry();
    }

    /**
     * Downloads export data one section at a time, one page per call. j indexes sections, a list
     * of (section code, label) pairs, and cursor is the paging position sent as "sonra". The
     * success listener, PagedLoader, gets all, the section code, j, sections and the widgets,
     * everything a further call of this method needs. Once j passes the last section, the export
     * is recorded on the server and an ExportTask on a new thread gets the collected map.
     */
    public static final void exportSectionsSequentially(List sections, TextView durum, LinkedHashMap all,
            AyarlarActivity provHost, boolean includeCustomers, Button tries, int j, Object cursor)
            throws JSONException {
        // End condition. The record call has no listeners, so nothing waits on its outcome. The
        // file work runs on its own Thread instead of the caller's.
        if (j >= sections.size()) {
            JSONObject kayitVerisi = new JSONObject().put("f", provHost.firmCode()).put("musteri", includeCustomers);
            ApiClient3.call("firma_disa_aktarma_kaydi", kayitVerisi);
            new Thread(new ExportTask(provHost, all, includeCustomers, tries, durum)).start();
            return;
        }
        Pair2 part = (Pair2) sections.get(j);
        String bolum = (String) part.first;
        String etiket = (String) part.second;
        List mevcut = (List) all.get(bolum);
        // The count is what all already holds for this section. With nothing collected yet, the
        // status reads "<label> hazırlanıyor… (0)".
        durum.setText(new StringBuilder().append(etiket).append(" hazırlanıyor… (")
                .append(mevcut != null ? mevcut.size() : 0).append(')').toString());
        // A null cursor is sent as JSONObject.NULL so that "sonra" is still present, with a JSON
        // null value, on the first page of a section.
        JSONObject parsed = new JSONObject().put("f", provHost.firmCode())
                .put("bolum", bolum).put("musteri", includeCustomers)
                .put("sonra", cursor == null ? JSONObject.NULL : cursor);
        ApiTask v = ApiClient3.call("firma_disa_aktar", parsed);
        PagedLoader sonraki = new PagedLoader(provHost, all, bolum, j, sections, durum, includeCustomers, tries);
        v.addSuccessListener(AppExecutors.MAIN, sonraki);
        v.addFailureListener(new PostRequest(tries, durum, provHost, (byte) 0));
    }

    /**
     * Requests the firm's API keys with {"firma": firm code}. Success is rendered into box on the
     * main executor, and failure goes to ApiErrorCallback.
     */
    public static final void loadApiKeys(AyarlarActivity host, LinearLayout box) throws JSONException {
        JSONObject lst = new JSONObject().put("firma", host.firmCode());
        ApiTask v = ApiClient3.call("firma_api_anahtarlari", lst);
        v.addSuccessListener(AppExecutors.MAIN, new ApiSuccessCallback(host, box, (byte) 0));
        v.addFailureListener(new ApiErrorCallback(host, (byte) 0));
    }

    /**
     * Rebuilds box with one collapsible card per integration definition. When keepTypes is not
     * null, only those types appear; when it is null, every type except the site types and
     * kasaBaglantilari appears. Each card has a header with name and colored status, and a body
     * with the description, the assistant hint, inputs, copyable addresses, the token, action
     * buttons and recent activity. All of a card's actions share one SettingsRefreshCallback built
     * on box and keepTypes.
     */
    public static final void renderIntegrationCards(LinearLayout box, AyarlarActivity provHost,
            List keepTypes, List defs) {
        box.removeAllViews();
        // Site türleri bu listede hiç gösterilmez.
        Set siteTurleri = SetUtils.setOf(new String[]{"woocommerce", "shopify", "kendi_site"});
        ArrayList visible = new ArrayList<>();
        for (Object o : defs) {
            Map d = (Map) o;
            if (CollectionUtils.contains(siteTurleri, d.get("tur"))) continue;
            boolean goster = true;
            // Example: a "paytr" definition is hidden when keepTypes is null but shown when
            // keepTypes is kasaBaglantilari, while a "webhook" definition appears only in the
            // general list.
            if (keepTypes != null) {
                goster = CollectionUtils.contains((Iterable) keepTypes, d.get("tur"));
            } else if (CollectionUtils.contains((Iterable) provHost.kasaBaglantilari, d.get("tur"))) {
                goster = false;
            }
            if (goster) visible.add(o);
        }
        int size = visible.size();
        for (int i = 0; i < size; i++) {
            Map def = (Map) visible.get(i);
            LinearLayout kart = new LinearLayout(provHost);
            kart.setOrientation(LinearLayout.VERTICAL);

            LinearLayout govde = new LinearLayout(provHost);
            govde.setOrientation(LinearLayout.VERTICAL);
            // The body starts GONE. The header row's click listener is given the body.
            govde.setVisibility(View.GONE);
            int h = provHost.dp(8);
            Map kanalAdlari = provHost.channelLabels;
            govde.setPadding(h, 0, 0, provHost.dp(8));

            LinearLayout sa = new LinearLayout(provHost);
            sa.setOrientation(LinearLayout.HORIZONTAL);
            sa.setGravity(Gravity.CENTER_VERTICAL);
            sa.setPadding(0, provHost.dp(10), 0, provHost.dp(10));
            // The title comes from channelLabels; an unlisted type falls back to the server's
            // "ad".
            String typeText = (String) kanalAdlari.get(def.get("tur"));
            if (typeText == null) typeText = String.valueOf(def.get("ad"));
            Errors.addWeighted(0, -2, 1.0F, sa, BaseActivity.makeLabel(provHost, typeText, 15.0F, 0, true, 4));
            String statusText = (String) provHost.durumEtiketleri.get(def.get("durum"));
            if (statusText == null) statusText = String.valueOf(def.get("durum"));
            sa.addView(provHost.makeTitle(statusText, 12.0F, statusColor(def.get("durum")), true));
            sa.setOnClickListener(new VisibilityToggle(govde, (byte) 1));
            kart.addView(sa);

            SettingsRefreshCallback yenile = new SettingsRefreshCallback(box, provHost, keepTypes);
            String type = String.valueOf(def.get("tur"));
            String summaryText = (String) provHost.turAciklamalari.get(type);
            if (summaryText == null) {
                Object a = def.get("aciklama");
                if (a == null) a = "";
                summaryText = String.valueOf(a);
            }
            govde.addView(BaseActivity.makeLabel(provHost, summaryText, 13.0F, -9342598, false, 8));
            String turAdi = (String) kanalAdlari.get(type);
            if (turAdi == null) turAdi = String.valueOf(def.get("ad"));
            // Example: "Kasa / POS programı" contains no " (" so the whole name is kept and
            // lowercased to "kasa / pos programı".
            String kisaAd = StringUtils2.substringBefore(turAdi, " (").toLowerCase(BaseActivity.LOCALE);
            govde.addView(BaseActivity.makeLabel(provHost,
                    new StringBuilder("Kurulum için asistana \"").append(kisaAd)
                            .append(" kur\" deyin: size uygun hizmeti önerir, adım adım kurdurur.").toString(),
                    12.0F, -16484265, false, 8));

            Object ayarHam = def.get("ayar");
            Map ayarlar = (ayarHam instanceof Map) ? (Map) ayarHam : null;
            Map bos = EmptyEntries.INSTANCE;
            if (ayarlar == null) ayarlar = bos;
            Object sirHam = def.get("kayitliSirlar");
            Map sakli = (sirHam instanceof Map) ? (Map) sirHam : null;
            if (sakli == null) sakli = bos;

            // Field name to EditText, in definition order. The Kaydet button's AsyncActionTask
            // receives this map.
            Map fields = new LinkedHashMap<>();
            ArrayList alanlar = BaseActivity.asList(def.get("alanlar"));
            int alanSayisi = alanlar.size();
            for (int j = 0; j < alanSayisi; j++) {
                Map f = (Map) alanlar.get(j);
                String id = String.valueOf(f.get("ad"));
                boolean gizli = DiffUtils.safeEquals(f.get("gizli"), Boolean.TRUE);
                // Two phrases in the server label are replaced before display, so the shown text
                // can differ from "etiket".
                govde.addView(BaseActivity.makeLabel(provHost,
                        StringUtils.replace(StringUtils.replace(String.valueOf(f.get("etiket")),
                                "Twilio numaranız", "Hat numaranız"), "TwiML App SID", "uygulama kimliği"),
                        12.0F, -9342598, false, 8));
                TextView et = new EditText(provHost);
                et.setSingleLine();
                // 129 is TYPE_CLASS_TEXT (1) plus TYPE_TEXT_VARIATION_PASSWORD (128), which masks
                // the typed text; 1 is plain text.
                et.setInputType(gizli ? 129 : 1);
                // Hidden fields are never filled in. Only plain fields show the stored setting,
                // and a missing one shows as empty.
                if (!gizli) {
                    Object ve = ayarlar.get(id);
                    String val;
                    if (ve == null || (val = ve.toString()) == null) val = "";
                    et.setText(val);
                }
                // Gizli değer sunucudan dönmez; yalnız kayıtlı olduğu belirtilir.
                if (gizli && DiffUtils.safeEquals(sakli.get(id), Boolean.TRUE)) {
                    et.setHint("kayıtlı — değiştirmek için yeniden yapıştırın");
                }
                // Keyed by the field's "ad". If two fields share a name, both are shown but the
                // map keeps only the last EditText.
                fields.put(id, et);
                govde.addView(et);
            }

            ArrayList adresler = BaseActivity.asList(def.get("adresler"));
            int adresSayisi = adresler.size();
            for (int j = 0; j < adresSayisi; j++) {
                Map a = (Map) adresler.get(j);
                LinearLayout arow = new LinearLayout(provHost);
                arow.setOrientation(LinearLayout.HORIZONTAL);
                arow.setGravity(Gravity.CENTER_VERTICAL);
                // Each address row shows "etiket: adres" beside a copy button whose listener gets
                // the whole address map.
                String adresYazi = a.get("etiket") + ": " + a.get("adres");
                arow.addView(BaseActivity.makeLabel(provHost, adresYazi, 12.0F, 0, false, 12),
                        new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
                arow.addView(provHost.makeButton("kopyala", null, new ActionClickListener5(provHost, a, (byte) 4)));
                govde.addView(arow);
            }
            String jeton = BaseActivity.stringOrNull(def.get("dogrulamaJetonu"));
            if (jeton != null) {
                LinearLayout jrow = new LinearLayout(provHost);
                jrow.setOrientation(LinearLayout.HORIZONTAL);
                jrow.setGravity(Gravity.CENTER_VERTICAL);
                jrow.addView(BaseActivity.makeLabel(provHost, "Doğrulama jetonu: ".concat(jeton), 12.0F, 0, false, 12),
                        new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
                jrow.addView(provHost.makeButton("kopyala", null, new SettingsTask(provHost, jeton, (byte) 0)));
                govde.addView(jrow);
            }

            // Buttons appear only for definitions that have input fields. Kaydet is always among
            // them. "Bağlantıyı dene" and "Kaldır" need a status other than "kurulmadi", and
            // "dis_uygulama" never gets the test button.
            if (!BaseActivity.asList(def.get("alanlar")).isEmpty()) {
                ArrayList eylemler = CollectionUtilsKt.arrayListOf(new View[]{provHost.makeButton("Kaydet", -16484265,
                        new AsyncActionTask(fields, provHost, type, yenile, (byte) 3))});
                if (!DiffUtils.safeEquals(def.get("durum"), "kurulmadi")) {
                    if (!type.equals("dis_uygulama")) {
                        eylemler.add(provHost.makeButton("Bağlantıyı dene", null,
                                new ActivityActionTask(provHost, type, yenile, (byte) 0)));
                    }
                    eylemler.add(provHost.makeButton("Kaldır", Integer.valueOf(-4645860),
                            new AsyncActionTask(provHost, type, def, yenile, (byte) 4)));
                }
                View[] eylemArr = (View[]) eylemler.toArray(new View[0]);
                govde.addView(provHost.makeButtonRow(Arrays.copyOf(eylemArr, eylemArr.length)));
            }

            String son = BaseActivity.stringOrNull(def.get("sonHata"));
            if (son != null) {
                govde.addView(BaseActivity.makeLabel(provHost, "Son hata: ".concat(son), 12.0F, -4645860, false, 8));
            }
            // The activity note is built only when at least one of the three keys exists. Example:
            // with no "sonSiparis" but a "sonCekme", it starts "Henüz sipariş gelmedi · Son
            // kontrol: " followed by the formatted time. A "bekleyenBildirim" of 0 or below adds
            // no pending clause.
            if (def.get("sonSiparis") != null || def.get("sonCekme") != null || def.get("cekmeHatasi") != null) {
                Object sonSiparis = def.get("sonSiparis");
                StringBuilder st = new StringBuilder(sonSiparis != null
                        ? "Son sipariş: ".concat(BaseActivity.formatTime(sonSiparis)) : "Henüz sipariş gelmedi");
                Object sonCekme = def.get("sonCekme");
                st.append(sonCekme != null ? " · Son kontrol: ".concat(BaseActivity.formatTime(sonCekme)) : "");
                Object bekleyenHam = def.get("bekleyenBildirim");
                Number bb = (bekleyenHam instanceof Number) ? (Number) bekleyenHam : null;
                String bekleyenYazi = "";
                if (bb != null && bb.intValue() > 0) {
                    bekleyenYazi = " · Platforma gidecek " + bb.intValue() + " durum bildirimi";
                }
                String cekmeHatasi = ViewHelpers.appendAndGetString(st, bekleyenYazi, def, "cekmeHatasi");
                String hataYazi = "";
                // A check error starts a new line in the note.
                if (cekmeHatasi != null) {
                    hataYazi = "\nSon kontrolde hata: ".concat(cekmeHatasi);
                }
                govde.addView(provHost.makeNote(-7829368, st.append(hataYazi).toString()));
            }
            kart.addView(govde);
            box.addView(kart);
        }
        // The e-invoice settings request is made only for the general list, and its renderer is
        // given the same box that holds the cards.
        if (keepTypes == null) {
            provHost.callApi("e_belge_ayari", new JSONObject(), new SettingsSectionRenderer(provHost, box, (byte) 1));
        }
    }

    public static String buildCsv(List all) {
        Iterable rows = all;
        ArrayList ks = new ArrayList<>();
        for (Map o : (Iterable<Map>) rows) {
            Iterable keys = o.keySet();
            ArrayList keyTexts = new ArrayList<>(CollectionUtils3.sizeOrDefault(keys));
            Iterator iterator = keys.iterator();
            while (iterator.hasNext()) {
                Errors.addNextAsString(iterator, keyTexts);
            }
            ListAppender.addAllTo(ks, keyTexts);
        }
        // Repeated keys are dropped here, so rows with keys {a, b} and {b, c} give the columns a,
        // b and c, each once.
        List cols = CollectionUtils.toMutableList(CollectionUtils.toMutableSet(ks));
        StringBuilder sb = new StringBuilder("\ufeff");
        Iterable colIter = cols;
        Collection header = (Collection) CollectionUtilsKt.listOfOne(CollectionUtils.joinToString(colIter, ";", null, 62));
        ArrayList lines = new ArrayList<>(CollectionUtils3.sizeOrDefault(rows));
        for (Map o : (Iterable<Map>) rows) {
            // Each line walks the same column list, so a row that lacks a key still lines up with
            // the header. The LabelFormatter is given the row to produce each cell.
            lines.add(CollectionUtils.joinToString(colIter, ";", new LabelFormatter(o, (byte) 1), 30));
        }
        return sb.append(CollectionUtils.joinToString(CollectionUtils.plus(header, lines), "\r\n", null, 62)).toString();
    }

    /**
     * Gives three status codes their own colors. Every other value, including "kurulmadi",
     * "cihazda" and null, gets the fourth color.
     */
    public static int statusColor(Object status) {
        if (DiffUtils.safeEquals(status, "bagli")) return -16484265;
        if (DiffUtils.safeEquals(status, "bekliyor")) return -4959479;
        if (DiffUtils.safeEquals(status, "hatali")) return -4645860;
        return -9342598;
    }

    /**
     * Adds a label and one EditText for a field definition, and registers the EditText in fields
     * under the definition's "ad". Plain fields are prefilled from the settings map, while hidden
     * fields stay empty and masked. The hint is the saved-secret notice when it applies, otherwise
     * elleAd, otherwise empty.
     */
    public static final void addIntegrationField(LinearLayout box, AyarlarActivity host, Map ac, Map sa,
            SerializableHolder providerKey, Map ss2, LinkedHashMap fields, Map a, String elleAd) {
        String alanAd = String.valueOf(a.get("ad"));
        boolean gizli = DiffUtils.safeEquals(a.get("gizli"), Boolean.TRUE);
        box.addView(BaseActivity.makeLabel(host, String.valueOf(a.get("etiket")), 12.0F, -9342598, false, 8));
        TextView field = new EditText(host);
        field.setSingleLine();
        field.setInputType(gizli ? 129 : 1);
        String ipucu = "";
        if (!gizli) {
            Object vs = ac.get(alanAd);
            String val;
            if (vs == null || (val = vs.toString()) == null) val = "";
            field.setText(val);
        }
        // Kayıt uyarısı yalnız seçili entegratörün kayıtlı sırrı için gösterilir.
        if (gizli && DiffUtils.safeEquals(sa.get(alanAd), Boolean.TRUE)
                && DiffUtils.safeEquals(providerKey.value, ss2.get("saglayici"))) {
            ipucu = "kayıtlı — değiştirmek için yeniden yapıştırın";
        } else if (elleAd != null) {
            ipucu = elleAd;
        }
        field.setHint(ipucu);
        fields.put(alanAd, field);
        box.addView(field);
    }

    /**
     * Rebuilds box for the provider in provider.value. It clears fields first, so afterward fields
     * holds only this provider's inputs; the caller's save button holds this same map. The
     * matching definition supplies a note and its fields, followed by the seller fields and the
     * two VAT inputs.
     */
    public static final void buildInvoiceSection(LinearLayout box, LinkedHashMap fields, ArrayList defs,
            AyarlarActivity provHost, Map entegrasyon, EditText vatField, EditText catVat,
            SerializableHolder provider, Map fe, Map ss2) {
        box.removeAllViews();
        fields.clear();
        Map def = null;
        int size = defs.size();
        for (int i = 0; i < size; i++) {
            Map d = (Map) defs.get(i);
            if (DiffUtils.safeEquals(d.get("ad"), provider.value)) {
                def = d;
                break;
            }
        }
        // An unknown provider code falls back to the first definition.
        if (def == null) def = (Map) CollectionUtils.firstOrNull(defs);
        if (def != null) {
            Object a = def.get("aciklama");
            box.addView(provHost.makeNote(-7829368, String.valueOf(a == null ? "" : a)));
        }
        ArrayList fl = BaseActivity.asList(def != null ? def.get("alanlar") : null);
        int alanSayisi = fl.size();
        for (int i = 0; i < alanSayisi; i++) {
            addIntegrationField(box, provHost, fe, ss2, provider, entegrasyon, fields, (Map) fl.get(i), null);
        }
        TextView saticiBaslik = BaseActivity.makeLabel(provHost, "Fatura bilgileriniz ve KDV oranları", 13.0F, 0, true, 4);
        saticiBaslik.setPadding(0, provHost.dp(8), 0, 0);
        ArrayList saticiAlanlari = Errors.addAndGetList(box, saticiBaslik, entegrasyon, "saticiAlanlari");
        int saticiSayisi = saticiAlanlari.size();
        for (int i = 0; i < saticiSayisi; i++) {
            Map f = (Map) saticiAlanlari.get(i);
            Object kaynak;
            String deger;
            // Only two seller fields get a hint from the record: "saticiUnvan" shows "firmaUnvan"
            // and "saticiVkn" shows "firmaVkn". Any other seller field gets a null hint, which
            // addIntegrationField shows as empty.
            if (DiffUtils.safeEquals(f.get("ad"), "saticiUnvan")) {
                kaynak = entegrasyon.get("firmaUnvan");
                deger = kaynak == null ? null : kaynak.toString();
            } else if (!DiffUtils.safeEquals(f.get("ad"), "saticiVkn")) {
                deger = null;
            } else {
                kaynak = entegrasyon.get("firmaVkn");
                deger = kaynak == null ? null : kaynak.toString();
            }
            addIntegrationField(box, provHost, fe, ss2, provider, entegrasyon, fields, f, deger);
        }
        box.addView(BaseActivity.makeLabel(provHost, "Varsayılan KDV oranı % (fiyatlar KDV dahil)", 12.0F, -9342598, false, 8));
        // The VAT inputs are created once by the caller and moved here on every rebuild. A view
        // can have only one parent, and addView throws for a view that still has one, so each
        // input is first removed from its current parent. The typed text moves with it.
        ViewParent vatParent = vatField.getParent();
        ViewGroup vatGroup = (vatParent instanceof ViewGroup) ? (ViewGroup) vatParent : null;
        if (vatGroup != null) vatGroup.removeView(vatField);
        box.addView(vatField);
        box.addView(BaseActivity.makeLabel(provHost, "Kategoriye göre oran", 12.0F, -9342598, false, 8));
        ViewParent catVatParent = catVat.getParent();
        ViewGroup catVatGroup = (catVatParent instanceof ViewGroup) ? (ViewGroup) catVatParent : null;
        if (catVatGroup != null) catVatGroup.removeView(catVat);
        box.addView(catVat);
    }

    /**
     * Makes a plain-text input (type 1). When bit 2 of mask is set, the value is dropped and the
     * field starts empty. Mask 6 (binary 110) drops it and mask 4 (binary 100) keeps it, which is
     * why the category rate field keeps its text.
     */
    public static EditText createTextField(AyarlarActivity host, String hint, String value, int mask) {
        return host.createInput(1, hint, (mask & 2) != 0 ? "" : value);
    }

    /**
     * Rebuilds box with the inputs for the payout mode in billModeState. "aylikPaketBasi" and
     * "saatlikPaketKm" get three fields each, "sadecePaketBasi" gets one, and null or any other
     * code gets none. excludeKey is only checked for null. When it is set, a note explains how the
     * grey hints relate to the other payout scheme, in the direction chosen by hasIns.
     */
    public static final void buildBillingFields(SerializableHolder billModeState,
            EditText saatlikField, EditText paketField, EditText kmField, EditText sadecePaketField,
            EditText sifirlamaField, EditText maasField, EditText aylikPaketField,
            LinearLayout box, AyarlarActivity provHost, String excludeKey, boolean hasIns) {
        box.removeAllViews();
        String mod = (String) billModeState.value;
        if (mod != null) {
            switch (mod) {
                case "aylikPaketBasi":
                    addLabeledField(box, provHost, "Her ayın kaçında sıfırlanır (1-31)", sifirlamaField);
                    addLabeledField(box, provHost, "Sabit aylık maaş (₺, isteğe bağlı)", maasField);
                    addLabeledField(box, provHost, "Paket başı ücret (₺)", aylikPaketField);
                    break;
                case "saatlikPaketKm":
                    addLabeledField(box, provHost, "Saatlik ücret (₺)", saatlikField);
                    addLabeledField(box, provHost, "Paket başı ücret (₺)", paketField);
                    addLabeledField(box, provHost, "Her kaç km'de 1 paket bonusu", kmField);
                    break;
                case "sadecePaketBasi":
                    addLabeledField(box, provHost, "Paket başı ücret (₺)", sadecePaketField);
                    break;
                default:
                    break;
            }
        }
        if (excludeKey != null) {
            box.addView(provHost.makeNote(-7829368,
                    new StringBuilder("Gri yazılar ")
                            .append(hasIns ? "sigortalı ücretin %20 fazlası" : "esnaf ücretin %20 eksiği")
                            .append("; boş bırakırsanız bu kullanılır.").toString()));
        }
    }

    /**
     * Reads a number and falls back to the hint when the field is blank. A hint counts only if its
     * first character is a digit; otherwise "" is parsed. Example: blank text with hint "120"
     * parses "120", and with hint "sınırsız" it parses "". Typed text, even "0", always wins over
     * the hint.
     */
    public static final Double readNumberOrHint(EditText tv) {
        SimpleDateFormat tarihBicimi = DateFormats.DATE_FORMAT;
        String yaz = tv.getText().toString();
        if (StringUtils2.isBlank(yaz)) {
            CharSequence h = tv.getHint();
            if (h != null) {
                yaz = h.toString();
                if (yaz != null) {
                    Character ilk = yaz.length() == 0 ? null : yaz.charAt(0);
                    // İpucu yalnız sayıyla başlıyorsa değer sayılır.
                    if (ilk == null || !Character.isDigit(ilk.charValue())) yaz = null;
                    if (yaz == null) yaz = "";
                } else {
                    yaz = "";
                }
            } else {
                yaz = "";
            }
        }
        return DateUtils.toDoubleOrNull(yaz);
    }

    public static final void addLabeledField(LinearLayout box, AyarlarActivity host, String label, EditText field) {
        box.addView(BaseActivity.makeLabel(host, label, 12.0F, -9342598, false, 8));
        box.addView(field);
    }

    /**
     * Returns the stored number for field id as text, but only when t equals eslesen and the
     * stored value is a Number; otherwise null. "sifirlamaGunu" and "kmBasinaPaket" are cut to int
     * and the rest keep their double form. So 15 gives "15" for "sifirlamaGunu" and "15.0" for any
     * other id.
     */
    public static final String fieldValueIfType(String t, DataNode sunucu, String id, String eslesen) {
        if (DiffUtils.safeEquals(t, eslesen)) {
            Object o = sunucu.child(id).value;
            Number n = (o instanceof Number) ? (Number) o : null;
            Double d = n != null ? n.doubleValue() : null;
            if (d != null) {
                double dv = d.doubleValue();
                if (!id.equals("sifirlamaGunu") && !id.equals("kmBasinaPaket")) {
                    return String.valueOf(dv);
                }
                return String.valueOf((int) dv);
            }
        }
        return null;
    }

    /**
     * When ondalik is true, multiplies by carpan and rounds to two decimals. Example: 25.25 × 0.5
     * = 12.625, × 100 = 1262.5, Math.round gives 1263, so the result is "12.63". When ondalik is
     * false, carpan is ignored and the value is cut toward zero, so 9.9 gives "9". Outside a type
     * match or without a Number, the result is null.
     */
    public static final String computedFieldValue(String t, DataNode sunucu, double carpan,
            String id, String eslesen, boolean ondalik) {
        if (DiffUtils.safeEquals(t, eslesen)) {
            Object o = sunucu.child(id).value;
            Number n = (o instanceof Number) ? (Number) o : null;
            Double d = n != null ? n.doubleValue() : null;
            if (d != null) {
                double dv = d.doubleValue();
                if (ondalik) {
                    return String.valueOf(Math.round(dv * carpan * 100.0) / 100.0);
                }
                return String.valueOf((int) dv);
            }
        }
        return null;
    }

    /**
     * Rebuilds box for the courier selection mode in value. It shows four radio choices whose
     * labels include the wait time mins.value, and a wait-time button only for "puan" and "yakin".
     * A disclaimer note appears for every chosen mode except "elle", and none when value is null.
     * The radio listener gets mins, value and box.
     */
    public static final void buildAssignmentSection(AyarlarActivity provHost, ChangeCollector mins,
            SerializableHolder value, LinearLayout box) {
        box.removeAllViews();
        box.addView(BaseActivity.makeLabel(provHost, "Başvuran kuryeyi kim seçsin?", 14.0F, 0, true, 4));
        Pair2[] modsField = new Pair2[4];
        modsField[0] = new Pair2("hemen", "Hemen en iyi kuryeyi seç (beklemeden en yüksek puanlı)");
        modsField[1] = new Pair2("puan", Errors.appendAndBuild(new StringBuilder(), mins.value,
                " dk içinde en yüksek puanlıyı otomatik seç"));
        modsField[2] = new Pair2("yakin", Errors.appendAndBuild(new StringBuilder(), mins.value,
                " dk içinde en yakını otomatik seç"));
        modsField[3] = new Pair2("elle", "Seçimi her zaman ben yapacağım");
        box.addView(provHost.createRadioGroup(CollectionUtilsKt.listOf(modsField), (String) value.value,
                new SettingsUpdateCallback(provHost, mins, value, box)));
        if (DiffUtils.safeEquals(value.value, "puan") || DiffUtils.safeEquals(value.value, "yakin")) {
            box.addView(provHost.makeButton(Errors.appendAndBuild(new StringBuilder("Bekleme süresi: "),
                    mins.value, " dk"), null, new AsyncActionTask(provHost, mins, value, box)));
        }
        Object secili = value.value;
        if (secili != null && !secili.equals("elle")) {
            box.addView(provHost.makeNote(-4959479,
                    "Otomatik seçimde, her paket için istenen sorumluluk reddini bu ilanlar için önceden onaylamış olursunuz; seçilen kurye ve paket bilgisi size bildirim olarak gelir."));
        }
    }

    @Override
    public final String getPath() {
        return panelPath;
    }

    @Override
    public final void loadContent() { loadSettings(); }

    /**
     * Default entry point. The SettingsTaskCallback built here is what whenReady receives.
     */
    public final void loadSettings() { loadSettings(new SettingsTaskCallback(this, (byte) 20)); }

    // onProfile receives the loaded profile (a type change reloads through here with its own callback).
    public final void loadSettings(Transformer onProfile) {
        // A shared-network login cannot use this screen. The activity finishes and returns before
        // any tab is chosen and before whenReady is called.
        if (DiffUtils.safeEquals(getSharedPreferences("oturum", MODE_PRIVATE).getString("girisTuru", "normal"),
                "ortakAg")) {
            Toast.makeText(this, "Ayarlar, ortak ağ girişinde kullanılamaz", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // The last tab comes from the "panel_menu" preferences under "ayarSekmesi", defaulting to
        // "isletme".
        String kaydedilen = getSharedPreferences("panel_menu", MODE_PRIVATE).getString("ayarSekmesi", "isletme");
        selectedTab = kaydedilen == null ? "isletme" : kaydedilen;
        // An intent extra "sekme" overrides the saved tab only when it is a known tab code. For
        // example, "kasa" is taken, while an unknown code is ignored and the saved tab stays.
        String istenen = getIntent().getStringExtra("sekme");
        if (istenen != null) {
            boolean bulundu = false;
            for (Object o : sekmeler) {
                if (DiffUtils.safeEquals(((ValuePair) o).first, istenen)) {
                    bulundu = true;
                    break;
                }
            }
            if (!bulundu) istenen = null;
            if (istenen != null) selectedTab = istenen;
        }
        // Bilinmeyen sekme kayıtlıysa işletme sekmesine dönülür.
        boolean gecerli = false;
        for (Object o : sekmeler) {
            if (DiffUtils.safeEquals(((ValuePair) o).first, selectedTab)) {
                gecerli = true;
                break;
            }
        }
        if (!gecerli) selectedTab = "isletme";
        // The edit-mode flags override any tab. kuryeEdici is checked last, so it wins when both
        // are true.
        if ((Boolean) mesaiEdici.getValue()) selectedTab = "mesai";
        if ((Boolean) kuryeEdici.getValue()) selectedTab = "kurye";
        whenReady(onProfile);
    }

    /**
     * Builds one RadioButton per (code, label) pair and checks the one whose code equals s. A
     * value not in the list leaves every button unchecked.
     */
    public final RadioGroup createRadioGroup(List list, String s, Transformer l) {
        RadioGroup group = new RadioGroup(this);
        int i = 0;
        for (Object o : list) {
            int sonraki = i + 1;
            Pair2 secenek = (Pair2) o;
            String kod = (String) secenek.first;
            String etiket = (String) secenek.second;
            RadioButton button = new RadioButton(this);
            // Each button gets a distinct id, offset by 1000 from its list index. RadioGroup needs
            // distinct ids for exclusive checking, and RadioSelectionListener receives the list to
            // map the checked id back to a code.
            button.setId(i + 1000);
            button.setText(etiket);
            button.setChecked(DiffUtils.safeEquals(kod, s));
            group.addView(button);
            i = sonraki;
        }
        group.setOnCheckedChangeListener(new RadioSelectionListener(list, l));
        return group;
    }

    /**
     * Adds the integrations card. With list null it is the general "Bağlantılar" section and the
     * channel list is also requested. With a list it is the payment and POS section, and the list
     * becomes keepTypes for the SettingsRefreshCallback. The inner layout is added empty and
     * handed to that callback.
     */
    public final void buildIntegrationsSection(List list) {
        ViewGroup group = addSectionHeader(-16484265, list != null ? "Ödeme ve POS bağlantıları" : "Bağlantılar");
        group.addView(makeNote(-7829368,
                list != null ? "Kasa / POS programı ve online ödeme (sanal POS) bağlantıları."
                        : "WhatsApp, fiş yazıcısı, e-Fatura, muhasebe programı gibi dış sistemler. Asistana \"WhatsApp'ı bağla\" derseniz adım adım yaptırır."));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        group.addView(layout);
        callApi("baglantilarim", new JSONObject(), new SettingsRefreshCallback(this, layout, list));
        if (list == null) {
            callApi("kanallarim", new JSONObject(), new SettingsTaskCallback(this, (byte) 13));
        }
    }

    /**
     * Adds a "Yükleniyor…" label and returns it, so the caller can pass it to the renderer that
     * fills the section.
     */
    public final TextView addLoadingText(LinearLayout layout) {
        TextView view = BaseActivity.makeLabel(this, "Yükleniyor…", 13.0F, -7829368, false, 8);
        layout.addView(view);
        return view;
    }

    public final void showToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_LONG).show();
    }

    /**
     * Creates a titled card and appends it to icerik, not to a view the caller holds, so cards
     * appear in call order. The card is returned for the caller to fill.
     */
    public final LinearLayout addSectionHeader(int color, String s) {
        LinearLayout layout = BaseActivity.makeCard(this, 0, 3);
        TextView view = makeTitle(s, 16.0F, color, true);
        view.setPadding(0, 0, 0, dp(6));
        layout.addView(view);
        icerik.addView(layout);
        return layout;
    }

    /**
     * Sends a named call and attaches both listeners. The success handler wraps l and runs on the
     * main executor; failure goes to ApiFailureHandler.
     */
    public final void runApi(String s, JSONObject object, Transformer l) {
        ApiTask v = ApiClient3.call(s, object);
        v.addSuccessListener(AppExecutors.MAIN, new ApiResultHandler(this, l, (byte) 1));
        v.addFailureListener(new ApiFailureHandler(this, (byte) 12));
    }

    /**
     * Redraws the whole screen from selectedTab and the two edit flags. Tab mode shows the chip
     * row, the selected tab's cards, a logout button and the version line, while the edit modes
     * show only courier sections. JSONObject.put throws the checked JSONException, which this
     * method does not declare, so the try block rethrows any Throwable unchanged through
     * sneakyThrow.
     */
    public final void renderSettings() {
        try {
            Integer kirmizi = -4645860;
            Integer mavi = -16484265;
            // An activity that is finishing is not redrawn; the method returns before touching any
            // view.
            if (isFinishing()) {
                return;
            }
            // Clearing first lets a later call redraw from scratch instead of stacking new views
            // under old ones.
            contentRoot().removeAllViews();
            boolean mesai = (Boolean) mesaiEdici.getValue();
            SafeLazy kuryeLazy = kuryeEdici;
            List bosYol = EmptyItems.INSTANCE;
            if (!mesai && !(Boolean) kuryeLazy.getValue()) {
                ViewGroup root = contentRoot();
                Iterable tabs = sekmeler;
                ArrayList chips = new ArrayList<>(CollectionUtils3.sizeOrDefault(tabs));
                for (ValuePair sekme : (Iterable<ValuePair>) tabs) {
                    String kod = (String) sekme.first;
                    // A chip is marked when its code equals selectedTab, and its SettingsTask
                    // carries that tab code.
                    chips.add(makeChip((String) sekme.second, DiffUtils.safeEquals(selectedTab, kod),
                            new SettingsTask(this, kod, (byte) 1)));
                }
                TextView[] views = (TextView[]) chips.toArray(new TextView[0]);
                root.addView(makeChipRow(Arrays.copyOf(views, views.length)));
                LinearLayout layout = new LinearLayout(this);
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.setPadding(0, dp(8), 0, 0);
                // icerik gets the new container before the first addSectionHeader call below.
                icerik = layout;
                contentRoot().addView(icerik);
                Object bosMetin = "";
                // Switching on a String throws NullPointerException on null, so selectedTab must
                // never be null here. loadSettings always leaves it set to a non-null value. The
                // "mesai" and "kurye" values it can hold have no case because those modes take the
                // branch further down and never reach this switch.
                switch (selectedTab) {
                    case "guvenlik": {
                        ViewGroup lvl = addSectionHeader(-4645860, "Güvenlik cihazları ve acil uyarı");
                        lvl.addView(BaseActivity.makeLabel(this,
                                "Alarm, kamera, gaz kaçağı ve duman dedektörü gibi cihazlarınızı bağlayın; bir şey algılanınca bütün patron uygulamalarınıza alarm sesli acil uyarı gider. Acil uyarıyı yalnız cihazlar gönderir.",
                                13.0F, -9342598, false, 8));
                        lvl.addView(makeButton("Güvenlik cihazları", mavi, new SettingsAction(this, (byte) 13)));
                        // Android 14+ için tam ekran bildirim izni de yoklanır.
                        boolean izinTamam = Settings.canDrawOverlays(this);
                        // canUseFullScreenIntent exists only from API 34, so on older versions the
                        // overlay permission alone decides. The permission button appears when
                        // either check fails.
                        if (izinTamam && Build.VERSION.SDK_INT >= 34) {
                            NotificationManager nm = getSystemService(NotificationManager.class);
                            if (nm != null && !nm.canUseFullScreenIntent()) {
                                izinTamam = false;
                            }
                        }
                        if (!izinTamam) {
                            lvl.addView(makeButton("Acil uyarı izinlerini ver (ekranın üstünde açılsın)",
                                    kirmizi, new SettingsAction(this, (byte) 14)));
                        }
                        // The blocked and penalized couriers card appears only when the business
                        // works with couriers.
                        if (hasCouriers()) {
                            ViewGroup blk = addSectionHeader(-16484265, "Engellenenler ve cezalılar");
                            LinearLayout bl = new LinearLayout(this);
                            bl.setOrientation(LinearLayout.VERTICAL);
                            blk.addView(bl);
                            JSONObject istek = new JSONObject().put("sahip", firmCode());
                            // Both lists are filled from the same call and payload; the renderers
                            // differ only in their mode byte and target list.
                            runApi("firma_engelledikleri", istek, new SettingsSectionRenderer(this, bl, (byte) 7));
                            blk.addView(makeNote(-7829368,
                                    "Kurye engeli ya da 1 / 3 / 7 günlük ceza kuryenin sayfasından konur. Sebepleri yalnız siz ve sistem yöneticisi görür."));
                        }
                        ViewGroup bl = addSectionHeader(-16484265, "Engellediğiniz işletmeler");
                        LinearLayout liste = new LinearLayout(this);
                        liste.setOrientation(LinearLayout.VERTICAL);
                        bl.addView(liste);
                        JSONObject istek = new JSONObject().put("sahip", firmCode());
                        runApi("firma_engelledikleri", istek, new SettingsSectionRenderer(this, liste, (byte) 8));
                        // Mask 6 drops the value, so both inputs start empty.
                        EditText numara = createTextField(this, "İşletme No ya da vergi no", null, 6);
                        EditText sebep = createTextField(this, "Sebep (yalnız siz ve sistem yöneticisi görür)", null, 6);
                        bl.addView(numara);
                        bl.addView(sebep);
                        bl.addView(makeButton("Engelle", kirmizi, new TransferSubmitAction(numara, sebep, this)));
                        break;
                    }
                    case "rehber": {
                        ViewGroup kutu = addSectionHeader(-16484265, "Uygulama rehberi");
                        kutu.addView(BaseActivity.makeLabel(this,
                                "Uygulamanın nasıl çalıştığı, işletme türünüzde yapabilecekleriniz, öbür işletme türlerinden alabilecekleriniz ve bilerek kapatılmış işler; başlıklar ve arama ile. Karşılama ve bölüm tanıtımlarını da buradan yeniden açarsınız.",
                                13.0F, -9342598, false, 8));
                        kutu.addView(makeButton("Rehberi aç", mavi, new SettingsAction(this, (byte) 17)));
                        break;
                    }
                    case "bildirimler": {
                        ViewGroup sesler = addSectionHeader(-16484265, "Bildirim sesleri");
                        sesler.addView(makeNote(-7829368,
                                "Her bildirim türünün sesi, titreşimi ve önemi ayrı: türün düğmesine basın, açılan ekranda \"Ses\"i seçin."));
                        Map kanallar = NotificationHelper.CHANNELS;
                        NotificationManager nm = getSystemService(NotificationManager.class);
                        // Each listed notification channel is created if missing before its button
                        // is offered. Without a NotificationManager this step is skipped, but the
                        // buttons below are still listed.
                        if (nm != null) {
                            ArrayList tumu = CollectionUtils.plus(NotificationHelper.CHANNELS.values(),
                                    NotificationHelper.EXTRA_CHANNELS);
                            // HashSet.add returns false for an id already seen, so only the first
                            // entry for each id is kept.
                            HashSet gorulen = new HashSet<>();
                            ArrayList tekil = new ArrayList<>();
                            int size = tumu.size();
                            for (int i = 0; i < size; i++) {
                                Object oge = tumu.get(i);
                                if (gorulen.add((String) ((Attachment) oge).first)) {
                                    tekil.add(oge);
                                }
                            }
                            int size1 = tekil.size();
                            for (int i = 0; i < size1; i++) {
                                Attachment kanal = (Attachment) tekil.get(i);
                                String id = (String) kanal.first;
                                String ad = (String) kanal.second;
                                // third holds the importance passed to the NotificationChannel
                                // constructor.
                                int onem = ((Number) kanal.third).intValue();
                                // Only missing channels are created, so an existing channel keeps
                                // the sound and importance the user chose.
                                if (nm.getNotificationChannel(id) == null) {
                                    nm.createNotificationChannel(new NotificationChannel(id, ad, onem));
                                }
                            }
                        }
                        // The de-duplication is repeated here so that the buttons exist even when
                        // no NotificationManager was available above.
                        ArrayList tumu = CollectionUtils.plus(NotificationHelper.CHANNELS.values(),
                                NotificationHelper.EXTRA_CHANNELS);
                        HashSet gorulen = new HashSet<>();
                        ArrayList tekil = new ArrayList<>();
                        int size = tumu.size();
                        for (int i = 0; i < size; i++) {
                            Object oge = tumu.get(i);
                            if (gorulen.add((String) ((Attachment) oge).first)) {
                                tekil.add(oge);
                            }
                        }
                        ArrayList turler = new ArrayList<>(CollectionUtils3.sizeOrDefault(tekil));
                        int size1 = tekil.size();
                        for (int i = 0; i < size1; i++) {
                            Attachment kanal = (Attachment) tekil.get(i);
                            // The buttons need only id and name, so the importance is dropped.
                            turler.add(new ValuePair(kanal.first, kanal.second));
                        }
                        int size2 = turler.size();
                        for (int i = 0; i < size2; i++) {
                            ValuePair tur = (ValuePair) turler.get(i);
                            String kd = (String) tur.first;
                            sesler.addView(makeButton((String) tur.second + " ›", null, new SettingsTask(this, kd, (byte) 2)));
                        }
                        sesler.addView(makeButton("Bütün bildirim ayarları ›", null, new SettingsAction(this, (byte) 8)));

                        ViewGroup alarm = addSectionHeader(-4645860, "Acil uyarı (alarm) sesi");
                        alarm.addView(makeNote(-7829368,
                                "Güvenlik cihazından gelen acil uyarı telefon sessizdeyken de alarm kanalından en yüksek seste çalar; susturulamaz, yalnız sesi seçilir."));
                        alarm.addView(makeButton("Alarm sesini seç ›", kirmizi, new SettingsAction(this, (byte) 9)));
                        alarm.addView(makeButton("Sesli deneme (yalnız bu telefonda)", null,
                                new SettingsAction(this, (byte) 10)));

                        ViewGroup uygSes = addSectionHeader(-16484265, "Uygulama sesleri");
                        uygSes.addView(makeNote(-7829368,
                                "Uygulama açıkken çalan sesler: siparişe ürün ekleme, sipariş kaydı, kasa, mutfağa yeni sipariş; ses düzeyi ve hepsini kapat. Mutfak ve kasa ekranındaki 🎵 düğmesi yalnız o birimin seslerini açar."));
                        uygSes.addView(makeButton("Uygulama seslerini ayarla ›", mavi, new SettingsAction(this, (byte) 11)));

                        ViewGroup pr = addSectionHeader(-16484265, "Fiş yazıcısı");
                        pr.addView(makeNote(-7829368,
                                "Fiş genişliği ve her satışta kendiliğinden yazdırma bu cihazda tutulur. Yazıcı Android'in yazdırma hizmetiyle seçilir."));
                        pr.addView(makeButton("Fiş ayarı", null, new SettingsAction(this, (byte) 12)));
                        break;
                    }
                    case "baglantilar":
                        buildIntegrationsSection(null);
                        break;
                    case "kasa": {
                        ViewGroup kutu = addSectionHeader(-16484265, "Ödeme yöntemleri");
                        kutu.addView(makeNote(-7829368,
                                "Kasada, Siparişler'de ve dış siparişte seçilen şekiller (Nakit, Kredi Kartı, Multinet, Havale…). Kartlı olanlar ödemede POS'a gider."));
                        LinearLayout od = new LinearLayout(this);
                        od.setOrientation(LinearLayout.VERTICAL);
                        kutu.addView(od);
                        // The payment method list loads into od, which was added before the edit
                        // button, so the list appears above that button whenever the reply
                        // arrives.
                        loadPaymentMethods(new SettingsSectionRenderer(od, this, (byte) 11));
                        kutu.addView(makeButton("Ödeme yöntemlerini düzenle ›", mavi, new SettingsAction(this, (byte) 19)));
                        LinearLayout sad = addSectionHeader(-16484265, "Sadakat ve kupon");
                        TextView shb = addLoadingText(sad);
                        callApi("sadakat_yonetimi", new JSONObject(), new SectionRenderer(sad, shb, this, (byte) 2));
                        // The payment and POS integrations come last in the kasa tab, after the
                        // loyalty card.
                        buildIntegrationsSection(kasaBaglantilari);
                        break;
                    }
                    case "odeme": {
                        LinearLayout kutu = addSectionHeader(-16484265, "Bakiye ve ödemeler");
                        kutu.addView(BaseActivity.makeLabel(this,
                                "Reklam, yapay zekâ ve uygulama ödemeleri bu bakiyeden düşer. Kartla ya da havale / EFT ile yükleyin.",
                                13.0F, -9342598, false, 8));
                        TextView dh = addLoadingText(kutu);
                        callApi("bakiyem", new JSONObject(), new SectionRenderer(kutu, dh, this, (byte) 1));
                        ViewGroup reklam = addSectionHeader(-16484265, "Reklam ver");
                        reklam.addView(BaseActivity.makeLabel(this,
                                "Çarşı - Çalışan Asistanı'ndaki kurye, şoför, garson, mutfak, kasa ve depo çalışanlarına bölgesel ya da ulusal reklam; ürün seçip yüzde indirim yazarsınız, bütçe bakiyeden düşer, onaydan sonra yayına girer. Kendi çalışanlarınıza gösterilmez.",
                                13.0F, -9342598, false, 8));
                        reklam.addView(makeButton("Reklam ver / reklamlarım", mavi, new SettingsAction(this, (byte) 20)));
                        LinearLayout rf = addSectionHeader(-16484265, "Referans no");
                        callApi("referans_durumum_isletme", new JSONObject(), new SettingsSectionRenderer(this, rf, (byte) 15));
                        break;
                    }
                    case "veriler": {
                        ViewGroup mk = addSectionHeader(-16484265, "Veri yeri: cihaz ya da sunucu");
                        // MachineStore's mode decides both texts: "cihaz" means storage on this
                        // device only, and any other value means server sync.
                        MachineStore mstore = new MachineStore(this, firmCode(), new ItemLabelFormatter((byte) 6));
                        mk.addView(makeNote(-7829368,
                                "Makine kartları ve bakım / arıza geçmişi varsayılan olarak yalnız bu cihazda tutulur; sunucuya yük bindirmez, kullanım bedelini artırmaz. Her cihazdan görmek istiyorsanız sunucuya eşleyin."));
                        TextView mstoreLabel = BaseActivity.makeLabel(this,
                                mstore.mode().equals("cihaz") ? "Makineler: bu cihazda"
                                        : "Makineler: sunucuda · her cihazda", 13.0F, 0, true, 4);
                        mk.addView(mstoreLabel);
                        // ClickActionListener needs the button itself, which exists only after
                        // makeButton returns, so the listener is set afterward. setOnClickListener
                        // replaces any listener set before.
                        Button mstoreBtn = makeButton(mstore.mode().equals("cihaz") ? "Sunucuya eşle"
                                : "Yalnız bu cihazda tut", mavi, new ActivityStaticTask((byte) 6));
                        mstoreBtn.setOnClickListener(new ClickActionListener(mstore, this, mstoreBtn, mstoreLabel));
                        mk.addView(mstoreBtn);
                        addSectionHeader(-16484265, "Disk arşivi")
                                .addView(makeNote(-7829368,
                                        "Disk arşivi (eski kayıtların ana bilgisayardaki bir klasöre yedeklenmesi) Windows uygulamasından kurulur; telefonda yapılacak bir şey yok."));
                        ViewGroup veriIndir = addSectionHeader(-16484265, "Verilerimi indir");
                        veriIndir.addView(makeNote(-7829368,
                                "Bütün geçmiş tek ZIP dosyasında (Excel'de açılan CSV'ler + tam JSON). Başka sisteme geçerken ya da yedek için."));
                        CheckBox veriMusteri = new CheckBox(this);
                        veriMusteri.setText("Müşteri bilgilerini de ekle (ad, telefon, adres — kişisel veridir, güvenli saklayın)");
                        veriIndir.addView(veriMusteri);
                        TextView veriDurum = BaseActivity.makeLabel(this, "", 13.0F, -9342598, false, 8);
                        // Same two-step wiring: this listener needs the button, the checkbox and
                        // the status label.
                        Button veriBtn = makeButton("İndir ve paylaş", mavi, new ActivityStaticTask((byte) 5));
                        veriBtn.setOnClickListener(new ClickActionListener(veriBtn, veriMusteri, veriDurum, this));
                        veriIndir.addView(veriBtn);
                        veriIndir.addView(veriDurum);
                        ViewGroup dosyaAktar = addSectionHeader(-16484265, "Başka sistemden aktar");
                        dosyaAktar.addView(makeNote(-7829368,
                                "Paket / sipariş geçmişi, ürünler, masa geçmişi, kurye listesi, stok ve giderler: Excel'de \"Farklı kaydet › CSV\" ile kaydedip seçin; sütunlar kendiliğinden eşleşir."));
                        dosyaAktar.addView(makeButton("Dosyadan aktar ›", mavi, new SettingsAction(this, (byte) 6)));
                        LinearLayout dukAktar = addSectionHeader(-16484265, "Dükkânlar ve aktarılan kayıtlar");
                        dukAktar.addView(makeNote(-7829368,
                                "Dükkân (işyeri) listenizi CSV ile aktarın: sistemdeki firmayla telefondan eşleşir → bağlantı isteyin; yoksa kayıt daveti gönderin."));
                        dukAktar.addView(makeButton("Dükkân listesi aktar ›", mavi, new SettingsAction(this, (byte) 25)));
                        callApi("firma_aktarim_durumu", new JSONObject(), new SettingsSectionRenderer(this, dukAktar, (byte) 12));
                        LinearLayout sk = addSectionHeader(-4645860, "Hesabımı sil");
                        // Only a completion listener is attached. It hands the result to the
                        // renderer built on sk.
                        ApiClient3.call("hesap_silme_talebim", new JSONObject())
                                .addCompleteListener(new ApiSuccessCallback(this, sk, (byte) 6));
                        break;
                    }
                    case "bolumler": {
                        LinearLayout kutu = addSectionHeader(-16484265, "Bölümler");
                        kutu.addView(makeNote(-7829368,
                                "Açtığınız bölüm menüde görünür; kapatınca düğme kalkar, veriler silinmez. Asistana \"masaları ekle\" gibi de söyleyebilirsiniz."));
                        CheckBox kurye = new CheckBox(this);
                        kurye.setText("Kuryeler (Kuryeler, Havuz, Dağıtım)");
                        // Set from hasCouriers, so a profile without an explicit false "kurye"
                        // starts checked.
                        kurye.setChecked(hasCouriers());
                        kurye.setOnCheckedChangeListener(new SettingsSwitchListener(this, (byte) 1));
                        kutu.addView(kurye);
                        callApi("bolumlerim", new JSONObject(), new SettingsSectionRenderer(this, kutu, (byte) 10));
                        break;
                    }
                    case "isletme": {
                        ViewGroup kutu = addSectionHeader(-16484265, "Firma bilgileri ve profile");
                        // The firm name comes from the "patron" preferences. The label is drawn
                        // with it right away and is also handed, with the name, to the firm-number
                        // callback.
                        String firmaAdi = getSharedPreferences("patron", MODE_PRIVATE).getString("firmaAdi", "");
                        if (firmaAdi == null) {
                            firmaAdi = "";
                        }
                        TextView adSatiri = BaseActivity.makeLabel(this, "Firma: ".concat(firmaAdi), 14.0F, 0, false, 12);
                        kutu.addView(adSatiri);
                        ArrayList firmalar = CollectionUtils.plus(bosYol, PathSegments.of("firmalar"));
                        String kod = firmCode();
                        // Reads firmalar/<firm code>/firmaNo. When the fetch completes, the
                        // Executor2 gets the label and the name it was drawn with.
                        ApiTask firmaNo = new DbRef(CollectionUtils.plus(firmalar, PathSegments.of(kod)), null)
                                .child("firmaNo").fetch();
                        Executor2 yazici = new Executor2(adSatiri, firmaAdi, (byte) 10);
                        firmaNo.addCompleteListener(new CctUploader(yazici, (byte) 16));
                        kutu.addView(makeButton("Profil: kişisel bilgiler, firma bilgileri ve belgeler, Cihazlarım ›",
                                mavi, new SettingsAction(this, (byte) 21)));
                        ViewGroup ip = addSectionHeader(-16484265, "İşletme profillerim");
                        ip.addView(makeNote(-7829368,
                                "Her profile ayrı dükkândır: ürünleri, stoku, siparişleri, paketleri, kuryeleri ve muhasebesi ayrı tutulur. Kişisel bilgileriniz bütün profillerde aynıdır."));
                        LinearLayout ipKutu = new LinearLayout(this);
                        ipKutu.setOrientation(LinearLayout.VERTICAL);
                        ip.addView(ipKutu);
                        ApiTask profiller = ApiClient3.call("isletme_profillerim", new JSONObject());
                        profiller.addSuccessListener(AppExecutors.MAIN, new ApiSuccessCallback(this, ipKutu, (byte) 5));
                        profiller.addFailureListener(new ApiErrorCallback(this, (byte) 15));
                        ViewGroup kon = addSectionHeader(-16484265, "Merkezim ve sınırlarım");
                        TextView merkezLabel = BaseActivity.makeLabel(this, "…", 14.0F, 0, false, 12);
                        TextView sinirLabel = BaseActivity.makeLabel(this, "…", 14.0F, 0, false, 12);
                        kon.addView(merkezLabel);
                        kon.addView(sinirLabel);
                        // Two holders that the reads below fill and that the two buttons later
                        // read. A tap before a read completes sees the holder as it was created.
                        SerializableHolder merkez = new SerializableHolder();
                        SerializableHolder havuzlar = new SerializableHolder();
                        ArrayList firmaYolu = CollectionUtils.plus(CollectionUtils.plus(bosYol, PathSegments.of("firmalar")),
                                PathSegments.of(firmCode()));
                        new DbRef(CollectionUtils.plus(firmaYolu, PathSegments.of("merkez")), null)
                                .readOnce(new CenterLabelCallback(merkez, merkezLabel, (byte) 1));
                        JSONObject poliJs = new JSONObject().put("f", firmCode());
                        ApiClient3.call("ortak_havuzlarim", poliJs).addCompleteListener(new SharedPoolsCallback(havuzlar, sinirLabel));
                        kon.addView(makeButtonRow(makeButton("Merkezimi belirle", mavi, new DispatchTask(this, merkez, (byte) 4)),
                                makeButton("Sınırlarımı çiz", mavi, new ActionTask7(this, havuzlar, merkez, (byte) 6))));
                        JSONObject kbJs = new JSONObject().put("f", firmCode());
                        ApiClient3.call("kullanim_bedelim", kbJs).addResultListener(new ApiErrorCallback(this, (byte) 16));
                        ViewGroup sorun = addSectionHeader(-16484265, "Sorun bildir");
                        sorun.addView(makeNote(-7829368,
                                "Uygulamada bir hata ya da eksik görürseniz yazın; ekranın adı ve cihaz bilgisi eklenir."));
                        sorun.addView(makeButton("Sorun bildir", null, new SettingsAction(this, (byte) 22)));
                        break;
                    }
                    default:
                        break;
                }
                // Logout and the version line are added only in tab mode; the edit-mode branch
                // below never adds them.
                ViewGroup altKok = contentRoot();
                View cikis = makeButton("Çıkış yap", kirmizi, new SettingsAction(this, (byte) 2));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.topMargin = dp(16);
                cikis.setLayoutParams(params);
                altKok.addView(cikis);
                ViewGroup surumKok = contentRoot();
                TextView surum = new TextView(this);
                Object surumYazi;
                try {
                    surumYazi = "Sürüm " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                } catch (Throwable e) {
                    // A failure to read the version is turned into an Failure. It is then
                    // shown as an empty line instead of aborting the render.
                    surumYazi = new Failure(e);
                }
                surum.setText((String) (!(surumYazi instanceof Failure) ? surumYazi : bosMetin));
                surum.setTextSize(12.0F);
                surum.setTextColor(-6511697);
                surum.setGravity(Gravity.CENTER);
                surum.setPadding(0, 16, 0, 16);
                surumKok.addView(surum);
                return;
            }

            // Edit-mode branch: a bare container with no chip row and no logout button.
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            icerik = layout;
            contentRoot().addView(icerik);
            // kuryeEdici mode: the package layout and courier permissions, filled from a single
            // read of the firm record, then the tracking and proof settings.
            if ((Boolean) kuryeLazy.getValue()) {
                if (!hasCouriers()) {
                    icerik.addView(makeNote(-7829368, "Kurye işiniz yok (Bölümler › Kuryeler kapalı)."));
                    return;
                }
                LinearLayout kutu = addSectionHeader(-16484265, "Paket düzeni ve kurye izinleri");
                TextView bekle = addLoadingText(kutu);
                ArrayList firmalar = CollectionUtils.plus(bosYol, PathSegments.of("firmalar"));
                String kod = firmCode();
                new DbRef(CollectionUtils.plus(firmalar, PathSegments.of(kod)), null)
                        .readOnce(new ResultCallback(this, kutu, bekle, (byte) 2));
                LinearLayout tp = addSectionHeader(-16484265, "Müşteri takibi ve teslim kanıtı");
                addLoadingText(tp);
                callApi("takip_ve_kanit_ayarlari", new JSONObject(), new SettingsSectionRenderer(tp, this, (byte) 2));
                return;
            }
            // mesaiEdici mode: both payout cards, the listing settings unless the profile type is
            // in the set below, and a separate card for "kurye_firma".
            if (!hasCouriers()) {
                icerik.addView(makeNote(-7829368, "Kurye işiniz yok (Bölümler › Kuryeler kapalı)."));
                return;
            }
            // The insured payout card comes first, then the self-employed one.
            buildHakedisSection(false);
            buildHakedisSection(true);
            Set eslesen = SetUtils.setOf(new String[]{"kurye_firma", "restoran", "market"});
            Map p = profile;
            Object o;
            String profilTuru;
            if (p != null && (o = p.get("profile")) != null) {
                profilTuru = o.toString();
            } else {
                profilTuru = null;
            }
            // contains is false for a null type, so a business with no profile type sees the
            // listing settings. A "kurye_firma" business skips this block and gets its own card
            // below.
            if (!CollectionUtils.contains(eslesen, profilTuru)) {
                LinearLayout kurye = addSectionHeader(-16484265, "Paket ilanı ayarları");
                callApi("paket_ilani_secim_modu", new JSONObject(), new SettingsSectionRenderer(this, kurye, (byte) 4));
                // The three sub-containers are added before their data arrive, so they stay in
                // this order whatever order the replies come back in.
                LinearLayout ikinci = new LinearLayout(this);
                ikinci.setOrientation(LinearLayout.VERTICAL);
                ikinci.setPadding(0, dp(10), 0, 0);
                kurye.addView(ikinci);
                JSONObject js = new JSONObject().put("f", firmCode());
                ApiClient3.call("ilan_otomatik_ayarim", js).addCompleteListener(new ApiSuccessCallback(this, ikinci, (byte) 7));
                LinearLayout ucuncu = new LinearLayout(this);
                ucuncu.setOrientation(LinearLayout.VERTICAL);
                ucuncu.setPadding(0, dp(10), 0, 0);
                kurye.addView(ucuncu);
                callApi("paket_ilani_ozel_ayari", new JSONObject(), new SettingsSectionRenderer(this, ucuncu, (byte) 14));
                LinearLayout dorduncu = new LinearLayout(this);
                dorduncu.setOrientation(LinearLayout.VERTICAL);
                dorduncu.setPadding(0, dp(10), 0, 0);
                kurye.addView(dorduncu);
                callApi("firma_cari_durumu", new JSONObject(), new SettingsSectionRenderer(dorduncu, this, (byte) 13));
                kurye.addView(makeButton("İlan paketleri ve cari ödemeler (Geçmiş) ›", null,
                        new SettingsAction(this, (byte) 7)));
            }
            String seciliProfil = null;
            Map profil = profile;
            if (profil != null) {
                Object profilDegeri = profil.get("profile");
                if (profilDegeri != null) {
                    seciliProfil = profilDegeri.toString();
                }
            }
            if (DiffUtils.safeEquals(seciliProfil, "kurye_firma")) {
                LinearLayout kf = addSectionHeader(-16484265, "Paket ilanı ayarları (kurye firması)");
                TextView bekle = addLoadingText(kf);
                JSONObject js = new JSONObject().put("k", firmCode());
                // Uses runApi, so a failure here goes to runApi's failure handler.
                runApi("kurye_firmasi_ilan_ayarlarim", js, new SectionRenderer(kf, bekle, this, (byte) 0));
            }
        } catch (Throwable hata) {
            // Rethrows the caught Throwable unchanged. The throw keyword is there for the
            // compiler, since sneakyThrow never returns.
            throw sneakyThrow(hata);
        }
    }

    /**
     * Rebuilds layout as the e-invoice integrator editor from the server record fatura. The
     * provider defaults to "deneme" while the status is "kurulmadi" or no provider is stored, and
     * the environment defaults to "test". The provider button's listener and the save button
     * receive the same holders, the alanlar map and the two VAT inputs.
     */
    public final void buildPaymentIntegrationSection(LinearLayout layout, Map fatura) {
        layout.removeAllViews();
        layout.addView(makeNote(-7829368,
                "Satıştan sonra \"Fatura kes\" e-Arşiv (bireysel) ya da e-Fatura (e-Fatura mükellefi firma) keser. Entegratör hesabınız yoksa \"Deneme\"yi seçip akışı deneyebilirsiniz."));
        ArrayList saglayicilar = BaseActivity.asList(fatura.get("saglayicilar"));
        SerializableHolder saglayici = new SerializableHolder();
        // While the integrator is not set up, a stored provider is ignored and "deneme" is shown.
        boolean kurulmadi = DiffUtils.safeEquals(fatura.get("durum"), "kurulmadi");
        String secili = "deneme";
        if (!kurulmadi) {
            Object o = fatura.get("saglayici");
            if (o != null) {
                String kayitliSaglayici = o.toString();
                if (kayitliSaglayici != null) {
                    secili = kayitliSaglayici;
                }
            }
        }
        saglayici.value = secili;
        SerializableHolder ortam = new SerializableHolder();
        Object ortamHam = fatura.get("ortam");
        String ortamYazi;
        if (ortamHam == null || (ortamYazi = ortamHam.toString()) == null) {
            ortamYazi = "test";
        }
        ortam.value = ortamYazi;
        Object ayarHam = fatura.get("ayar");
        Map ayar = (ayarHam instanceof Map) ? (Map) ayarHam : null;
        Map bos = EmptyEntries.INSTANCE;
        if (ayar == null) ayar = bos;
        Object sirHam = fatura.get("kayitliSirlar");
        Map sakli = (sirHam instanceof Map) ? (Map) sirHam : null;
        if (sakli == null) sakli = bos;
        LinearLayout alanKutusu = new LinearLayout(this);
        alanKutusu.setOrientation(LinearLayout.VERTICAL);
        LinkedHashMap alanlar = new LinkedHashMap<>();
        String kdv = String.valueOf(BaseActivity.asDouble(fatura.get("varsayilanKdv")));
        EditText kdvAlani = createInput(decimalInputType, "Varsayılan KDV oranı %", kdv);
        Object katHam = fatura.get("kategoriKdv");
        Map kat = (katHam instanceof Map) ? (Map) katHam : null;
        // Mask 4 keeps the joined text. A missing or non-map "kategoriKdv" is joined as an empty
        // map.
        EditText katAlani = createTextField(this, "Kategoriye göre oran (ör. Yemek=10, İçecek=20)",
                CollectionUtils.joinToString((kat != null ? kat : bos).entrySet(), ", ", new ItemLabelFormatter((byte) 5), 30), 4);
        StringBuilder builder = new StringBuilder("Entegratör: ");
        Map secDef = null;
        int size = saglayicilar.size();
        for (int i = 0; i < size; i++) {
            Map d = (Map) saglayicilar.get(i);
            if (DiffUtils.safeEquals(d.get("ad"), saglayici.value)) {
                secDef = d;
                break;
            }
        }
        Object etiket;
        // The button shows the matching definition's "etiket"; a code with no definition is shown
        // as it is.
        if (secDef == null || (etiket = secDef.get("etiket")) == null) {
            etiket = saglayici.value;
        }
        // Same two-step wiring as the data export button: ProviderPickListener needs secBtn, so it
        // is set after makeButton returns.
        Button secBtn = makeButton(builder.append(etiket).toString(), null, new ActivityStaticTask((byte) 2));
        secBtn.setOnClickListener(new ProviderPickListener(saglayici, secBtn, kdvAlani, katAlani, alanKutusu, this,
                saglayicilar, alanlar, fatura, ayar, sakli));
        layout.addView(secBtn);
        layout.addView(createRadioGroup(CollectionUtilsKt.listOf(new Pair2[]{new Pair2("test", "Test ortamı"),
                new Pair2("canli", "Canlı ortam")}), (String) ortam.value, new FieldSetter(ortam, (byte) 0)));
        layout.addView(alanKutusu);
        // Fills alanKutusu for the current provider. alanlar is filled by this call and is the
        // same map that the Kaydet button receives below.
        buildInvoiceSection(alanKutusu, alanlar, saglayicilar, this, fatura, kdvAlani, katAlani, saglayici, ayar, sakli);
        ArrayList eylemler = CollectionUtilsKt.arrayListOf(new View[]{makeButton("Kaydet", -16484265,
                new ServerSaveTask(alanlar, katAlani, this, saglayici, ortam, kdvAlani, layout))});
        // Test and remove are offered only once the integrator has been set up.
        if (!DiffUtils.safeEquals(fatura.get("durum"), "kurulmadi")) {
            eylemler.add(makeButton("Bağlantıyı dene", null, new AnahtarDialogTask(this, layout, (byte) 1)));
            eylemler.add(makeButton("Kaldır", Integer.valueOf(-4645860), new AnahtarDialogTask(this, layout, (byte) 2)));
        }
        View[] views = (View[]) eylemler.toArray(new View[0]);
        layout.addView(makeButtonRow(Arrays.copyOf(views, views.length)));
        String sonHata = BaseActivity.stringOrNull(fatura.get("sonHata"));
        if (sonHata != null) {
            layout.addView(BaseActivity.makeLabel(this, "Son hata: ".concat(sonHata), 12.0F, -4645860, false, 8));
        }
        // The environment is appended only when the status is "bagli": "canli" shows as "canlı"
        // and anything else as "test".
        Object sonDeneme = fatura.get("sonDeneme");
        if (sonDeneme != null) {
            layout.addView(makeNote(-7829368,
                    new StringBuilder("Son deneme: ").append(BaseActivity.formatTime(sonDeneme))
                            .append(DiffUtils.safeEquals(fatura.get("durum"), "bagli")
                                    ? Errors.concat(new StringBuilder(" · "),
                                    DiffUtils.safeEquals(fatura.get("ortam"), "canli") ? "canlı" : "test", " ortamı")
                                    : "").toString()));
        }
    }

    /**
     * One row per block or penalty. The name falls back to "tel", and if both are missing
     * String.valueOf prints "null". A penalty ("tur" is "ceza") with an end date adds " · <end>
     * bitiyor". The reason goes on a second line and is empty when absent. The remove button's
     * callback gets the name and the whole record.
     */
    public final LinearLayout createBlockRow(Map engel) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(0, dp(4), 0, dp(4));
        Object ad = engel.get("ad");
        String isim = String.valueOf(ad == null ? engel.get("tel") : ad);
        StringBuilder builder = new StringBuilder(isim).append(" · ").append(BaseActivity.formatTime(engel.get("baslangic")))
                .append(DiffUtils.safeEquals(engel.get("tur"), "ceza") && engel.get("bitis") != null
                        ? " · " + BaseActivity.formatTime(engel.get("bitis")) + " bitiyor" : "").append('\n');
        Object sebep = engel.get("sebep");
        layout.addView(BaseActivity.makeLabel(this, builder.append(sebep != null ? sebep : "").toString(), 13.0F, 0, false, 12),
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
        layout.addView(makeButton("Kaldır", null, new SettingsActionCallback(this, isim, engel, (byte) 3)));
        return layout;
    }

    /**
     * Only an explicit false under "kurye" means no couriers. A null profile or a missing key
     * returns true.
     */
    public final boolean hasCouriers() {
        Map profileMap = profile;
        return !(profileMap != null ? DiffUtils.safeEquals(profileMap.get("kurye"), Boolean.FALSE) : false);
    }

    /**
     * Plain single-line input with the given Android input type, hint and starting text.
     */
    public final EditText createInput(int inputType, String hint, String value) {
        EditText text = new EditText(this);
        text.setHint(hint);
        text.setText(value);
        text.setInputType(inputType);
        text.setSingleLine();
        return text;
    }

    /**
     * Adds a payout card for insured (esnaf false) or self-employed couriers. It reads the
     * matching node, hakedisDuzeni or hakedisDuzeniEsnaf, under firmalar/<firm code> once. The
     * callback gets the firm reference, the flag, the activity and the card to fill.
     */
    public final void buildHakedisSection(boolean esnaf) {
        LinearLayout kutu = addSectionHeader(esnaf ? -9623335 : -16484265,
                "Hakediş düzeni — ".concat(esnaf ? "Esnaf (fatura keser)" : "Sigortalı"));
        kutu.addView(makeNote(-7829368,
                esnaf
                        ? "Esnaf kuryelere (kurye sayfasında Esnaf seçili olanlar) bu düzenle hesaplanır; girilmezse sigortalı düzeni kullanılır."
                        : "Kuryelere nasıl ödeme yaptığınızı seçin; kurye ayrıntısında dönemlere göre tahmini kazanç gösterilir."));
        ArrayList firmalar = PathSegments.of("firmalar");
        ArrayList yol = CollectionUtils.plus(EmptyItems.INSTANCE, firmalar);
        DbRef firma = new DbRef(yol, null).child(firmCode());
        firma.child(esnaf ? "hakedisDuzeniEsnaf" : "hakedisDuzeni")
                .readOnce(new RateSettingsCallback(firma, esnaf, this, kutu));
    }

    /**
     * Shows an error without server prefixes, and a null message becomes "Hata". The code pattern
     * is anchored and lazy, so it removes text only up to the first listed code and its colon.
     * "SIPARIS: Sipariş kapalı" becomes "Sipariş kapalı", and "x ENGEL: a MASA: b" becomes "a
     * MASA: b".
     */
    public final void showErrorToast(Exception e) {
        String message = e.getMessage();
        String temiz = RegexUtils.replaceAll("^Permission denied:\\s*", message == null ? "Hata" : message, "");
        // Sunucunun hata kodu önekini kullanıcıya göstermez.
        Pattern pattern = Pattern.compile("^.*?(ENGEL|CALISAN|MASA|SIPARIS|BOLUM|ISTEK):\\s*");
        String sonuc = pattern.matcher(temiz).replaceAll("");
        showToast(sonuc);
    }

    @Override
    public final String getScreenTitle() {
        return screenTitle;
    }

    /**
     * "clipboard" is the value of Context.CLIPBOARD_SERVICE. The text is set as a plain-text clip
     * and confirmed with a short toast.
     */
    public final void copyToClipboard(String s) {
        Object systemService = getSystemService("clipboard");
        ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("kopya", s));
        Toast.makeText(this, "Kopyalandı", Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the coupon editor; a null kupon means a new coupon. A new one starts with type
     * "yuzde", all three channels ticked, start now, end thirty days later, blank limits and
     * "Açık" ticked. CouponSaveListener receives kupon and every input, so it works with the
     * values they hold when saving.
     */
    public final void showCouponDialog(Map kupon) {
        DateFormats form = new DateFormats(this);
        Object kodHam;
        String kod;
        if (kupon == null || (kodHam = kupon.get("kod")) == null || (kod = kodHam.toString()) == null) {
            kod = "";
        }
        EditText kodAlani = DateFormats.addInput(form, "Kod", kod, null, "HOSGELDIN", 4);
        Pair2[] turSecenekleri = new Pair2[2];
        String tur = "yuzde";
        turSecenekleri[0] = new Pair2("yuzde", "Yüzde (%)");
        turSecenekleri[1] = new Pair2("tutar", "Tutar (TL)");
        List turListesi = CollectionUtilsKt.listOf(turSecenekleri);
        if (kupon != null) {
            Object turHam = kupon.get("tur");
            if (turHam != null) {
                String turYazi = turHam.toString();
                if (turYazi != null) {
                    tur = turYazi;
                }
            }
        }
        DialogHandle turSecimi = form.addSpinner("İndirim türü", tur, turListesi);
        Object degerHam;
        String deger;
        if (kupon == null || (degerHam = kupon.get("deger")) == null
                || (deger = String.valueOf(BaseActivity.asDouble(degerHam))) == null) {
            deger = "";
        }
        FieldType ondalik = FieldType.ONDALIK;
        EditText indirimAlani = DateFormats.addInput(form, "İndirim", deger, ondalik, null, 8);
        // Only a positive minimum is shown. 0, a negative value or NaN leave the field empty,
        // since !(x > 0) is true for NaN, while 50 shows as "50.0".
        double altSinir = BaseActivity.asDouble(kupon != null ? kupon.get("altSinir") : null);
        Double altSinirDeger = altSinir;
        if (!(altSinir > 0.0)) {
            altSinirDeger = null;
        }
        String altSinirYazi;
        if (altSinirDeger == null || (altSinirYazi = altSinirDeger.toString()) == null) {
            altSinirYazi = "";
        }
        EditText altSinirAlani = form.addField("Alt sınır (TL)", altSinirYazi, ondalik, "yok");
        Object kanallarHam = kupon != null ? kupon.get("kanallar") : null;
        List kanallar = (kanallarHam instanceof List) ? (List) kanallarHam : null;
        List seciliKanallar;
        if (kanallar != null) {
            Iterable kaynak = kanallar;
            ArrayList liste = new ArrayList<>(CollectionUtils3.sizeOrDefault(kaynak));
            seciliKanallar = liste;
            Iterator iterator = kaynak.iterator();
            while (iterator.hasNext()) {
                Errors.addNextAsString(iterator, liste);
            }
        } else {
            // Without a stored channel list, every channel starts ticked.
            seciliKanallar = CollectionUtilsKt.listOf(new String[]{"site", "whatsapp", "kasa"});
        }
        CheckBox site = form.addCheckBox("Site", seciliKanallar.contains("site"));
        CheckBox whatsapp = form.addCheckBox("WhatsApp", seciliKanallar.contains("whatsapp"));
        CheckBox kasa = form.addCheckBox("Kasa", seciliKanallar.contains("kasa"));
        // The date checkboxes show whether a date is stored. The pickers always get a date, either
        // the stored one or a default.
        CheckBox baslangicVar = form.addCheckBox("Başlangıç tarihi olsun",
                (kupon != null ? kupon.get("baslangic") : null) != null);
        Object basHam = kupon != null ? kupon.get("baslangic") : null;
        Number basSayi = (basHam instanceof Number) ? (Number) basHam : null;
        DateHolder baslangic = form.addDatePicker(basSayi != null ? basSayi.longValue() : System.currentTimeMillis(),
                "Başlangıç");
        CheckBox bitisVar = form.addCheckBox("Bitiş tarihi olsun", (kupon != null ? kupon.get("bitis") : null) != null);
        Object bitHam = kupon != null ? kupon.get("bitis") : null;
        Number bitSayi = (bitHam instanceof Number) ? (Number) bitHam : null;
        // 2592000000 ms is 30 × 24 × 3600 × 1000, thirty days from now.
        DateHolder bitis = form.addDatePicker(bitSayi != null ? bitSayi.longValue()
                : System.currentTimeMillis() + 2592000000L, "Bitiş");
        Object toplamHam = kupon != null ? kupon.get("toplamSinir") : null;
        Number toplamSayi = (toplamHam instanceof Number) ? (Number) toplamHam : null;
        String toplamYazi;
        // Limits are shown as whole numbers, so a stored 5.0 appears as "5". A missing limit stays
        // blank, and the hint reads that as unlimited.
        if (toplamSayi == null || (toplamYazi = Integer.valueOf(toplamSayi.intValue()).toString()) == null) {
            toplamYazi = "";
        }
        FieldType sayi = FieldType.SAYI;
        EditText toplamAlani = form.addField("Toplam kullanım", toplamYazi, sayi, "sınırsız");
        Object kisiHam = kupon != null ? kupon.get("kisiSinir") : null;
        Number kisiSayi = (kisiHam instanceof Number) ? (Number) kisiHam : null;
        String kisiYazi;
        if (kisiSayi == null || (kisiYazi = Integer.valueOf(kisiSayi.intValue()).toString()) == null) {
            kisiYazi = "";
        }
        EditText kisiAlani = form.addField("Kişi başı", kisiYazi, sayi, "sınırsız");
        // Ticked unless "aktif" is exactly false.
        CheckBox acik = form.addCheckBox("Açık", !(kupon != null ? DiffUtils.safeEquals(kupon.get("aktif"), Boolean.FALSE) : false));
        form.addLabel(-9342598,
                "Kişi başı sınırda telefon numarası gerekir. Yüzde indirim ürün tutarına uygulanır; teslimat ücreti indirilmez.");
        DateFormats.showDialog(form, kupon == null ? "Yeni kupon" : "Kupon", null, null,
                new CouponSaveListener(this, kupon, kodAlani, turSecimi, indirimAlani, altSinirAlani, baslangicVar,
                        baslangic, bitisVar, bitis, toplamAlani, kisiAlani, acik, site, whatsapp, kasa), 6);
    }

    /**
     * Throws any Throwable without declaring it. The cast to T is erased at run time and T is
     * inferred as an unchecked type at the call site, so a checked JSONException passes through
     * renderSettings without being wrapped. The method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Öbür dosyaların aynı işlere verdiği adlar
    public final TextView createInfoText(int color, String text) { return makeNote(color, text); }
    public final TextView createHeading(String t, float s, int c, boolean b) { return makeTitle(t, s, c, b); }
    public final EditText createEditText(int inputType, String hint, String value) { return createInput(inputType, hint, value); }
    public final RadioGroup createChoiceGroup(List list, String s, Transformer l) { return createRadioGroup(list, s, l); }
    /**
     * getSettingsKey, firmKey and getFirmName all return firmCode(); getFirmName returns the code,
     * not the name stored in preferences.
     */
    public final String getSettingsKey() { return firmCode(); }
    public final String firmKey() { return firmCode(); }
    public final String getFirmName() { return firmCode(); }
    public final void postSettingsRequest(String n, JSONObject b, Transformer cb) { callApi(n, b, cb); }
    public final void post(String n, JSONObject b, Transformer cb) { callApi(n, b, cb); }
    public final void postToServer(String n, JSONObject b, Transformer cb) { callApi(n, b, cb); }
    public static Double parseDecimal(EditText tv) { return parseDoubleOrNull(tv); }
    public static Double readAmount(EditText tv) { return parseDoubleOrNull(tv); }
    /**
     * Forwards to saveCourierListingSettings, passing message through as its third argument.
     */
    public static void saveSettings(AyarlarActivity host, JSONObject payload, String message) throws JSONException {
        saveCourierListingSettings(host, payload, message);
    }

    /** Panelin bir sayfasını web penceresinde açar. */
    public final void openPanel(String path) {
        // Starts WebPencereActivity with the path in the "yol" extra.
        startActivity(new Intent(this, WebPencereActivity.class).putExtra("yol", path));
    }
}
