/*
 * Shows a firm's package history one server page at a time, with filter buttons, removable filter
 * chips, a search row and an advert-only option. onCreate binds the views and reads the intent,
 * then loadFilterOptions and loadCourierLists attach data listeners under the firm code stored in
 * the "patron" preferences, and loadCourierLists then calls fetchPage. fetchPage sends the page
 * index, page size, search text and selected filters to "paket_gecmisi_sayfa", and
 * HistoryResultCallback gets both the success and the failure result. renderPackageList redraws
 * the list from a page of row maps, and renderSelectedFilterChips redraws the chips from the same
 * selection sets that fetchPage sends.
 */
package com.ixnolia.yonetici;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionClickListener3;
import unnamed.ActivityOptions;
import unnamed.ApiClient3;
import unnamed.Callable2;
import unnamed.CheckedChangeDispatcher;
import unnamed.ClickActionListener3;
import unnamed.ClickHandler2;
import unnamed.CollectionUtils;
import unnamed.CollectionUtilsKt;
import unnamed.ContractLauncher;
import unnamed.DataLoader;
import unnamed.DataRef;
import unnamed.DiffUtils;
import unnamed.EditorActionDispatcher;
import unnamed.EmptyList;
import unnamed.FilterRemoveAction;
import unnamed.PacketHistoryCallback;
import unnamed.FirmRegistry;
import unnamed.HistoryClickListener2;
import unnamed.HistoryResultCallback;
import unnamed.IndexedClickListener;
import unnamed.MainExecutor;
import unnamed.Pair2;
import unnamed.ResultTask;
import unnamed.StringUtils2;
import unnamed.UiAction;

public final class TumPaketGecmisiActivity extends BaseActivity {

    /**
     * Set to 0 in the static initializer below.
     */
    public static final int DEFAULT_VALUE;

    public DrawerLayout drawerLayout; public LinearLayout listContainer, selectedFiltersContainer;
    public TextView summaryText;
    public LinearLayout platformContainer, paymentContainer, statusContainer;
    /**
     * Insertion-ordered sets, so chips and the JSON arrays in fetchPage list values in the order
     * they were selected.
     */
    public final LinkedHashSet<String> selectedPlatforms = new LinkedHashSet<>();
    public final LinkedHashSet<String> selectedPayments = new LinkedHashSet<>();
    public final LinkedHashSet<String> selectedStatuses = new LinkedHashSet<>();
    public final LinkedHashSet<String> selectedCouriers = new LinkedHashSet<>();
    public Long dateFrom = null, dateTo = null;
    public boolean onlyAdvertPackages = false;
    /**
     * These labels match the statusText values built in renderPackageList, apart from "Kurye
     * Bıraktı", which has no button here.
     */
    public final List<String> statuses = CollectionUtilsKt.listOf(new String[]{"Bekliyor", "Yolda", "Zamanında Teslim", "Geç Teslim", "İptal"});
    /**
     * Not final, so the platform and payment lists can be replaced after construction, while
     * statuses stays fixed.
     */
    public List<String> platforms = CollectionUtilsKt.listOf(new String[]{"Trendyol", "Yemeksepeti", "Getir", "Migros"});
    public List<String> paymentMethods = CollectionUtilsKt.listOf(new String[]{"Multinet", "Pluxee", "Setcart", "Token", "Metropol", "Edenred", "Nakit", "Kredi Kartı", "Online Ödeme"});
    public List items = EmptyList.INSTANCE;
    /**
     * Row "_key" values whose detail block is drawn under the summary line in renderPackageList.
     */
    public final LinkedHashSet<String> expandedKeys = new LinkedHashSet<>();
    /**
     * Maps a selected courier value to a display name for its chip; a value with no entry is shown
     * as it is.
     */
    public final LinkedHashMap<String, String> courierNames = new LinkedHashMap<>();
    // Sayfa başına kayıt sayısı
    public final byte pageSize = 30;
    /**
     * Sent as "sayfa" and set back to 0 in loadCourierLists before the first fetch.
     */
    public int pageIndex = 0;
    public int pageCount;
    /**
     * An empty query is sent to the server as JSON null rather than an empty string.
     */
    public String searchQuery = "";

    /**
     * Built while the activity is constructed, using a HistoryResultCallback and options created
     * with code 5.
     */
    public final ContractLauncher resultLauncher =
        registerForResult(
            new HistoryResultCallback(this),
            new ActivityOptions((byte) 5)
        );

    static {
        DEFAULT_VALUE = 0;
    }

    // Sayfa geçiş düğmesi
    public static final Button createPageButton(TumPaketGecmisiActivity activity, String text, boolean enabled, int page) {
        // Width 0 with weight 1, so every page button in a row gets an equal share of the width;
        // the target page index is passed to IndexedClickListener with code 1.
        Button button = new Button(activity);
        button.setText(text);
        button.setEnabled(enabled);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        params.setMargins(4, 0, 4, 0);
        button.setLayoutParams(params);
        button.setOnClickListener(new IndexedClickListener(activity, page, (byte) 1));
        return button;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tum_paket_gecmisi);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayoutGecmis);
        listContainer = (LinearLayout) findViewById(R.id.containerGecmisListesi);
        selectedFiltersContainer = (LinearLayout) findViewById(R.id.containerSeciliFiltreler);
        summaryText = (TextView) findViewById(R.id.txtOzetGecmis);
        platformContainer = (LinearLayout) findViewById(R.id.containerPlatformFiltre);
        paymentContainer = (LinearLayout) findViewById(R.id.containerOdemeFiltre);
        statusContainer = (LinearLayout) findViewById(R.id.containerDurumFiltre);
        // Intent ile gelen kurye ön-seçili olur
        String preCourier = getIntent().getStringExtra("onKuryeTel");
        if (preCourier != null && preCourier.length() != 0) {
            selectedCouriers.add(preCourier);
        }
        ((TextView) findViewById(R.id.btnMenuGecmis)).setOnClickListener(new HistoryClickListener2(this, (byte) 0));
        ((Button) findViewById(R.id.btnTarihAraligiSec)).setOnClickListener(new HistoryClickListener2(this, (byte) 1));
        ((Button) findViewById(R.id.btnKuryeyeGoreFiltrele)).setOnClickListener(new HistoryClickListener2(this, (byte) 2));
        ((Button) findViewById(R.id.btnFiltreleriTemizle)).setOnClickListener(new HistoryClickListener2(this, (byte) 3));
        ((Button) findViewById(R.id.btnPlatformEkleSil)).setOnClickListener(new HistoryClickListener2(this, (byte) 4));
        ((Button) findViewById(R.id.btnOdemeEkleSil)).setOnClickListener(new HistoryClickListener2(this, (byte) 5));
        // Liste üstüne arama çubuğu
        View selView = selectedFiltersContainer;
        if (selView == null) {
            DiffUtils.throwUninitialized("containerSecili");
            throw null;
        }
        ViewParent vpSecili = selView.getParent();
        // The search row and checkbox are only added when the chips container sits inside a
        // LinearLayout, so otherwise the "ilan" intent extra is never read either.
        LinearLayout parentLayout = vpSecili instanceof LinearLayout ? (LinearLayout) vpSecili : null;
        if (parentLayout != null) {
            LinearLayout searchRow = new LinearLayout(this);
            searchRow.setOrientation(LinearLayout.HORIZONTAL);
            searchRow.setPadding(0, 0, 0, 12);
            EditText searchInput = new EditText(this);
            searchInput.setHint("Adisyon no, müşteri, telefon, adres ara…");
            searchInput.setSingleLine();
            searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            searchInput.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
            // The same loader serves both the IME search action and the "Ara"
            // button.
            DataLoader runSearch = new DataLoader(this, searchInput, (byte) 15);
            searchInput.setOnEditorActionListener(new EditorActionDispatcher(runSearch, (byte) 2));
            searchRow.addView(searchInput);
            Button searchBtn = new Button(this);
            searchBtn.setText("Ara");
            searchBtn.setOnClickListener(new ActionClickListener3(runSearch, (byte) 17));
            searchRow.addView(searchBtn);
            LinearLayout secLayout = selectedFiltersContainer;
            if (secLayout == null) {
                DiffUtils.throwUninitialized("containerSecili");
                throw null;
            }
            int secIdx = parentLayout.indexOfChild(secLayout);
            // Insert at the chips container's index so the row lands just above it; for example,
            // chips at index 2 puts the search row at 2 and moves the chips to 3, and -1 (not a
            // child) falls back to the top.
            parentLayout.addView(searchRow, secIdx >= 0 ? secIdx : 0);
            // "Yalnız ilan paketleri" seçeneği
            onlyAdvertPackages = getIntent().getBooleanExtra("ilan", false);
            CheckBox chkOnlyAd = new CheckBox(this);
            chkOnlyAd.setText("Yalnız ilan paketleri");
            chkOnlyAd.setChecked(onlyAdvertPackages);
            chkOnlyAd.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, (byte) 13));
            LinearLayout filtersBox = selectedFiltersContainer;
            if (filtersBox == null) {
                DiffUtils.throwUninitialized("containerSecili");
                throw null;
            }
            // This index is looked up again after the search row was inserted, so the checkbox
            // goes between the search row and the chips, giving the order search, checkbox, chips.
            int checkboxIdx = parentLayout.indexOfChild(filtersBox);
            parentLayout.addView(chkOnlyAd, checkboxIdx >= 0 ? checkboxIdx : 0);
        }
        // Filter option listeners are attached before loadCourierLists starts the first page
        // fetch.
        loadFilterOptions();
        loadCourierLists();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs again on every resume, so the platform and payment listeners are attached again
        // each time.
        loadFilterOptions();
    }

    public final void populateFilterButtons(LinearLayout container, List<String> items, LinkedHashSet<String> selectedSet) {
        // Rebuilt from scratch on each call, so each button's color shows the set's current
        // contents.
        container.removeAllViews();
        for (String name : items) {
            Button selectButton = new Button(this);
            selectButton.setText(name);
            selectButton.setTextSize(13.0f);
            // Selected names get the first color and the rest get the second; a selected value
            // missing from items gets no button here but still shows as a chip.
            selectButton.setBackgroundColor(selectedSet.contains(name) ? -12345273 : -2039584);
            // The button gets the selection set and its own name with code 23, so the same handler
            // type serves all three filter groups.
            selectButton.setOnClickListener(new ClickHandler2((Object) selectedSet, name, this, (byte) 23));
            container.addView(selectButton);
        }
    }

    public final void renderAllFilters() {
        LinearLayout platformContainer = this.platformContainer;
        if (platformContainer == null) {
            DiffUtils.throwUninitialized("containerPlatform");
            throw null;
        }
        populateFilterButtons(platformContainer, this.platforms, this.selectedPlatforms);
        LinearLayout paymentContainer = this.paymentContainer;
        if (paymentContainer == null) {
            DiffUtils.throwUninitialized("containerOdeme");
            throw null;
        }
        populateFilterButtons(paymentContainer, this.paymentMethods, this.selectedPayments);
        LinearLayout statusContainer = this.statusContainer;
        if (statusContainer == null) {
            DiffUtils.throwUninitialized("containerDurum");
            throw null;
        }
        populateFilterButtons(statusContainer, this.statuses, this.selectedStatuses);
        // Chips are redrawn after the buttons so both show the same selection.
        renderSelectedFilterChips();
    }

    public final void loadCourierLists() {
        SharedPreferences prefs = getSharedPreferences("patron", Context.MODE_PRIVATE);
        // Without a firm code, the summary shows a prompt and no listeners or page fetch start.
        String firmCode = prefs.getString("firmaKodu", null);
        if (firmCode == null) {
            TextView textView = this.summaryText;
            if (textView == null) {
                DiffUtils.throwUninitialized("txtOzet");
                throw null;
            }
            textView.setText("Önce firma oluşturun");
            return;
        }
        DataRef root = new DataRef(
            CollectionUtils.plus(EmptyList.INSTANCE, FirmRegistry.pathSegments("firmalar")),
            null
        );
        // Path is firmalar/<firmCode>/kuryeler; the side couriers below use yanKuryeler, and each
        // gets its own callback code, 0 and 1.
        DataRef kuryelerRef = root.child(firmCode).child("kuryeler");
        kuryelerRef.addListener(new PacketHistoryCallback(this, (byte) 0));
        DataRef yanRoot = new DataRef(
            CollectionUtils.plus(EmptyList.INSTANCE, FirmRegistry.pathSegments("firmalar")),
            null
        );
        DataRef yanRef = yanRoot.child(firmCode).child("yanKuryeler");
        yanRef.addListener(new PacketHistoryCallback(this, (byte) 1));
        // Back to the first page before fetching, since this is the initial load.
        this.pageIndex = 0;
        fetchPage();
    }

    public final void renderPackageList(List<? extends Map<String, ? extends Object>> list) {
        String timeText;
        ViewGroup viewGroup = this.listContainer;
        if (viewGroup == null) {
            DiffUtils.throwUninitialized("containerListe");
            throw null;
        }
        viewGroup.removeAllViews();
        // Rows show only the time of day, and the date appears only in the expanded detail, both
        // formatted with the Turkish locale.
        DateFormat dayTimeFormat = new SimpleDateFormat("HH:mm", new Locale("tr"));
        DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", new Locale("tr"));
        // An empty page shows only the "Kayıt bulunamadı" line and returns before any footer is
        // added.
        if (list.isEmpty()) {
            TextView textView = new TextView(this);
            textView.setText("Kayıt bulunamadı");
            textView.setPadding(0, 32, 0, 32);
            ViewGroup emptyContainer = this.listContainer;
            if (emptyContainer == null) {
                DiffUtils.throwUninitialized("containerListe");
                throw null;
            }
            emptyContainer.addView(textView);
            return;
        }
        // "Yalnız ilan paketleri": sayfada hiç ilan yoksa bildir
        if (onlyAdvertPackages) {
            // This scan only decides whether to show the notice, and the rows are still walked
            // below, where non-advert rows are skipped.
            boolean hasAdvert = false;
            Iterator<? extends Map<String, ? extends Object>> rowIt = list.iterator();
            while (rowIt.hasNext()) {
                if (DiffUtils.safeEquals(rowIt.next().get("ilan"), true)) {
                    hasAdvert = true;
                    break;
                }
            }
            if (!hasAdvert) {
                // Eşleşen yoksa "ilan paketi yok" satırı göster
                ViewGroup vgIlanYok = this.listContainer;
                if (vgIlanYok == null) {
                    DiffUtils.throwUninitialized("containerListe");
                    throw null;
                }
                TextView tvIlanYok = new TextView(this);
                tvIlanYok.setText("Bu sayfada ilan paketi yok.");
                tvIlanYok.setPadding(0, 32, 0, 32);
                vgIlanYok.addView(tvIlanYok);
            }
        }
        // Builds one colored card per row; a row with no String "_key" is skipped because the key
        // is what expansion and the click handler work with.
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Map map = (Map) iterator.next();
            if (onlyAdvertPackages) {
                // Advert rows need "ilan" to equal Boolean true, so a missing or non-Boolean value
                // counts as not an advert.
                if (!DiffUtils.safeEquals(map.get("ilan"), true)) continue;
            }
            Object keyObj = map.get("_key");
            String rowKey = keyObj instanceof String ? (String) keyObj : null;
            if (rowKey == null) continue;
            // İlan paketinde gösterilen adisyon asilAdisyonNo'dur
            Object originalBillObj = map.get("asilAdisyonNo");
            String gosterAdisyon = originalBillObj instanceof String ? (String) originalBillObj : null;
            // asilAdisyonNo is kept only when it is non-blank and the row is an advert; otherwise
            // adisyonNo is used, and "" if that is also missing, so "Adisyon " may be followed by
            // nothing.
            if (gosterAdisyon != null && (StringUtils2.isBlank(gosterAdisyon) || !DiffUtils.safeEquals(map.get("ilan"), true))) {
                gosterAdisyon = null;
            }
            if (gosterAdisyon == null) {
                Object billNoObj = map.get("adisyonNo");
                gosterAdisyon = billNoObj instanceof String ? (String) billNoObj : null;
                if (gosterAdisyon == null) {
                    gosterAdisyon = "";
                }
            }
            Object customerObj = map.get("musteriAdi");
            String customer = customerObj instanceof String ? (String) customerObj : null;
            if (customer == null) {
                customer = "";
            }
            Object addressObj = map.get("adres");
            String address = addressObj instanceof String ? (String) addressObj : null;
            if (address == null) {
                address = "";
            }
            Object courierNameObj = map.get("kuryeAd");
            String courier = courierNameObj instanceof String ? (String) courierNameObj : null;
            if (courier == null) {
                courier = "";
            }
            Object timeObj = map.get("alinmaZamani");
            // Only a Long is taken as the pickup time; any other type, such as an Integer, becomes
            // 0 and the time text stays empty.
            Long timeLong = timeObj instanceof Long ? (Long) timeObj : null;
            long time = timeLong != null ? timeLong.longValue() : 0L;
            Object durumObj = map.get("durum");
            String durum = durumObj instanceof String ? (String) durumObj : null;
            if (durum == null) {
                durum = "alindi";
            }
            // Example: durum "teslimEdildi" with gecTeslimMi true gives "Geç Teslim", the same
            // with false gives "Zamanında Teslim", and a missing or unknown durum such as the
            // default "alindi" gives "Bekliyor".
            Object lateObj = map.get("gecTeslimMi");
            Boolean lateBool = lateObj instanceof Boolean ? (Boolean) lateObj : null;
            boolean gecTeslim = lateBool != null ? lateBool.booleanValue() : false;
            // Durum metni hem "durum" alanından hem "gecTeslimMi" bayrağından belirlenir
            String statusText = durum.equals("iptalEdildi") ? "İptal" : durum.equals("kuryeBirakti") ? "Kurye Bıraktı" : ((durum.equals("teslimEdildi") && gecTeslim) ? "Geç Teslim" : (durum.equals("teslimEdildi") ? "Zamanında Teslim" : (durum.equals("yolda") ? "Yolda" : "Bekliyor")));
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(16, 16, 16, 16);
            // The card background is picked from the status label, and any label not listed falls
            // back to the "Bekliyor" color.
            layout.setBackgroundColor(switch (statusText) {
                case "Bekliyor" -> -986896;
                case "Yolda" -> -4464901;
                case "Zamanında Teslim" -> -3610935;
                case "Geç Teslim" -> -13184;
                case "İptal" -> -12846;
                case "Kurye Bıraktı" -> -8014;
                default -> -986896;
            });
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 8);
            layout.setLayoutParams(layoutParams);
            TextView rowText = new TextView(this);
            // A missing or empty customer name is shown as "İsimsiz".
            String customerLabel = customer.length() > 0 ? customer : "İsimsiz";
            timeText = time > 0 ? dayTimeFormat.format(new Date(time)) : "";
            // For an advert row with kuryeUcreti 25 stored as an integer and ilanOdeme "cari",
            // this gives "\nİlan paketi · 25 TL · cari"; with no numeric fee the fee part is left
            // out, and any ilanOdeme other than "cari" shows "teslimde".
            String advertSuffix = DiffUtils.safeEquals(map.get("ilan"), true) ? "\nİlan paketi" + ((map.get("kuryeUcreti") instanceof Number ? (Number) map.get("kuryeUcreti") : null) != null ? " · " + (Number) map.get("kuryeUcreti") + " TL" : "") + " · " + (DiffUtils.safeEquals(map.get("ilanOdeme"), "cari") ? "cari" : "teslimde") : "";
            rowText.setText(customerLabel + " - Adisyon " + gosterAdisyon + "\nKurye: " + courier + " | " + statusText + " | " + timeText + advertSuffix);
            rowText.setTextSize(14.0f);
            layout.addView(rowText);
            // Detail lines are added only for keys in expandedKeys, and every optional field whose
            // value is empty is left out.
            if (this.expandedKeys.contains(rowKey)) {
                TextView separator = new TextView(this);
                separator.setText("─────────────");
                separator.setPadding(0, 8, 0, 8);
                layout.addView(separator);
                TextView detailText = new TextView(this);
                StringBuilder sb = new StringBuilder();
                if (time > 0) {
                    sb.append("Tarih: " + dateFormat.format(new Date(time)) + "\n");
                }
                sb.append("Adres: " + address + "\n");
                Object phoneObj = map.get("telefon");
                String phone = phoneObj instanceof String ? (String) phoneObj : null;
                if (phone == null) {
                    phone = "";
                }
                if (phone.length() > 0) {
                    sb.append("Telefon: " + phone + "\n");
                }
                Object descriptionObj = map.get("aciklama");
                String description = descriptionObj instanceof String ? (String) descriptionObj : null;
                if (description == null) {
                    description = "";
                }
                if (description.length() > 0) {
                    sb.append("Açıklama: " + description + "\n");
                }
                Object productsObj = map.get("urunler");
                String urunler = productsObj instanceof String ? (String) productsObj : null;
                if (urunler == null) {
                    urunler = "";
                }
                if (urunler.length() > 0) {
                    sb.append("Ürünler: " + urunler + "\n");
                }
                Object geneltoplamOb = map.get("genelToplam");
                // A non-numeric or non-positive total leaves out the line; String.format uses the
                // default locale, so the decimal separator follows the device.
                double geneltoplamDeger = geneltoplamOb instanceof Number ? ((Number) geneltoplamOb).doubleValue() : 0.0d;
                if (geneltoplamDeger > 0.0d) {
                    sb.append("Genel Toplam: " + String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(geneltoplamDeger)}, 1)) + " TL\n");
                }
                // Ödeme şekli ve platform
                Object ot = map.get("odemeTuru");
                String odemeTuru = ot instanceof String ? (String) ot : "";
                if (odemeTuru.length() > 0) sb.append("Ödeme Şekli: " + odemeTuru + "\n");
                Object pl = map.get("platform");
                String platform = pl instanceof String ? (String) pl : "";
                if (platform.length() > 0) sb.append("Platform: " + platform + "\n");
                // Trimming removes the newline left after the last detail line.
                detailText.setText(StringUtils2.trim(sb.toString()).toString());
                detailText.setTextSize(13.0f);
                layout.addView(detailText);
            }
            // The handler gets the row key and the whole page list with code 22, so a redraw can
            // reuse the same list.
            layout.setOnClickListener(new ClickHandler2(this, rowKey, list, (byte) 22));
            ViewGroup rowContainer = this.listContainer;
            if (rowContainer != null) {
                rowContainer.addView(layout);
            } else {
                DiffUtils.throwUninitialized("containerListe");
                throw null;
            }
        }
        // The footer sums genelToplam over the page list. With onlyAdvertPackages set, rows
        // hidden by the advert-only filter are left out of the total.
        double totalSum = 0.0d;
        // Example: rows with genelToplam 12.5 and 30 and one without a number give "Toplam: 42.50
        // TL"; when advert-only finds no adverts, the footer shows 0.00.
        Iterator totalIt = list.iterator();
        while (totalIt.hasNext()) {
            Map totalMap = (Map) totalIt.next();
            if (onlyAdvertPackages && !DiffUtils.safeEquals(totalMap.get("ilan"), true)) continue;
            Object totalObj = totalMap.get("genelToplam");
            totalSum += totalObj instanceof Number ? ((Number) totalObj).doubleValue() : 0.0d;
        }
        TextView footerText = new TextView(this);
        footerText.setText("Toplam: " + String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(totalSum)}, 1)) + " TL");
        footerText.setTextSize(16.0f);
        footerText.setTypeface(null, Typeface.BOLD);
        footerText.setPadding(16, 24, 16, 16);
        ViewGroup footerContainer = this.listContainer;
        if (footerContainer != null) {
            footerContainer.addView(footerText);
        } else {
            DiffUtils.throwUninitialized("containerListe");
            throw null;
        }
    }

    public final void loadFilterOptions() {
        SharedPreferences prefs = getSharedPreferences("patron", Context.MODE_PRIVATE);
        String firmCode = prefs.getString("firmaKodu", null);
        // Unlike loadCourierLists, a missing firm code here returns silently, leaving the built-in
        // platform and payment lists.
        if (firmCode == null) {
            return;
        }
        DataRef root = new DataRef(
            CollectionUtils.plus(EmptyList.INSTANCE, FirmRegistry.pathSegments("firmalar")),
            null
        );
        // Path is firmalar/<firmCode>/teslimPlatformlari for platforms and odemeSekilleri for
        // payments, with callback codes 2 and 3.
        DataRef platformsRef = root.child(firmCode).child("teslimPlatformlari");
        platformsRef.addListener(new PacketHistoryCallback(this, (byte) 2));
        DataRef paymentsRoot = new DataRef(
            CollectionUtils.plus(EmptyList.INSTANCE, FirmRegistry.pathSegments("firmalar")),
            null
        );
        DataRef paymentsRef = paymentsRoot.child(firmCode).child("odemeSekilleri");
        paymentsRef.addListener(new PacketHistoryCallback(this, (byte) 3));
    }

    public final void renderSelectedFilterChips() {
        // Tüm seçili filtreler tek kutuda; her biri çarpılı düğme ile çıkarılır
        ViewGroup vg = this.selectedFiltersContainer;
        if (vg == null) {
            DiffUtils.throwUninitialized("containerSecili");
            throw null;
        }
        vg.removeAllViews();
        // tüm seçilileri topla
        ArrayList<Pair2> chips = new ArrayList<>();
        // Chips are gathered in group order (platforms, payments, statuses, couriers, then the
        // date range), and each carries a FilterRemoveAction whose code 0 to 3 names its group.
        for (String pl : this.selectedPlatforms) { FilterRemoveAction a = new FilterRemoveAction(this, pl, (byte) 0); chips.add(new Pair2(pl, a)); }
        for (String p : this.selectedPayments) { FilterRemoveAction a = new FilterRemoveAction(this, p, (byte) 1); chips.add(new Pair2(p, a)); }
        for (String d : this.selectedStatuses) { FilterRemoveAction a = new FilterRemoveAction(this, d, (byte) 2); chips.add(new Pair2(d, a)); }
        for (String t : this.selectedCouriers) {
            String ad = this.courierNames.get(t); if (ad == null) ad = t;
            FilterRemoveAction a = new FilterRemoveAction(this, t, (byte) 3);
            chips.add(new Pair2(ad, a));
        }
        Long from = this.dateFrom, to = this.dateTo;
        // A date chip appears only when both ends are set, even though fetchPage sends either end
        // by itself.
        if (from != null && to != null) {
            SimpleDateFormat fmt = new SimpleDateFormat("dd.MM.yy", new Locale("tr"));
            String label = fmt.format(new Date(from)) + "-" + fmt.format(new Date(to));
            UiAction dateCallback = new UiAction(this, (byte) 19);
            chips.add(new Pair2(label, dateCallback));
        }
        if (chips.isEmpty()) return;      // seçili filtre yoksa kutu boş kalır
        // çipleri satır başına 3 tane olacak şekilde doldur
        for (int i = 0; i < chips.size(); i += 3) {
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            rlp.setMargins(0, 0, 0, 4);
            row.setLayoutParams(rlp);
            int end = Math.min(i + 3, chips.size());
            for (int j = i; j < end; j++) {
                Pair2 e = chips.get(j);
                final String txt = (String) e.first;
                // The chip's action is passed to ClickActionListener3 along with the activity, so
                // removal and any redraw go through that listener.
                final Callable2 act = (Callable2) e.second;
                Button btn = new Button(this);
                btn.setText(txt + " ✕");                 // çıkarmak için çarpı
                btn.setTextSize(13.0f);
                btn.setPadding(2, 4, 2, 4);
                btn.setOnClickListener(new ClickActionListener3(act, this, (byte) 1));
                LinearLayout.LayoutParams blp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                blp.setMargins(2, 0, 2, 0);
                btn.setLayoutParams(blp);
                row.addView(btn);
            }
            ViewGroup secimKutusu = this.selectedFiltersContainer;
            if (secimKutusu == null) {
                DiffUtils.throwUninitialized("containerSecili");
                throw null;
            }
            secimKutusu.addView(row);
        }
    }

    public final void fetchPage() {
        // Sunucuda sayfalanmış liste; arama ve filtreler sunucuya gönderilir
        try {
            SharedPreferences prefs = getSharedPreferences("patron", Context.MODE_PRIVATE);
            String firmCode = prefs.getString("firmaKodu", null);
            if (firmCode == null) return;
            // The chips are redrawn before the request so they match the filters being sent.
            renderSelectedFilterChips();
            JSONObject filtre = new JSONObject();
            // Each filter key is added only when that filter is set; for example, only platform
            // "Getir" sends {"platformlar":["Getir"]}, and no filters send an empty object.
            if (this.dateFrom != null) filtre.put("bas", (long) this.dateFrom);
            if (this.dateTo != null) filtre.put("son", (long) this.dateTo);
            if (!this.selectedPlatforms.isEmpty()) filtre.put("platformlar", new JSONArray(CollectionUtils.toMutableList(this.selectedPlatforms)));
            if (!this.selectedPayments.isEmpty()) filtre.put("odemeler", new JSONArray(CollectionUtils.toMutableList(this.selectedPayments)));
            if (!this.selectedStatuses.isEmpty()) filtre.put("durumlar", new JSONArray(CollectionUtils.toMutableList(this.selectedStatuses)));
            if (!this.selectedCouriers.isEmpty()) filtre.put("kuryeler", new JSONArray(CollectionUtils.toMutableList(this.selectedCouriers)));
            TextView tv = this.summaryText;
            if (tv == null) { DiffUtils.throwUninitialized("txtOzet"); throw null; }
            // The summary stays at "Yükleniyor..." until one of the result callbacks updates it.
            tv.setText("Yükleniyor...");
            JSONObject data = new JSONObject()
                .put("firma", firmCode).put("sayfa", this.pageIndex).put("adet", this.pageSize)
                .put("ara", (Object) (this.searchQuery.length() == 0 ? JSONObject.NULL : this.searchQuery))
                .put("filtre", filtre);
            ResultTask task = ApiClient3.call("paket_gecmisi_sayfa", data);
            // Success is delivered on MainExecutor, and failure is registered without an executor,
            // both to new HistoryResultCallback instances.
            task.addSuccessListener(MainExecutor.INSTANCE, new HistoryResultCallback(this));
            task.addFailureListener(new HistoryResultCallback(this));
        } catch (JSONException e) {
            // JSONException is checked, so it is thrown on unchecked through sneakyThrow instead
            // of being wrapped.
            throw sneakyThrow(e);
        }
    }

    // İşaretli istisnayı sarmadan yeniden fırlatır
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler accepts it, and
        // because the cast is erased the original exception object is thrown unchanged; the
        // RuntimeException return type lets callers write "throw sneakyThrow(e)" so the compiler
        // knows the path ends.
        throw (T) thrown;
    }
}
