package com.ixnolia.yonetici;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccountActionTask;
import unnamed.AccountingAction;
import unnamed.AmountInputDialog;
import unnamed.FormatFunction;
import unnamed.JsonRequests;
import unnamed.ActionTask4;
import unnamed.ActionTask5;
import unnamed.ActionTask7;
import unnamed.ActivityAction;
import unnamed.ActivityOptions;
import unnamed.Callable2;
import unnamed.ContractLauncher;
import unnamed.DispatchTask;
import unnamed.MuhasebeCallback;
import unnamed.MuhasebeCallback2;
import unnamed.MuhasebeClickListener;
import unnamed.PayoutConfirmTask;
import unnamed.PendingActionTask;
import unnamed.PostRequest;
import unnamed.ApiClient3;
import unnamed.ReportActionHandler;
import unnamed.PaymentStepListener;
import unnamed.TaskCallback;
import unnamed.Transformer;
import unnamed.InvoiceLoader;

/** Muhasebe: dönem özeti, gelir/gider kayıtları, hakedişler, günlük görünüm ve ayarlar. */
public final class MuhasebeActivity extends BaseActivity {

    public static int DEFAULT_MODE;
    public static int INITIAL_VALUE;
    public static int NONE;
    public static int staticValue;
    public static int defaultIndex;

    // Bölümler ve dönemler: anahtar -> ad
    static final String[][] SECTIONS = {{"ozet", "Özet"}, {"kayitlar", "Kayıtlar"}, {"hakedis", "Hakediş"}, {"gun", "Gün"}, {"ebelge", "e-Belgeler"}, {"ayarlar", "Ayarlar"}};
    static final String[][] PERIODS = {{"bugun", "Bugün"}, {"hafta", "Bu hafta"}, {"ay", "Bu ay"}, {"gecen-ay", "Geçen ay"}, {"ceyrek", "Çeyrek"}, {"gecen-ceyrek", "Geçen çeyrek"}, {"yil", "Bu yıl"}, {"gecen-yil", "Geçen yıl"}};

    public final DateTimeFormatter dateFormatter = DateTimeFormatter.ISO_LOCAL_DATE;
    public final DateTimeFormatter formatter = dateFormatter;
    /**
     * The default range is from the first of the current month to today.
     */
    public LocalDate startDate = LocalDate.now().withDayOfMonth(1);
    public LocalDate endDate = LocalDate.now();
    public LocalDate selectedDay = LocalDate.now();
    public LocalDate selectedDate;
    public String selectedSection = "ozet";
    public String selectedFilter;
    public Object selectedPerson;
    public Object selection;
    public String chartMetric = "tutar";
    public boolean detailMode;
    public int branchCount = 1;
    public int loadSequence;

    public Set modules = new LinkedHashSet();
    public Map summary;
    public Map report;
    public Map details;
    public Map totals;
    public Map settings = new HashMap();
    public Map cacheInfo = new HashMap();
    public Map cachedReport;
    public Map cachedSummary;
    public Map cachedDetails;
    public List records = new ArrayList();
    public List entries = new ArrayList();
    public List productCosts = new ArrayList();
    public List dayCache;
    public ArrayList activeEmployees = new ArrayList();
    public ArrayList activeStaff = new ArrayList();
    public final LinkedHashSet defaultShifts = new LinkedHashSet();
    // Kayıtlarda geçen gider türleri (gider formunda seçenek olur)
    public final Set selectedIds = new LinkedHashSet();
    public final Map periodOffsets = new HashMap();
    public final Map payouts = new HashMap();
    public final Map labels = new HashMap();
    public final Map workTypeLabels = new HashMap();

    // Seçilen dosyalar (Attachment listesi) buna verilir
    public Transformer dialogHolder;
    public final ContractLauncher fileLauncher = registerLauncher(new TaskCallback(this, (byte) 2), new ActivityOptions((byte) 1));

    public MuhasebeActivity() {
        // Kuryenin çalışma şekli (CalisanlarActivity'nin kodları)
        workTypeLabels.put("sigortali", "Sigortalı kurye");
        workTypeLabels.put("esnaf", "Esnaf kurye");
    }

    @Override
    public String getScreenTitle() {
        String baslik = getIntent().getStringExtra("baslik");
        return baslik != null ? baslik : "Muhasebe";
    }

    @Override
    public String getPath() { return "/panel/muhasebe"; }

    @Override
    public void loadContent() {
        runTask(profile -> {
            Map p = profile instanceof Map ? (Map) profile : null;
            // A missing or non-list "ekler" gives an empty set. LinkedHashSet drops duplicates and
            // keeps the server's order.
            new MuhasebeCallback(this, (byte) 0).apply2(new LinkedHashSet(toListOfText(p != null ? p.get("ekler") : null)));
            return null;
        });
        // Şube sayısı: çağıranın işletmeleri
        request("isletme_profillerim", new JSONObject(), result -> { new TaskCallback(this, (byte) 3).onSuccess(result); return null; });
        // Loading does not wait for the requests above. render draws right away, and each response
        // redraws when it arrives.
        loadPeriod();
        render();
    }

    static List toListOfText(Object value) {
        ArrayList out = new ArrayList();
        if (value instanceof List) {
            for (Object o : (List) value) {
                // String.valueOf turns null elements into the text "null" rather than skipping
                // them.
                out.add(String.valueOf(o));
            }
        }
        return out;
    }

    JSONObject firmBody() {
        try {
            return new JSONObject().put("firma", firmCode());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    JSONObject periodBody() {
        try {
            return firmBody().put("ilk", startDate.format(dateFormatter)).put("son", endDate.format(dateFormatter));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public String getFirm() { return firmCode(); }
    public String getFirmaId() { return firmCode(); }

    // ---- yükleme ----

    /** Ayarlar ve seçili dönemin özeti, raporu, kayıtları ve hakedişleri. */
    public void loadPeriod() {
        request("muhasebe_ayarlari", firmBody(), new MuhasebeCallback(this, (byte) 10));
        request("muhasebe_ozeti", periodBody(), new MuhasebeCallback(this, (byte) 3));
        loadRecords();
        loadEntries();
        // Çalışanlar yüklenince activeEmployees'e, ücret kaydından sonra activeStaff'a gelir; sonuncusu gösterilir
        activeStaff = new ArrayList();
        request("calisanlarim", firmBody(), new MuhasebeCallback(this, (byte) 8));
        loadPayoutPeriod("sigortali");
        loadPayoutPeriod("esnaf");
    }

    /** Bir kayıttan sonra (PostRequest 14) dönemin özeti ve kayıtları yeniden okunur. */
    public void loadSummary() { loadPeriod(); }

    public void loadRecords() {
        request("muhasebe_kayitlari", periodBody(), new MuhasebeCallback(this, (byte) 4));
    }

    /** Dönemin satışları ve e-belgeleri (e-belge işlemlerinden sonra da yeniden okunur). */
    public void loadEntries() {
        request("e_belgeler", periodBody(), new MuhasebeCallback(this, (byte) 11));
    }

    public void reload() { loadPeriod(); }
    public void reloadData() { refreshDay(); }

    /** Hakediş dönemi: bugünden periodOffsets[key] ay önceki ay. */
    public void loadPayoutPeriod(String key) {
        // The period is a whole calendar month: the first day of this month moved by the stored
        // offset. An offset of -1 gives all of last month, and 0 gives this month.
        LocalDate first = LocalDate.now().withDayOfMonth(1).plusMonths(payoutOffset(key));
        // One month on from the first day, less one day, is the month's last day. This gives the
        // 31st, 30th, 28th or 29th without a lookup table.
        LocalDate last = first.plusMonths(1).minusDays(1);
        try {
            JSONObject body = firmBody().put("tur", key).put("ilk", first.format(dateFormatter)).put("son", last.format(dateFormatter));
            // Each key keeps its own list, so the two responses can arrive in either order without
            // overwriting each other.
            request("hakedis_donemi", body, result -> {
                payouts.put(key, toMapList(result));
                renderContent();
                return null;
            });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    int payoutOffset(String key) {
        Object o = periodOffsets.get(key);
        // A missing or non-Integer offset counts as 0, meaning the current month.
        return o instanceof Integer ? (Integer) o : 0;
    }

    /** Gün görünümünün kayıtları (dayCache) yoksa yüklenir. */
    public void refreshDay() {
        // Tarih seçiciden gelen gün
        if (selectedDate != null) {
            // A day picked in the date picker is used only once: it is cleared here and the cache
            // is dropped so the new day is fetched.
            selectedDay = selectedDate;
            selectedDate = null;
            dayCache = null;
        }
        LocalDate day = selectedDay;
        // A cached day is redrawn without any request. A new day is loaded only after dayCache has
        // been set to null.
        if (dayCache != null) {
            render();
            return;
        }
        try {
            JSONObject body = firmBody().put("ilk", day.format(dateFormatter)).put("son", day.format(dateFormatter));
            // Totals are cleared first, so the previous day's sales line and CSV button stay
            // hidden until gun_sonu answers for this day.
            totals = null;
            request("muhasebe_kayitlari", body, result -> {
                dayCache = toMapList(result);
                // Günün satış dökümü (gün sonu); CSV'si ItemClickListener2 4
                request("gun_sonu", body, new MuhasebeCallback(this, (byte) 12));
                render();
                return null;
            });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /** Belgeyi e-belge servisiyle gönderir; bitince then. */
    public void runForAccount(long id, Callable2 then) {
        eBelge("e-belge?gonder=1", id, then);
    }

    /** Gönderilmiş belgenin durumunu sorar; bitince then. */
    public void showDetail(long id, Callable2 then) {
        eBelge("e-belge?durum=1", id, then);
    }

    void eBelge(String name, long id, Callable2 then) {
        try {
            JsonRequests.post(name, firmBody().put("id", id))
                    .addSuccessListener(new MuhasebeCallback2(this, then))
                    .addFailureListener(new MuhasebeCallback2(this, then));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public void applyFilter() { render(); }

    // ---- gönderme ----

    /** İşlevi çağırır; sonuç gelince PostRequest 14 mesajı gösterir, onDone'ı çalıştırır ve loadSummary ile dönemi yeniden yükler. */
    public void post(String name, JSONObject body, String message, Callable2 onDone) {
        ApiClient3.call(name, body).addOnSuccessListener(new PostRequest((Object) this, message, onDone, (byte) 14))
                .addOnFailureListener(new TaskCallback(this, (byte) 6));
    }

    public void post(String name, JSONObject body, Transformer onResult) { request(name, body, onResult); }
    public void loadData(String name, JSONObject body, Transformer onResult) { request(name, body, onResult); }
    public void postRequest(String n, JSONObject b, String m, Callable2 cb) { post(n, b, m, cb); }
    public void saveRecord(String n, JSONObject b, String m, Callable2 cb) { post(n, b, m, cb); }
    public void saveSetting(String n, JSONObject b, String m, Callable2 cb) { post(n, b, m, cb); }

    /** Firmanın adıyla çağırır, sonra her şeyi yeniler. */
    public static void fetchWithJson(MuhasebeActivity activity, String name, JSONObject body) {
        try {
            // The caller's body object is changed: "firma" is added, or replaced if it was already
            // there.
            activity.request(name, body.put("firma", activity.firmCode()), result -> {
                activity.reload();
                return null;
            });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public static void loadFirmaInvoices(LinearLayout container, MuhasebeActivity activity, String userId, String personName) {
        try {
            activity.request("kisi_faturalari", activity.firmBody().put("kisi", userId), new InvoiceLoader(container, activity, userId, personName));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /** Kişiye kısa mesaj yazdırır (telefon, kişi adı, metin). */
    public void sendMessage(String phone, String person, String text) {
        // smsto: opens a messaging app addressed to the number. The chooser is titled with the
        // person's name.
        startActivity(Intent.createChooser(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone)).putExtra("sms_body", text), person));
    }

    // ---- dosyalar ----

    public void openDocument(String name, String media, byte[] bytes) {
        try {
            // The file goes in the cache directory under the caller's name, so a second document
            // with the same name replaces the first.
            File file = new File(getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            // The authority must match the FileProvider declared for this package with the
            // ".fileprovider" suffix, or getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            // The read grant lets the viewing app open the content URI without storage permission.
            startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, media).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        } catch (Exception e) {
            showToast(cleanErrorMessage(e));
        }
    }

    public void openFile(String n, String m, byte[] b) { openDocument(n, m, b); }

    /** Satırları CSV olarak yazıp paylaşır. */
    public void exportCsv(String name, ArrayList rows) {
        StringBuilder csv = new StringBuilder();
        // Every row ends with '\n', including the last one.
        for (Object row : rows) {
            // satır FormatFunction 6: hücreler 8 ile tırnaklanır, ";" ile birleşir
            csv.append(new FormatFunction((byte) 6).apply2(row)).append('\n');
        }
        try {
            File file = new File(getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // The CSV is written as UTF-8 so Turkish characters survive.
                out.write(csv.toString().getBytes("UTF-8"));
            }
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/csv").putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), name));
        } catch (IOException e) {
            showToast(cleanErrorMessage(e));
        }
    }

    /** Web paneldeki raporu açar; full ise dönemin tamamı. */
    public void openReport(boolean full) {
        // ISO dates hold only digits and hyphens, so they need no URL encoding in the query.
        String yol = "/panel/muhasebe/rapor?ilk=" + startDate.format(dateFormatter) + "&son=" + endDate.format(dateFormatter) + (full ? "&tam=1" : "");
        startActivity(new Intent(this, WebPencereActivity.class).putExtra("yol", yol).putExtra("baslik", "Muhasebe raporu"));
    }

    /** Taslak belgeyi web paneldeki düzenleyicide açar. */
    public void openEditor() {
        startActivity(new Intent(this, WebPencereActivity.class).putExtra("yol", "/panel/muhasebe/e-belge").putExtra("baslik", "e-Belge taslağı"));
    }

    // ---- bildirimler ----

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(String text) { showToast(text); }
    /**
     * Errors use the long toast duration. All other notices use the short one.
     */
    public void showError(String text) { Toast.makeText(this, text, Toast.LENGTH_LONG).show(); }
    public void showProgress(String text) { showToast(text); }

    public static String cleanErrorMessage(Exception e) {
        String msg = e.getMessage();
        // A null or empty exception message is replaced with a fixed connection-error text.
        return msg != null && !msg.isEmpty() ? msg : "Bağlantı hatası.";
    }

    // ---- biçimler ----

    /** Dakika: "3 sa 20 dk"; yoksa "—". */
    public static String formatDuration(Object minutes) {
        return minutes == null ? "—" : formatMinutes(toDouble(minutes));
    }

    public static String formatMinutes(double minutes) {
        long m = Math.round(minutes);
        // Minutes are rounded first, so 59.6 becomes "1 sa 0 dk" and 200 becomes "3 sa 20 dk".
        // Anything under 60, including negatives, is shown in minutes only.
        return m >= 60 ? (m / 60) + " sa " + (m % 60) + " dk" : m + " dk";
    }

    public static String formatNumberString(Object value) {
        return String.format(LOCALE, "%.2f", toDouble(value));
    }

    /** Kaydın tarihi: gün ("yyyy-MM-dd", olduğu gibi) ya da an (ms, cihazın saatine göre). */
    public static String formatDate(Object value) {
        // A string has to be an ISO yyyy-MM-dd date, or LocalDate.parse throws
        // DateTimeParseException. Every other value goes to the base formatter.
        return value instanceof String ? LocalDate.parse((String) value).format(DateTimeFormatter.ofPattern("dd.MM.yyyy")) : BaseActivity.formatDate(value);
    }

    public String formatDateLabel(String isoDate) {
        // The month abbreviation follows LOCALE, not the device language.
        return LocalDate.parse(isoDate, dateFormatter).format(DateTimeFormatter.ofPattern("d MMM yyyy", LOCALE));
    }

    // ---- görünüm parçaları ----

    public TextView coloredText(int color, String text) { return createText(this, text, 13.0f, color, false, 0); }
    public TextView createAmountText(String t, float s, int c, boolean b) { return createText(t, s, c, b); }
    public View createButtonRow(View[] views) { return buttonRow(views); }
    public TextView makeOption(String text, boolean selected, DispatchTask onClick) { return chip(text, selected, onClick); }
    public View wrapRows(TextView[] views) { return chipRow(views); }

    // ---- çizim ----

    public void render() {
        LinearLayout c = getContainer();
        c.removeAllViews();
        View[] tabs = new View[SECTIONS.length];
        for (int i = 0; i < SECTIONS.length; i++) {
            // A tab is marked selected when its key equals selectedSection. An unknown key leaves
            // every tab unmarked and shows the summary.
            tabs[i] = chip(SECTIONS[i][1], SECTIONS[i][0].equals(selectedSection), new ActivityAction(this, SECTIONS[i][0], (byte) 0));
        }
        c.addView(chipRow(tabs));
        switch (selectedSection) {
            case "kayitlar":
                renderPeriodChips(c);
                drawRecords(c);
                break;
            case "hakedis":
                drawPayouts(c);
                break;
            case "gun":
                renderDay(c);
                break;
            case "ebelge":
                renderPeriodChips(c);
                drawEntries(c);
                break;
            case "ayarlar":
                renderSettings(c);
                break;
            // Handles "ozet" and any section key not listed above.
            default:
                renderPeriodChips(c);
                renderSummary(c);
        }
    }

    public void refreshView() { render(); }
    public void refreshViews() { render(); }
    public void updateChart() { render(); }
    public void updateModeButtons() { render(); }

    void renderPeriodChips(LinearLayout c) {
        View[] chips = new View[PERIODS.length];
        for (int i = 0; i < PERIODS.length; i++) {
            // Period chips are never drawn as selected. The active range is shown as text under
            // them.
            chips[i] = chip(PERIODS[i][1], false, new ActivityAction(this, PERIODS[i][0], (byte) 2));
        }
        c.addView(chipRow(chips));
        c.addView(note(-9342598, startDate.format(dateFormatter) + " – " + endDate.format(dateFormatter)));
    }

    void renderSummary(LinearLayout c) {
        if (summary == null) {
            c.addView(note(-7829368, "Yükleniyor…"));
            return;
        }
        LinearLayout box = card(-1, -2039584);
        Object gelir = summary.get("gelir") instanceof Map ? ((Map) summary.get("gelir")).get("toplam") : null;
        // Net equals income total minus expenses minus staff costs. For example, 1000 − 300 − 200
        // = 500.
        double net = toDouble(gelir) - toDouble(summary.get("giderToplam")) - toDouble(summary.get("personelToplam"));
        box.addView(createText("Gelir  " + formatMoney(gelir), 15.0f, -16484265, true));
        box.addView(createText("Gider  " + formatMoney(summary.get("giderToplam")), 15.0f, -4645860, true));
        box.addView(createText("Personel  " + formatMoney(summary.get("personelToplam")), 15.0f, -4645860, true));
        box.addView(createText("Kâr / zarar  " + formatMoney(net), 16.0f, -15198181, true));
        // The branch count is added only when there is more than one branch. It starts at 1 until
        // isletme_profillerim answers.
        box.addView(note(-9342598, "Giderlerdeki KDV " + formatMoney(summary.get("kdvToplam")) + (branchCount > 1 ? " · " + branchCount + " şube" : "")));
        c.addView(box);
        for (Object o : productCosts) {
            Map cost = (Map) o;
            c.addView(note(-9342598, cost.get("ad") + " · maliyet " + formatMoney(cost.get("maliyet"))));
        }
        c.addView(buttonRow(button("CSV", null, new AccountingAction(this, (byte) 21)), button("Rapor", null, new AccountingAction(this, (byte) 20)),
                button("Tam rapor", null, new AccountingAction(this, (byte) 18))));
        c.addView(button("Fiş / fatura yükle", -9623335, new AccountingAction(this, (byte) 10)));
        // Firmalar (cari): kayıtlı bir firmaya bağlı olan firmanın sayfasını açar
        c.addView(createText("Firmalar", 16.0f, -15198181, true));
        for (Object o : toMapList(summary.get("cariler"))) {
            Map cari = (Map) o;
            TextView satir = note(0, "Borç " + formatMoney(cari.get("borc")) + " · ödenen " + formatMoney(cari.get("odenen")));
            // Only rows linked to a firm can be tapped. The other rows still get the payment and
            // remove buttons.
            if (cari.get("firma") != null) satir.setOnClickListener(new MuhasebeClickListener(this, cari, (byte) 0));
            c.addView(satir);
            // Firmaya ödeme: tutar kalan borçla gelir; firmanın numarası seçicideki gibi okunur (ItemClickListener2)
            c.addView(buttonRow(button("Ödeme", null, new AmountInputDialog(this, toDouble(cari.get("borc")) - toDouble(cari.get("odenen")), cari, (long) toDouble(cari.get("")))),
                    button("Kaldır", -4645860, new ActionTask5(this, cari, (long) toDouble(cari.get("")), (byte) 1))));
        }
        c.addView(button("Firma ekle", null, new AccountingAction(this, (byte) 4)));
    }

    public void renderRecords() { render(); }
    public void renderContent() { render(); }

    // Kayıt süzgeci: kayıt türü (ActivityAction 3); null hepsi
    static final String[][] FILTERS = {{null, "Hepsi"}, {"gider", "Gider"}, {"gelir", "Gelir"}, {"odeme", "Ödeme"}};

    void drawRecords(LinearLayout c) {
        c.addView(button("Gider ekle", -16484265, new unnamed.ItemClickListener2(this, summary != null ? summary : new HashMap(), (byte) 1)));
        View[] suzgec = new View[FILTERS.length];
        for (int i = 0; i < FILTERS.length; i++) {
            // Objects.equals lets the null "Hepsi" entry match when no filter is set.
            suzgec[i] = chip(FILTERS[i][1], java.util.Objects.equals(FILTERS[i][0], selectedFilter), new ActivityAction(this, FILTERS[i][0], (byte) 3));
        }
        c.addView(chipRow(suzgec));
        if (records.isEmpty()) {
            c.addView(coloredText(-7829368, "Bu aralıkta kayıt yok."));
        }
        Transformer row = new MuhasebeCallback(this, (byte) 7);
        for (Object o : records) {
            String kategori = stringOrNull(((Map) o).get("kategori"));
            if (kategori != null) {
                // Categories are collected from every record, including ones the filter hides. The
                // set only grows, even across periods.
                selectedIds.add(kategori);
            }
            // A null filter shows every record. Otherwise a record is shown only when its "tur"
            // equals the filter key.
            if (selectedFilter == null || selectedFilter.equals(((Map) o).get("tur"))) {
                c.addView((View) row.apply2(o));
            }
        }
    }

    /** e-Belgeler: satış satırı; belgesi yoksa "e-Belge kes", varsa belgenin durumu, gönderme, PDF ve iptal. */
    void drawEntries(LinearLayout c) {
        if (entries.isEmpty()) {
            c.addView(coloredText(-7829368, "Bu aralıkta satış yok."));
        }
        for (Object o : entries) {
            Map satis = (Map) o;
            LinearLayout kart = card(0, 3);
            kart.addView(createText(formatDate(satis.get("tarih")) + " · " + satis.get("ad") + " · " + formatMoney(satis.get("tutar")), 14.0f, 0, true));
            Map belge = satis.get("belge") instanceof Map ? (Map) satis.get("belge") : null;
            if (belge == null) {
                kart.addView(button("e-Belge kes", -16484265, new unnamed.ItemClickListener2(this, satis, (byte) 5)));
            } else {
                long id = (long) toDouble(belge.get("id"));
                String durum = String.valueOf(belge.get("durum"));
                Object tur = unnamed.OrderDialogs.invoiceTypeLabels.get(belge.get("tur"));
                // The readable type name is used when one is known, otherwise the raw type. The
                // document number is used when present, otherwise "#" plus the id.
                kart.addView(note(-9342598, (tur != null ? tur : belge.get("tur")) + " " + (belge.get("belgeNo") != null ? belge.get("belgeNo") : "#" + id) + " · " + durum));
                ArrayList dugmeler = new ArrayList();
                // Send is offered only for "taslak" and "bekliyor" documents. PDF is always
                // offered, and cancel is offered unless the document is already "iptal".
                if ("taslak".equals(durum) || "bekliyor".equals(durum)) dugmeler.add(button("Gönder", -16484265, new AccountActionTask(this, id, (byte) 3)));
                dugmeler.add(button("PDF", null, new AccountActionTask(this, id, (byte) 2)));
                if (!"iptal".equals(durum)) dugmeler.add(button("İptal et", -4645860, new PendingActionTask(this, belge, durum, id, (byte) 2)));
                kart.addView(buttonRow((View[]) dugmeler.toArray(new View[0])));
            }
            c.addView(kart);
        }
    }

    /** Hakediş bölümü: sigortalı ve esnaf dönemleri, kişi satırlarıyla. */
    void drawPayouts(LinearLayout c) {
        Transformer row = new MuhasebeCallback(this, (byte) 5);
        c.addView(button("Hakediş geçmişi", null, new AccountingAction(this, (byte) 9)));
        for (String key : new String[]{"sigortali", "esnaf"}) {
            int offset = payoutOffset(key);
            // This must stay the same arithmetic as loadPayoutPeriod, so the heading names the
            // month whose rows were loaded for this key.
            LocalDate first = LocalDate.now().withDayOfMonth(1).plusMonths(offset);
            LocalDate last = first.plusMonths(1).minusDays(1);
            c.addView(createText(("esnaf".equals(key) ? "Esnaf" : "Sigortalı") + " · " + first.format(DateTimeFormatter.ofPattern("MMMM yyyy", LOCALE)), 16.0f, -15198181, true));
            // The two PaymentStepListener constructors differ only in argument order, so swapping
            // the arguments changes which one is called.
            c.addView(buttonRow(button("‹ Önceki", null, new PaymentStepListener(this, key, offset)), button("Sonraki ›", null, new PaymentStepListener(offset, this, key))));
            Object list = payouts.get(key);
            // A key whose list has not loaded yet, or is not a list, draws no person rows.
            for (Object o : list instanceof List ? (List) list : new ArrayList()) {
                Map kisi = (Map) o;
                // The row builder must return a ViewGroup, because buttons are added into it
                // below.
                android.view.ViewGroup kart = (android.view.ViewGroup) row.apply2(kisi);
                ReportActionHandler kisiIstegi = new ReportActionHandler(this, kisi, (byte) 6);
                // Esnafın dönem belgesi (fatura) eklenir; gelmişse açılır
                if ("esnaf".equals(key)) {
                    kart.addView(button("Belge ekle", null, new ActionTask4(this, kisiIstegi, first, last, key, (byte) 3)));
                    if (kisi.get("belge") != null) {
                        kart.addView(button("Belgeyi gör", null, new ActionTask7(kisiIstegi, this, first, (byte) 23)));
                    }
                }
                // Dönemin ödemesi onaylanıp Muhasebe'ye yazılır; esnafta önce dönemin belgesi gelmeli
                if (kisi.get("hakedis") != null) {
                    kart.addView(button("Dönemi onayla", -16484265, new PayoutConfirmTask("esnaf".equals(key), this, (Map) kisi.get("belge"), kisi, first,
                            dateFormatter, last, kisiIstegi, String.valueOf(kisi.get("ad")))));
                }
                c.addView(kart);
            }
        }
    }

    void renderDay(LinearLayout c) {
        c.addView(buttonRow(button("‹", null, new AccountingAction(this, (byte) 12)), button(selectedDay.format(dateFormatter), null, new AccountingAction(this, (byte) 13)), button("›", null, new AccountingAction(this, (byte) 14)), button("Bugün", null, new AccountingAction(this, (byte) 15))));
        c.addView(chipRow(chip("Özet", !detailMode, new AccountingAction(this, (byte) 16)), chip("Ayrıntı", detailMode, new AccountingAction(this, (byte) 17)), chip("Adet", "adet".equals(chartMetric), new AccountingAction(this, (byte) 5)), chip("Tutar", "tutar".equals(chartMetric), new AccountingAction(this, (byte) 6))));
        // With no cache this starts the load and returns. The response fills dayCache and calls
        // render again, which then reaches the code below.
        if (dayCache == null) {
            refreshDay();
            return;
        }
        double total = 0;
        for (Object o : dayCache) {
            // In "adet" mode every record counts as 1, so the total equals the number of records.
            // In "tutar" mode each record's amount is added.
            total += "adet".equals(chartMetric) ? 1 : toDouble(((Map) o).get("tutar"));
        }
        c.addView(createText("adet".equals(chartMetric) ? dayCache.size() + " kayıt" : formatMoney(total), 18.0f, -15198181, true));
        if (totals != null) {
            c.addView(note(-9342598, "Satış " + formatMoney(totals.get("net")) + " · " + quantityText(totals.get("adet")) + " adet"));
            c.addView(button("Gün sonu (CSV)", null, new unnamed.ItemClickListener2(this, totals, (byte) 4)));
        }
        if (detailMode) {
            Transformer row = new MuhasebeCallback(this, (byte) 7);
            for (Object o : dayCache) {
                c.addView((View) row.apply2(o));
            }
        }
    }

    void renderSettings(LinearLayout c) {
        Object kdv = settings.get("satis_kdv");
        // The rate is shown with a leading "%", as is usual in Turkish. A missing rate is shown as
        // "—".
        c.addView(createText("Satış KDV oranı: " + (kdv != null ? "%" + quantityText(kdv) : "—"), 15.0f, -15198181, false));
        // singletonMap accepts a null rate, so the dialog opens even before settings have loaded.
        c.addView(button("KDV oranını değiştir", null, new unnamed.ItemClickListener2(this, java.util.Collections.singletonMap("oran", kdv), (byte) 2)));
        c.addView(note(-9342598, "Çalışan sayısı: " + activeEmployees.size()));
        // Dönemin personel raporu, bölüm bölüm (ActivityAction 1 -> calisan_gecmisi -> ActionRunner 10)
        c.addView(buttonRow(button("Mutfak personeli", null, new ActivityAction(this, "mutfak", (byte) 1)), button("Salon personeli", null, new ActivityAction(this, "salon", (byte) 1))));
        // Çalışana dokununca ücreti düzenlenir
        for (Object o : activeStaff.isEmpty() ? activeEmployees : activeStaff) {
            Map calisan = (Map) o;
            // "/ saat" is added only for hourly wages. Any other wage type shows the amount alone.
            TextView satir = createText(calisan.get("adSoyad") + " · " + formatMoney(calisan.get("ucret")) + ("saatlik".equals(calisan.get("ucretTuru")) ? " / saat" : ""), 14.0f, 0, false);
            satir.setOnClickListener(new MuhasebeClickListener(this, calisan, (byte) 1));
            c.addView(satir);
        }
    }
}
