/*
 * Runs the firms screen. loadContent reads the intent extras and starts the server calls for the
 * firm list, shared pools, reminders and support jobs. When the extras ask for it, it also loads
 * one firm's details or the supplier data, and it registers a listener on the firm's stored centre
 * point. Each reply goes to the handler object passed with its call, and refreshContent rebuilds
 * the whole view from the mutable fields each time it runs. A selected firmaCode shows that firm
 * through renderCompany; otherwise regionMode and listFilter choose between the pool list,
 * supplier management and the firm search fed by runSearch. The static helpers near the end format
 * dates, normalize phone numbers and build requests for the dialogs.
 */
package com.ixnolia.yonetici;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionClickListener2;
import unnamed.ActionTask7;
import unnamed.ActivityActionHandler2;
import unnamed.ActivityCallback3;
import unnamed.ActivityStaticTask;
import unnamed.ActivityUpdateRunnable;
import unnamed.ApiClient3;
import unnamed.ArrayUtils;
import unnamed.Attachment;
import unnamed.DialogHandle;
import unnamed.CallTask;
import unnamed.Callable2;
import unnamed.CheckedChangeDispatcher;
import unnamed.CheckedChangeHandler;
import unnamed.ClickActionListener;
import unnamed.ClickActionListener2;
import unnamed.CollectionUtils;
import unnamed.CollectionUtils3;
import unnamed.CollectionUtilsKt;
import unnamed.Combiner;
import unnamed.DateFormats;
import unnamed.DateHolder;
import unnamed.FieldType;
import unnamed.DiffUtils;
import unnamed.DispatchTask;
import unnamed.EditTextWatcher;
import unnamed.EditorActionHandler2;
import unnamed.EmptyEntries;
import unnamed.EmptyItems;
import unnamed.ErrorHandler2;
import unnamed.Errors;
import unnamed.ViewHelpers;
import unnamed.Executor2;
import unnamed.FirmRegistry;
import unnamed.FirmaInfoClickListener;
import unnamed.FirmalarActionHandler;
import unnamed.FirmalarActionTask;
import unnamed.FormActionTask;
import unnamed.IntRange;
import unnamed.JsonUtils2;
import unnamed.LazyListRenderer;
import unnamed.MainExecutor;
import unnamed.FirmaTask;
import unnamed.MapFactory;
import unnamed.MapTextAction;
import unnamed.ItemLabelFormatter;
import unnamed.NominatimSearchTask;
import unnamed.OrderCancelAction;
import unnamed.OrderSubmitTask2;
import unnamed.Pair2;
import unnamed.MessageTask;
import unnamed.PoolScreenBase;
import unnamed.RemoteNode;
import unnamed.FirmalarAction;
import unnamed.ResponseHandler2;
import unnamed.ResultFailure;
import unnamed.ResultHandler;
import unnamed.ScreenTask;
import unnamed.SerializableHolder;
import unnamed.ServiceFactory;
import unnamed.ShareFinishTask;
import unnamed.ShareSettingsAction;
import unnamed.IntProgressionIterator;
import unnamed.StringUtils2;
import unnamed.Success;
import unnamed.SupportAcceptAction;
import unnamed.FirmaActionTask;
import unnamed.VehicleRequestAction;

/**
 * Screen state is kept in public, non-final fields so the handler and action objects built with
 * `this` can read and change it between redraws; the final maps and lists hold fixed display
 * labels.
 */
public final class FirmalarActivity extends PoolScreenBase {
    public static final int NONE = 0;

    /**
     * Returned by getPath, so the base screen sees this path for every firms view, whichever tab
     * is open.
     */
    public final String poolPath = "/panel/ortak-havuz";
    public final String screenTitle = "Firmalar";
    /**
     * Labels keyed by a firm's "tur" value; renderCompany swaps a known key for its label and
     * shows an unknown string key as it is.
     */
    public final Map categoryNames = MapFactory.linkedMapOf(new Pair2("restoran", "Restoran"), new Pair2("market", "Market"),
            new Pair2("toptanci", "Toptancı"), new Pair2("uretici", "Üretici"), new Pair2("hizmet", "Hizmet"),
            new Pair2("nakliye", "Nakliye"), new Pair2("hirdavat", "Hırdavat"),
            new Pair2("kiralama", "Araç kiralama"), new Pair2("diger", "Diğer"));
    /**
     * Labels for a vehicle request's "durum"; renderCompany falls back to the raw status when a
     * key is missing here.
     */
    public final Map vehicleRequestStatusNames = MapFactory.linkedMapOf(new Pair2("bekliyor", "Yanıt bekliyor"),
            new Pair2("onaylandi", "Onaylandı"), new Pair2("reddedildi", "Reddedildi"), new Pair2("iptal", "İptal"));
    /**
     * Labels for which side an overtime request still waits on ("bekleyen"); renderCompany checks
     * this map before overtimeStatusNames.
     */
    public final Map pendingSideNames = MapFactory.linkedMapOf(new Pair2("firma", "Firma onayı bekliyor"),
            new Pair2("araci", "Kurye yönetim kurumu onayı bekliyor"),
            new Pair2("kurye", "Kurye onayı bekliyor"));
    /**
     * Fallback labels for an overtime request's "durum", used only when the request has no pending
     * side or that side has no label.
     */
    public final Map overtimeStatusNames = MapFactory.linkedMapOf(new Pair2("bekliyor", "Bekliyor"),
            new Pair2("yapildi", "Uygulandı"), new Pair2("reddedildi", "Reddedildi"),
            new Pair2("kuryeyeSoruldu", "Kuryeye soruldu"), new Pair2("kapatildi", "Kapatıldı"));
    public final List dayNames = CollectionUtilsKt.listOf(new String[]{"Pazartesi", "Salı", "Çarşamba", "Perşembe",
            "Cuma", "Cumartesi", "Pazar"});
    /**
     * Code of the selected firm. When it matches a loaded company, refreshContent shows only that
     * firm's detail instead of the tabs and lists.
     */
    public String firmaCode;
    public List companies = EmptyItems.INSTANCE;
    /**
     * When false, refreshContent hides the pools tab and marks the firms tab as selected, whatever
     * regionMode holds.
     */
    public boolean poolAvailable = true;
    /**
     * "havuz" shows the shared pools and "bolge" shows the regional firm list; loadContent
     * switches it to "bolge" for the supplier view.
     */
    public String regionMode = "havuz";
    /**
     * One of "bagli", "sistem", "harita" or "tedarik"; it picks the search scope, which option
     * chips appear and whether the supplier view replaces the search.
     */
    public String listFilter = "bagli";
    public List notices = EmptyItems.INSTANCE;
    public List supportJobs = EmptyItems.INSTANCE;
    /**
     * Rotation-shift request for the selected firm, or null for none; loadCompanyData clears it
     * before fetching again.
     */
    public Map shiftRequest;
    public List overtimeRequests = EmptyItems.INSTANCE;
    public List courierLinks = EmptyItems.INSTANCE;
    public List vehicleRequests = EmptyItems.INSTANCE;
    public List commonPool = EmptyItems.INSTANCE;
    public String searchQuery = "";
    public String sortOrder = "yakin";
    /**
     * Sent as "km_siniri" only under the "sistem" filter with a blank query; the distance chips
     * offer 5, 10, 20 and 50.
     */
    public int kmRadius = 10;
    public boolean includeOsm = true;
    /**
     * Null means no result yet, which shows a prompt or "loading" text; an empty list means the
     * search ran and found nothing.
     */
    public ArrayList searchResults;
    public List osmCompanies = EmptyItems.INSTANCE;
    /**
     * Shown under the OpenStreetMap checkbox, only in the "harita" filter and only when it is not
     * empty.
     */
    public String statusMessage = "";
    public boolean autoAccept;
    public List supplierList = EmptyItems.INSTANCE;
    /**
     * Null makes renderSuppliers show a loading line and stop before drawing anything else.
     */
    public ArrayList suppliers;
    public Map autoOrderSettings;
    public List stockSuggestions = EmptyItems.INSTANCE;
    /**
     * runSearch reads first as latitude and second as longitude; null disables the OpenStreetMap
     * lookup and shows a hint instead.
     */
    public Pair2 mapCenter;
    /**
     * Kept so onDestroy can remove exactly the listener registered in loadContent.
     */
    public ResponseHandler2 centerListener;

    @Override
    public final String getPath() {
        return this.poolPath;
    }

    @Override
    public final String getScreenTitle() {
        return this.screenTitle;
    }

    /**
     * Reads the intent extras before any loading, because the firm-detail and supplier loads below
     * depend on firmaCode and listFilter.
     */
    @Override
    public final void loadContent() {
        this.firmaCode = getIntent().getStringExtra("firma");
        // A "gorunum" extra of "tedarik" opens the screen straight into the regional firms tab
        // with the supplier filter.
        if (DiffUtils.safeEquals(getIntent().getStringExtra("gorunum"), "tedarik")) {
            this.regionMode = "bolge";
            this.listFilter = "tedarik";
        }
        setOnRefresh(new FirmalarAction(this, (byte) 6));
        loadCompanies();
        loadCommonPools();
        loadReminders();
        // Builds the node path from the "firmalar" segments, then goes down to this firm's id and
        // its "merkez" child.
        ArrayList segments = FirmRegistry.segments("firmalar");
        ArrayList path = CollectionUtils.plus(EmptyItems.INSTANCE, segments);
        // The field is assigned inside the listen call, so onDestroy removes the same handler
        // object that was registered.
        new RemoteNode(path, null).child(firmId()).child("merkez").listen(centerListener = new ResponseHandler2(this, (byte) 2));
        // Firm details are fetched only when the intent named a firm; otherwise the screen starts
        // on the lists.
        String code = this.firmaCode;
        if (code != null) {
            loadCompanyData(code);
        }
        if (DiffUtils.safeEquals(this.listFilter, "tedarik")) {
            loadSupplierData();
        }
    }

    @Override
    public final void onDestroy() {
        // The "merkez" listener stops with the screen.
        RemoteNode.removeAllListeners(centerListener);
        super.onDestroy();
    }

    /**
     * Asks for this user's firm list with an empty parameter object; the reply goes to the handler
     * built with kind 3.
     */
    public final void loadCompanies() {
        call("firma_listem", new JSONObject(), new FirmalarAction(this, (byte) 3));
    }

    /**
     * Redraws everything from the current fields in a fixed order: reminder cards, the support
     * card, the firm chip groups, then either the selected firm's detail or the tabs with pools,
     * suppliers or search.
     */
    @Override
    public final void refreshContent() {
        // Colour shared by the confirming buttons below.
        Integer green = -16484265;
        // Replies can arrive after the screen has begun closing, and drawing is skipped then.
        if (isFinishing()) {
            return;
        }
        // Clearing first makes every call replace the content rather than add to it.
        container().removeAllViews();
        // One reminder card per notice, each asking whether the firm that was called or messaged
        // has answered.
        for (Object item : this.notices) {
            Map notice = (Map) item;
            ViewGroup group = container();
            ViewGroup card = card(-68665, -208051);
            // For example, a notice with hedefAd "X", kanal "whatsapp" and dk 12.7 reads "X
            // firmasına WhatsApp'tan yazdınız; 12 dakika oldu. Cevap geldi mi?", since the minutes
            // are cut to a whole number.
            StringBuilder builder = new StringBuilder().append(notice.get("hedefAd")).append(" firmasına ")
                    .append(DiffUtils.safeEquals(notice.get("kanal"), "whatsapp") ? "WhatsApp'tan yazdınız" : "aradınız")
                    .append("; ").append((long) BaseActivity.number(notice.get("dk")))
                    .append(" dakika oldu. Cevap geldi mi?");
            String landline = DiffUtils.safeEquals(notice.get("sabit"), Boolean.TRUE) ? " (sabit hat)" : "";
            card.addView(BaseActivity.textView(this, builder.append(landline).toString(), 13.0f, 0, false, 12));
            // A mutable list is used because the call button is added only when the notice carries
            // a phone number.
            ArrayList buttons = CollectionUtilsKt.mutableListOf(
                    new View[]{button("Cevap geldi", green, new FirmaTask(this, notice, (byte) 6))});
            String phone = BaseActivity.textOrNull(notice.get("telefon"));
            if (phone != null) {
                buttons.add(button("Ara", null, new MessageTask((byte) 0, this, phone)));
            }
            buttons.add(button("Vazgeç", null, new FirmaTask(this, notice, (byte) 0)));
            card.addView(buttonRow((View[]) buttons.toArray(new View[0])));
            group.addView(card);
        }
        // The support card is drawn only when there is at least one job.
        if (!this.supportJobs.isEmpty()) {
            ViewGroup supportCard = card(-1, -278748);
            supportCard.addView(BaseActivity.textView(this, "Destek kurye", 15.0f, 0, true, 4));
            for (Map job : (List<Map>) this.supportJobs) {
                String source;
                // A job with a "kaynak" was sent by an agency, shown by name or by the generic
                // label; a job without one is the courier's own application.
                if (job.get("kaynak") != null) {
                    String sourceName = BaseActivity.textOrNull(job.get("kaynakAdi"));
                    if (sourceName == null) {
                        sourceName = "Kurye yönetim kurumu";
                    }
                    source = sourceName.concat(" gönderiyor");
                } else {
                    source = "kendi başvurusu";
                }
                StringBuilder sb = new StringBuilder();
                sb.append(job.get("ad"));
                sb.append(" (");
                sb.append(DiffUtils.safeEquals(job.get("tur"), "esnaf") ? "esnaf" : "sigortalı");
                sb.append(") · ");
                sb.append(source);
                // The hours part appears only when "gun" is set, and missing start or end times
                // become empty. For example, gun "Salı", bas "09:00" and bit "17:00" give " · Salı
                // 09:00–17:00".
                String day = BaseActivity.textOrNull(job.get("gun"));
                String hours;
                if (day != null) {
                    Object start = job.get("bas");
                    if (start == null) {
                        start = "";
                    }
                    Object end = job.get("bit");
                    if (end == null) {
                        end = "";
                    }
                    hours = new StringBuilder(" · ").append(day).append(' ').append(start).append('–').append(end)
                            .toString();
                } else {
                    hours = "";
                }
                sb.append(hours);
                // An accepted job gets the green text colour and no accept or reject buttons.
                boolean accepted = DiffUtils.safeEquals(job.get("durum"), "onaylandi");
                sb.append(accepted ? " · kabul edildi" : "");
                TextView jobView = BaseActivity.textView(this, sb.toString(), 13.0f, accepted ? -16484265 : -15198181,
                        false, 8);
                jobView.setPadding(0, 8, 0, 0);
                supportCard.addView(jobView);
                if (!accepted) {
                    supportCard.addView(buttonRow(button("Kabul et", green, new FirmaTask(this, job, (byte) 3)),
                            button("Reddet", Integer.valueOf(-4645860), new FirmaTask(this, job, (byte) 4))));
                }
            }
            container().addView(supportCard);
        }
        // Companies are split into three groups: profiles whatever their status, linked
        // non-profiles, and every other non-profile. Each company therefore appears in exactly one
        // group.
        ArrayList profiles = new ArrayList();
        for (Object item : this.companies) {
            if (DiffUtils.safeEquals(((Map) item).get("profil"), Boolean.TRUE)) {
                profiles.add(item);
            }
        }
        Pair2 profileGroup = new Pair2("Profillerim", profiles);
        ArrayList linked = new ArrayList();
        for (Object item : this.companies) {
            Map company = (Map) item;
            if (!DiffUtils.safeEquals(company.get("profil"), Boolean.TRUE)
                    && DiffUtils.safeEquals(company.get("durum"), "bagli")) {
                linked.add(item);
            }
        }
        Pair2 linkedGroup = new Pair2("Anlaşmalı firmalar", linked);
        ArrayList requests = new ArrayList();
        for (Object item : this.companies) {
            Map company = (Map) item;
            if (!DiffUtils.safeEquals(company.get("profil"), Boolean.TRUE)
                    && !DiffUtils.safeEquals(company.get("durum"), "bagli")) {
                requests.add(item);
            }
        }
        for (Pair2 section : (List<Pair2>) CollectionUtilsKt.listOf(
                new Pair2[]{profileGroup, linkedGroup, new Pair2("İstekler", requests)})) {
            String title = (String) section.first;
            List items = (List) section.second;
            // Empty groups draw neither a heading nor a chip row.
            if (!items.isEmpty()) {
                ViewGroup titleGroup = container();
                TextView titleView = heading(title.toUpperCase(BaseActivity.LOCALE), 11.0f, -9342598, true);
                titleView.setPadding(0, 8, 0, 4);
                titleGroup.addView(titleView);
                ViewGroup chipGroup = container();
                ArrayList chips = new ArrayList(CollectionUtils3.sizeOrDefault(items));
                for (Map company : (Iterable<Map>) items) {
                    // Each tag is null when it does not apply and is dropped before joining. For
                    // example, a broker supplier waiting for approval with 3 incoming items reads
                    // "Name · aracı · tedarikçi · bekliyor · ● 3".
                    String broker = DiffUtils.safeEquals(company.get("tur"), "kurye_firma") ? "aracı" : null;
                    String supplier = DiffUtils.safeEquals(company.get("tedarikci"), Boolean.TRUE) ? "tedarikçi" : null;
                    String waiting = DiffUtils.safeEquals(company.get("durum"), "istek") ? "bekliyor" : null;
                    // The badge appears only for a positive count; zero or missing "gelen" adds
                    // nothing.
                    long incoming = (long) BaseActivity.number(company.get("gelen"));
                    String badge = incoming > 0L ? "● " + incoming : null;
                    ArrayList tags = ArrayUtils.filterNotNull(new String[]{broker, supplier, waiting, badge});
                    StringBuilder chipText = new StringBuilder();
                    chipText.append(company.get("ad"));
                    chipText.append(tags.isEmpty() ? "" : " · " + CollectionUtils.joinToString(tags, " · ", null, 62));
                    // A chip shows as selected when its code is the current firmaCode.
                    chips.add(chip(chipText.toString(), DiffUtils.safeEquals(this.firmaCode, company.get("kod")),
                            new FirmaTask(this, company, (byte) 2)));
                }
                chipGroup.addView(chipRow((TextView[]) chips.toArray(new TextView[0])));
            }
        }
        // Finds the company whose "kod" equals firmaCode; stays null when no firm is selected or
        // the list has no match yet.
        Map selected = null;
        for (Object item : this.companies) {
            if (DiffUtils.safeEquals(((Map) item).get("kod"), this.firmaCode)) {
                selected = (Map) item;
                break;
            }
        }
        // The firm detail takes the place of everything below, so the tabs and lists are not
        // drawn.
        if (selected != null) {
            renderCompany(selected);
            return;
        }
        ViewGroup tabGroup = container();
        // The pools chip is null when pools are unavailable and is filtered out, leaving only the
        // firms chip, which then shows as selected.
        TextView[] tabs = (TextView[]) ArrayUtils.filterNotNull(new TextView[]{
                this.poolAvailable ? chip("Bölgedeki ortak havuzlar", DiffUtils.safeEquals(this.regionMode, "havuz"),
                        new FirmalarActionTask(this, (byte) 3)) : null,
                chip("Bölgedeki firmalar", DiffUtils.safeEquals(this.regionMode, "bolge") || !this.poolAvailable,
                        new FirmalarActionTask(this, (byte) 4))}).toArray(new TextView[0]);
        View tabRow = chipRow(tabs);
        tabRow.setPadding(0, 16, 0, 0);
        tabGroup.addView(tabRow);
        // The pools tab draws its own content and ends the redraw here.
        if (this.poolAvailable && DiffUtils.safeEquals(this.regionMode, "havuz")) {
            renderPools();
            return;
        }
        // Four filter chips, each tagged with its key, followed by an "add firm" chip at the end.
        List filters = CollectionUtilsKt.listOf(new Pair2[]{
                new Pair2("bagli", "Bağladığım firmalar"),
                new Pair2("sistem", "Sistemdeki firmalar"),
                new Pair2("harita", "Ara (ürün / firma)"),
                new Pair2("tedarik", "Tedarikçiler")});
        ArrayList filterChips = new ArrayList(CollectionUtils3.sizeOrDefault(filters));
        for (Pair2 filter : (Iterable<Pair2>) filters) {
            String key = (String) filter.first;
            filterChips.add(chip((String) filter.second, DiffUtils.safeEquals(this.listFilter, key),
                    new FirmalarActionHandler(this, key, (byte) 9)));
        }
        ArrayList allChips = CollectionUtils.plusElement(filterChips,
                chip("＋ Firma ekle", false, new FirmalarActionTask(this, (byte) 6)));
        ViewGroup filterGroup = container();
        filterGroup.addView(chipRow((TextView[]) allChips.toArray(new TextView[0])));
        // The supplier filter replaces the whole search interface with renderSuppliers.
        if (DiffUtils.safeEquals(this.listFilter, "tedarik")) {
            renderSuppliers();
            return;
        }
        // The field shows the saved searchQuery, so the typed text survives each redraw; its hint
        // depends on the filter.
        TextView searchField = new EditText(this);
        searchField.setText(this.searchQuery);
        searchField.setSingleLine();
        searchField.setHint(DiffUtils.safeEquals(this.listFilter, "bagli")
                ? "Bağlı firmalarda ürün ya da firma ara"
                : "Ürün ya da firma adı (ör. pirinç, Ahmet Toptan)");
        searchField.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Both the keyboard search action and the "Ara" button start a search; the button's task
        // receives the field itself.
        searchField.setOnEditorActionListener(new EditorActionHandler2(this, (byte) 0));
        ViewGroup searchGroup = container();
        LinearLayout searchRow = new LinearLayout(this);
        searchRow.setOrientation(LinearLayout.HORIZONTAL);
        searchRow.addView(searchField, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        searchRow.addView(button("Ara", green, new DispatchTask(this, searchField, (byte) 15)));
        searchGroup.addView(searchRow);
        ArrayList options = new ArrayList();
        // Distance chips exist only under the "sistem" filter; the chip equal to kmRadius shows as
        // selected.
        if (DiffUtils.safeEquals(this.listFilter, "sistem")) {
            for (Number number : (List<Number>) CollectionUtilsKt.listOf(new Integer[]{5, 10, 20, 50})) {
                int km = number.intValue();
                options.add(chip(km + " km", this.kmRadius == km, new ActivityUpdateRunnable((byte) 0, km, this)));
            }
        }
        // The two sort chips, nearest and highest rated, appear under every search filter.
        for (Pair2 sort : (List<Pair2>) CollectionUtilsKt.listOf(
                new Pair2[]{new Pair2("yakin", "En yakın"), new Pair2("puan", "En yüksek puan")})) {
            String key = (String) sort.first;
            options.add(chip((String) sort.second, DiffUtils.safeEquals(this.sortOrder, key),
                    new FirmalarActionHandler(this, key, (byte) 10)));
        }
        ViewGroup optionGroup = container();
        optionGroup.addView(chipRow((View[]) options.toArray(new View[0])));
        // The OpenStreetMap checkbox, map buttons and status line appear only under the "harita"
        // filter.
        if (DiffUtils.safeEquals(this.listFilter, "harita")) {
            ViewGroup osmGroup = container();
            CheckBox checkBox = new CheckBox(this);
            checkBox.setText("Sistem dışı dükkânlar (OpenStreetMap)");
            checkBox.setChecked(this.includeOsm);
            checkBox.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, (byte) 5));
            osmGroup.addView(checkBox);
            // The map buttons need at least two non-space characters, the same threshold runSearch
            // uses before it searches.
            if (StringUtils2.trim(this.searchQuery).toString().length() >= 2) {
                container().addView(buttonRow(
                        button("\ud83d\uddfa Haritada göster", green, new FirmalarActionTask(this, (byte) 7)),
                        button("Google Haritalar ↗", null, new FirmalarActionTask(this, (byte) 8)),
                        button("Webden seç ↗", null, new FirmalarActionTask(this, (byte) 9))));
            }
            if (this.statusMessage.length() > 0) {
                ViewGroup messageGroup = container();
                TextView messageView = BaseActivity.textView(this, this.statusMessage, 12.0f, -7829368, false, 8);
                messageView.setPadding(0, 4, 0, 4);
                messageGroup.addView(messageView);
            }
        }
        // Null shows a prompt under "harita" and "loading" text elsewhere, an empty list shows a
        // filter-specific "none found" line, and a non-empty list is drawn lazily.
        ArrayList results = this.searchResults;
        if (results == null) {
            container().addView(BaseActivity.textView(this,
                    DiffUtils.safeEquals(this.listFilter, "harita") ? "Firma ya da ürün adı yazıp Ara'ya basın."
                            : "Yükleniyor…", 0.0f, -7829368, false, 10));
        } else if (results.isEmpty()) {
            container().addView(BaseActivity.textView(this,
                    DiffUtils.safeEquals(this.listFilter, "bagli") ? "Bağlı firma ya da sistemdeki tedarikçi yok."
                            : "Çarşı Asistanı'nda bu aramaya uyan firma yok.", 0.0f, -7829368, false, 10));
        } else {
            LazyListRenderer.addLazyList(container(), results, new FirmalarAction(this, (byte) 9));
        }
        // The out-of-system shop section appears only under "harita" and only when the
        // OpenStreetMap lookup returned shops.
        if (!DiffUtils.safeEquals(this.listFilter, "harita") || this.osmCompanies.isEmpty()) {
            return;
        }
        ViewGroup osmTitleGroup = container();
        TextView osmTitle = BaseActivity.textView(this, "Sistem dışı dükkânlar", 14.0f, 0, true, 4);
        osmTitle.setPadding(0, 12, 0, 4);
        osmTitleGroup.addView(osmTitle);
        for (Map shop : (List<Map>) this.osmCompanies) {
            ViewGroup shopGroup = container();
            ViewGroup shopCard = card(-1, -2829096);
            String name = String.valueOf(shop.get("ad"));
            shopCard.addView(BaseActivity.textView(this, name, 14.0f, 0, true, 4));
            Object type = shop.get("tur");
            String typeText = type != null ? type.toString() : null;
            Object phoneValue = shop.get("telefon");
            // The info line joins the shop type, a fixed out-of-system marker and the phone,
            // leaving out the ones that are missing.
            shopCard.addView(BaseActivity.textView(this, CollectionUtils.joinToString(
                    ArrayUtils.filterNotNull(new String[]{typeText, "sistem dışı (OpenStreetMap)",
                            phoneValue != null ? phoneValue.toString() : null}), " · ", null, 62),
                    12.0f, -9342598, false, 8));
            ArrayList shopButtons = new ArrayList();
            Object phoneObject = shop.get("telefon");
            String phone = phoneObject != null ? phoneObject.toString() : null;
            // isValidPhone is true for landline numbers, so WhatsApp and the invitation are
            // offered only for other numbers, and the call button adds " (sabit)" for landlines.
            if (phone != null && !isValidPhone(phone)) {
                shopButtons.add(button("WhatsApp", green, new FirmaActionTask(this, phone, name, (byte) 5)));
            }
            if (phone != null) {
                shopButtons.add(button("Ara" + (isValidPhone(phone) ? " (sabit)" : ""), null,
                        new FirmaActionTask(this, name, phone, (byte) 6)));
            }
            Object site = shop.get("site");
            if (site != null) {
                shopButtons.add(button("Sitesi ↗", null, new FirmalarActionHandler(this, site.toString(), (byte) 23)));
            }
            shopButtons.add(button("Haritada ↗", null, new MapTextAction(this, shop, name, (byte) 4)));
            if (phone != null && !isValidPhone(phone)) {
                shopButtons.add(button("Çarşı Asistanı'na davet et", null,
                        new FirmalarActionHandler(this, phone, (byte) 24)));
            }
            // Buttons go into rows of two; five buttons give rows of 2, 2 and 1.
            for (Object chunk : CollectionUtils.chunked(shopButtons, 2)) {
                shopCard.addView(buttonRow((View[]) ((List) chunk).toArray(new View[0])));
            }
            shopGroup.addView(shopCard);
        }
    }

    /**
     * Builds the search request from the current fields, sends it, and may also start an
     * OpenStreetMap lookup on a background thread.
     */
    public final void runSearch() {
        try {
            // Under "harita", a query shorter than two characters after trimming, such as "a ",
            // clears the results and redraws, which brings back the prompt without calling the
            // server.
            if (DiffUtils.safeEquals(this.listFilter, "harita")
                    && StringUtils2.trim(this.searchQuery).toString().length() < 2) {
                this.searchResults = null;
                refreshContent();
                return;
            }
            String query = StringUtils2.trim(this.searchQuery).toString();
            // An empty query is sent as JSON null. "kapsam" is "bagli" only for the linked filter
            // and "sistem" for every other filter. The radius is sent only for "sistem" with a
            // blank query; for example, the "sistem" filter, an empty query and kmRadius 20 send q
            // null, kapsam "sistem" and km_siniri 20.
            JSONObject params = new JSONObject()
                    .put("q", query.length() != 0 ? query : JSONObject.NULL)
                    .put("kapsam", !DiffUtils.safeEquals(this.listFilter, "bagli") ? "sistem" : "bagli")
                    .put("sira", this.sortOrder)
                    .put("km_siniri", DiffUtils.safeEquals(this.listFilter, "sistem")
                            && StringUtils2.isBlank(this.searchQuery) ? Integer.valueOf(this.kmRadius) : JSONObject.NULL);
            call("bolge_firma_ara", params, new ActivityActionHandler2(this, this.listFilter, (byte) 8));
            Pair2 center = this.mapCenter;
            // The lookup needs the "harita" filter, the checkbox turned on and a known centre; the
            // status text is set before the thread starts.
            if (DiffUtils.safeEquals(this.listFilter, "harita") && this.includeOsm && center != null) {
                this.statusMessage = "OpenStreetMap'te aranıyor…";
                String text = StringUtils2.trim(this.searchQuery).toString();
                double latitude = ((Number) center.first).doubleValue();
                double longitude = ((Number) center.second).doubleValue();
                ActivityActionHandler2 resultHandler = new ActivityActionHandler2(this, text, (byte) 9);
                // A Handler on the main looper is given to the background task, so its results can
                // be posted back to the UI thread.
                Handler handler = new Handler(getMainLooper());
                new Thread(new NominatimSearchTask(this, handler, longitude, latitude, text, resultHandler)).start();
                return;
            }
            // Any other case clears the out-of-system shops. Under "harita" with the checkbox on
            // but no centre, it leaves a hint to set the business centre.
            this.osmCompanies = EmptyItems.INSTANCE;
            this.statusMessage = DiffUtils.safeEquals(this.listFilter, "harita") && this.includeOsm && center == null
                    ? "Sistem dışı dükkânlar için Ayarlar'dan işletme merkezini belirleyin."
                    : "";
        } catch (JSONException e) {
            // org.json reports only checked JSONException from put; it is rethrown unchanged
            // through sneakyThrow.
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends a call whose result handler holds the message to show and the callback to run when it
     * is done.
     */
    public final void postAndNotify(String function, JSONObject request, String message, Callable2 onDone) {
        call(function, request, new ResultHandler(message, onDone, this, (byte) 7));
    }

    /**
     * The "benAraci" flag picks which endpoint answers the request. The id is cut to a long, and
     * once the call is done the handler built with the firm code runs.
     */
    public final void respondToRequest(String code, Map courierRequest, boolean approve) {
        try {
            String function = DiffUtils.safeEquals(courierRequest.get("benAraci"), Boolean.TRUE) ? "firma_kurye_istegi_yanitla"
                    : "firma_mesai_istegi_yanitla";
            JSONObject request = new JSONObject().put("iid", (long) BaseActivity.number(courierRequest.get("id"))).put("onay",
                    approve);
            postAndNotify(function, request, approve ? "Onaylandı." : "Reddedildi.",
                    new FirmalarActionHandler(this, code, (byte) 5));
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Clears the selected firm's per-firm data, then starts its requests side by side; nothing
     * orders their replies.
     */
    public final void loadCompanyData(String code) {
        try {
            // The reset keeps a previously selected firm's data from showing while the new replies
            // are still coming in.
            this.overtimeRequests = EmptyItems.INSTANCE;
            this.courierLinks = EmptyItems.INSTANCE;
            this.vehicleRequests = EmptyItems.INSTANCE;
            this.commonPool = EmptyItems.INSTANCE;
            this.shiftRequest = null;
            // This request is sent through ApiClient3 directly, with this user's firm id in "k"
            // and the target firm in "h", and its success runs on MainExecutor.
            JSONObject request = new JSONObject().put("k", firmId()).put("h", code);
            ActivityActionHandler2 handler = new ActivityActionHandler2(this, code, (byte) 2);
            CallTask task = ApiClient3.call("mesai_donusum_onaylarim", request);
            ActivityCallback3 callback = new ActivityCallback3(this, handler, (byte) 1);
            task.addOnSuccess(MainExecutor.INSTANCE, callback);
            task.addOnFailure(new ErrorHandler2(this, (byte) 12));
            call("firma_kurye_kayitlari", new JSONObject().put("h", code), new ActivityActionHandler2(this, code, (byte) 3));
            call("firma_gelen_kurye_istekleri", new JSONObject().put("h", code),
                    new ActivityActionHandler2(this, code, (byte) 4));
            call("firma_mesai_istekleri", new JSONObject().put("h", code), new ActivityActionHandler2(this, code, (byte) 5));
            call("firma_arac_talepleri", new JSONObject().put("h", code), new ActivityActionHandler2(this, code, (byte) 6));
            // The pool request depends on the "havuz" capability found in the loaded company list.
            // If the list has no entry for this code yet, the pools are not fetched.
            Map company = null;
            for (Object item : this.companies) {
                if (DiffUtils.safeEquals(((Map) item).get("kod"), code)) {
                    company = (Map) item;
                    break;
                }
            }
            Object capabilityValue = company != null ? company.get("yetenek") : null;
            Map capabilities = capabilityValue instanceof Map ? (Map) capabilityValue : null;
            if (capabilities != null && DiffUtils.safeEquals(capabilities.get("havuz"), Boolean.TRUE)) {
                call("firma_kurdugu_havuzlar", Errors.jsonOf("h", code),
                        new ActivityActionHandler2(this, code, (byte) 7));
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends the answer to a support request. A null day, start or end is sent as JSON null, and
     * the id is cut to a long.
     */
    public static final void replySupportRequest(FirmalarActivity firmalarActivity, Map supportRequest, boolean accept, String day,
            String start, String end, boolean insured, Callable2 onDone) {
        try {
            JSONObject request = new JSONObject()
                    .put("iid", (long) BaseActivity.number(supportRequest.get("id")))
                    .put("kabul", accept)
                    .put("gun", day == null ? JSONObject.NULL : day)
                    .put("p_bas", start == null ? JSONObject.NULL : start)
                    .put("p_bit", end == null ? JSONObject.NULL : end)
                    .put("sigorta", insured);
            firmalarActivity.call("firma_destek_yanitla", request, new Executor2(onDone, firmalarActivity, (byte) 17));
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Decides whether accepting a support request needs extra input before it is sent, and
     * otherwise answers at once.
     */
    public final void showApprovalDialog(Map supportRequest, boolean accept) {
        boolean isApplication = DiffUtils.safeEquals(supportRequest.get("durum"), "basvuru");
        boolean needsInsurance = !DiffUtils.safeEquals(supportRequest.get("tur"), "esnaf") && supportRequest.get("kaynak") == null;
        // An application ("durum" "basvuru") needs a day and working hours, and a courier who is
        // not "esnaf" and came with no agency needs the insurance checkbox. A rejection, or an
        // acceptance needing neither, skips the dialog.
        if (accept && (isApplication || needsInsurance)) {
            DateFormats form = new DateFormats(this);
            CheckBox insuranceBox = null;
            // Fields that are not shown stay null and are passed to SupportAcceptAction as null;
            // the times start at "09:00" and "17:00".
            DialogHandle daySelect = isApplication ? form.addSelectionButton("Gün", "", true) : null;
            EditText startField = isApplication
                    ? DateFormats.addField(form, "Başlangıç (SS:DD)", "09:00", null, null, 12) : null;
            EditText endField = isApplication
                    ? DateFormats.addField(form, "Bitiş (SS:DD)", "17:00", null, null, 12) : null;
            if (needsInsurance) {
                insuranceBox = form.addCheckBox("Sigortasını başlattım", false);
            }
            if (needsInsurance) {
                form.addLabel(-4959479,
                        "Kurye esnaf değil: SGK işe giriş bildirgesi (kısmi süreli) en geç bir gün önce verilmeli; bugüne kabul edilemez.");
            }
            DateFormats.show(form, Errors.appendValue(supportRequest, "ad", new StringBuilder(), " · kabul"), "Kabul et", null,
                    new SupportAcceptAction(daySelect, startField, endField, insuranceBox, this, supportRequest, accept), 4);
            return;
        }
        // The direct answer sends null times and insurance false.
        replySupportRequest(this, supportRequest, accept, null, null, null, false, new ActivityStaticTask((byte) 8));
    }

    /**
     * Starts four independent supplier requests with empty parameters; each reply goes to its own
     * handler kind, in whatever order the replies arrive.
     */
    public final void loadSupplierData() {
        call("tedarikci_kartlari", new JSONObject(), new FirmalarAction(this, (byte) 10));
        call("tedarikciler", new JSONObject(), new FirmalarAction(this, (byte) 11));
        call("stok_siparis_onerileri", new JSONObject(), new FirmalarAction(this, (byte) 12));
        call("tedarik_ayarim", new JSONObject(), new FirmalarAction(this, (byte) 13));
    }

    /**
     * Draws one firm's detail. A request still waiting or an incoming request shows only its own
     * panel; otherwise the header, overtime, rotation, couriers, pools, actions and vehicle
     * requests follow in that order.
     */
    public final void renderCompany(Map company) {
        Integer red = -4645860;
        Integer green = -16484265;
        String code = String.valueOf(company.get("kod"));
        Object capabilityValue = company.get("yetenek");
        Map capabilityMap = capabilityValue instanceof Map ? (Map) capabilityValue : null;
        // A missing or non-map "yetenek" becomes an empty map, so every capability check below
        // reads as false.
        Map capabilities = capabilityMap == null ? EmptyEntries.INSTANCE : capabilityMap;
        boolean isProfile = DiffUtils.safeEquals(company.get("profil"), Boolean.TRUE);
        Object status = company.get("durum");
        // An outgoing request waiting for approval shows only the withdraw option, and the rest of
        // the detail is not drawn.
        if (DiffUtils.safeEquals(status, "istek")) {
            ViewGroup group = container();
            ViewGroup panel = BaseActivity.panel(this, 0, 3);
            panel.addView(BaseActivity.textView(this,
                    Errors.appendValue(company, "ad", new StringBuilder(), " · Onay bekliyor"), 15.0f, 0, true, 4));
            panel.addView(button("İsteği geri al", null, new FirmalarActionHandler(this, code, (byte) 14)));
            group.addView(panel);
            return;
        }
        // An incoming connection request shows only accept and reject, and the rest of the detail
        // is not drawn.
        if (DiffUtils.safeEquals(status, "gelen")) {
            ViewGroup group = container();
            ViewGroup panel = BaseActivity.panel(this, -2034946, 2);
            panel.addView(BaseActivity.textView(this,
                    Errors.appendValue(company, "ad", new StringBuilder(), " bağlantı isteği gönderdi."), 15.0f, 0, true,
                    4));
            panel.addView(buttonRow(button("Kabul et", green, new FirmalarActionHandler(this, code, (byte) 15)),
                    button("Reddet", red, new FirmalarActionHandler(this, code, (byte) 16))));
            group.addView(panel);
            return;
        }
        LinearLayout layout = BaseActivity.panel(this, 0, 3);
        String typeName;
        // Courier firms get a fixed label. A string "tur" becomes its category label, or stays raw
        // when it is not a known key, and a non-string type is left out.
        if (DiffUtils.safeEquals(company.get("tur"), "kurye_firma")) {
            typeName = "Kurye yönetim kurumu";
        } else {
            Object type = company.get("tur");
            typeName = type instanceof String ? (String) type : null;
            if (typeName != null) {
                String categoryName = (String) this.categoryNames.get(typeName);
                if (categoryName != null) {
                    typeName = categoryName;
                }
            }
        }
        // Each helper call adds the given view to the layout and returns the firm's value under
        // the named key, which feeds the next line: the name line yields "no", the info line
        // yields "adres" and the address line yields "telefon".
        String number = ViewHelpers.addViewAndGetString(layout,
                BaseActivity.textView(this, String.valueOf(company.get("ad")), 17.0f, 0, true, 4), company, "no");
        String numberText = number != null ? "Firma No ".concat(number) : null;
        String supplierText = DiffUtils.safeEquals(company.get("tedarikci"), Boolean.TRUE) ? "Tedarikçim" : null;
        Object km = company.get("km");
        Locale locale = BaseActivity.LOCALE;
        String address = ViewHelpers.addViewAndGetString(layout, BaseActivity.textView(this,
                CollectionUtils.joinToString(ArrayUtils.filterNotNull(new String[]{numberText, typeName, supplierText,
                        km != null ? String.format(locale, "%.1f", Double.valueOf(BaseActivity.number(km))).concat(" km")
                                : null}), " · ", null, 62),
                12.0f, -9342598, false, 8), company, "adres");
        String phone = ViewHelpers.addViewAndGetString(layout, BaseActivity.textView(this,
                "\ud83d\udccd ".concat(address == null ? "adres yok" : address), 13.0f, 0, false, 12), company, "telefon");
        View phoneView = BaseActivity.textView(this, "☎ ".concat(phone == null ? "telefon yok" : phone), 13.0f,
                phone != null ? -14856488 : -15198181, false, 8);
        // Only a real phone number makes the line clickable; "telefon yok" stays plain.
        if (phone != null) {
            phoneView.setOnClickListener(new ActionClickListener2(this, phone, (byte) 5));
        }
        layout.addView(phoneView);
        if (DiffUtils.safeEquals(capabilities.get("urun"), Boolean.TRUE)) {
            layout.addView(button("Ürünleri gör", null, new FirmaTask(this, company, (byte) 1)));
        }
        container().addView(layout);
        // True when at least one courier link was sent by this side ("giden"); it alone is enough
        // to show the overtime card with the auto-accept box.
        boolean sentCourier = false;
        for (Object item : this.courierLinks) {
            if (DiffUtils.safeEquals(((Map) item).get("yon"), "giden")) {
                sentCourier = true;
                break;
            }
        }
        if (!this.overtimeRequests.isEmpty() || sentCourier) {
            ViewGroup group = card(-1, -219739);
            group.addView(BaseActivity.textView(this, "Mesai istekleri", 15.0f, 0, true, 4));
            if (sentCourier) {
                CheckBox box = new CheckBox(this);
                box.setText("Otomatik kabul");
                box.setChecked(this.autoAccept);
                box.setOnCheckedChangeListener(new CheckedChangeHandler(this, code, (byte) 2));
                group.addView(box);
            }
            if (this.overtimeRequests.isEmpty()) {
                group.addView(BaseActivity.textView(this, "İstek yok.", 13.0f, -7829368, false, 8));
            }
            for (Map request : (List<Map>) this.overtimeRequests) {
                boolean iAmBroker = DiffUtils.safeEquals(request.get("benAraci"), Boolean.TRUE);
                // The request waits on this user when "bekleyen" names this user's side: "araci"
                // when this user is the broker, "firma" otherwise.
                boolean waitingForMe = DiffUtils.safeEquals(request.get("bekleyen"), iAmBroker ? "araci" : "firma");
                // Sent by this user when the requester is the broker and this user is the broker,
                // or when the requester is not the broker and this user is not the broker either.
                boolean sentByMe = DiffUtils.safeEquals(request.get("isteyen"), "araci") == iAmBroker;
                StringBuilder builder = new StringBuilder(sentByMe ? "Gönderdiğim" : "Gelen");
                // The name falls back to the phone when "ad" is missing.
                Object name = Errors.appendAndGet(builder, " · ", request, "ad");
                if (name == null) {
                    name = request.get("tel");
                }
                builder.append(name).append(" · ");
                Object summary = request.get("ozet");
                if (summary == null) {
                    summary = "";
                }
                builder.append(summary).append(" · ");
                Object pendingSide = request.get("bekleyen");
                String statusText;
                // Label order: the pending-side label, then the overtime status label, then the
                // raw "durum" text.
                if (pendingSide == null || (statusText = (String) this.pendingSideNames.get(pendingSide)) == null) {
                    statusText = (String) this.overtimeStatusNames.get(request.get("durum"));
                    if (statusText == null) {
                        statusText = String.valueOf(request.get("durum"));
                    }
                }
                TextView requestView = BaseActivity.textView(this, builder.append(statusText).toString(), 13.0f, 0,
                        false, 12);
                requestView.setPadding(0, 10, 0, 4);
                requestView.setOnClickListener(new FirmaInfoClickListener(this, request, (byte) 1));
                group.addView(requestView);
                // Approve and reject appear only on requests waiting for this user's decision.
                if (waitingForMe) {
                    group.addView(buttonRow(button("Onayla", green, new MapTextAction(this, code, request, (byte) 2)),
                            button("Reddet", red, new MapTextAction(this, code, request, (byte) 3))));
                }
            }
            container().addView(group);
        }
        Map rotation = this.shiftRequest;
        if (rotation != null) {
            Object rotationStatus = rotation.get("durum");
            ArrayList couriers = BaseActivity.asList(rotation.get("kuryeler"));
            // A rejected rotation is hidden unless some couriers are still listed under it.
            if (!DiffUtils.safeEquals(rotationStatus, "red") || !couriers.isEmpty()) {
                LinearLayout rotationCard = card(-1,
                        DiffUtils.safeEquals(rotationStatus, "bekliyor") ? -208051 : -1710101);
                rotationCard.addView(BaseActivity.textView(this, "Dönüşümlü vardiya", 15.0f, 0, true, 4));
                String message;
                if (DiffUtils.safeEquals(rotationStatus, "bekliyor")) {
                    Object firmName = rotation.get("firmaAd");
                    message = new StringBuilder().append(firmName == null ? "Bu firma" : firmName)
                            .append(" firmasında dönüşümlü vardiya vardır. Kabul ediyor musunuz?").toString();
                } else {
                    message = DiffUtils.safeEquals(rotationStatus, "kabul")
                            ? "Kabul edildi: kuryelerinizin bu firmadaki programı her hafta kendiliğinden yazılıyor."
                            : "Kabul etmediniz.";
                }
                ArrayList shifts = Errors.addAndGetList(rotationCard, BaseActivity.textView(this, message, 14.0f,
                        DiffUtils.safeEquals(rotationStatus, "kabul") ? -16484265 : -15198181, false, 8),
                        rotation, "vardiyalar");
                // Each shift line is name, start–end, then its days; a missing or non-list
                // "gunler" shows no days.
                for (Object item : shifts) {
                    Map shift = (Map) item;
                    StringBuilder builder = new StringBuilder().append(shift.get("ad")).append(' ')
                            .append(shift.get("bas")).append('–').append(shift.get("bit")).append(" · ");
                    Object days = shift.get("gunler");
                    List dayList = days instanceof List ? (List) days : null;
                    if (dayList == null) {
                        dayList = EmptyItems.INSTANCE;
                    }
                    rotationCard.addView(BaseActivity.textView(this,
                            builder.append(CollectionUtils.joinToString(dayList, ", ", new ItemLabelFormatter((byte) 15), 30))
                                    .toString(), 12.0f, -9342598, false, 8));
                }
                if (!couriers.isEmpty()) {
                    rotationCard.addView(BaseActivity.textView(this, "Dahil kuryeleriniz: ".concat(
                            CollectionUtils.joinToString(couriers, ", ", new ItemLabelFormatter((byte) 16), 30)),
                            12.0f, -9342598, false, 8));
                }
                if (DiffUtils.safeEquals(rotationStatus, "bekliyor")) {
                    rotationCard.addView(buttonRow(
                            button("Kabul et", green, new FirmalarActionHandler(this, code, (byte) 26)),
                            button("Reddet", red, new FirmalarActionHandler(this, code, (byte) 27))));
                } else if (DiffUtils.safeEquals(rotationStatus, "kabul")) {
                    rotationCard.addView(button("Dönüşümlü vardiya onayını kaldır", red,
                            new FirmalarActionHandler(this, code, (byte) 28)));
                }
                container().addView(rotationCard);
            }
        }
        // A profile firm lists every courier link; any other firm lists only incoming ones.
        ArrayList visibleCouriers = new ArrayList();
        for (Object item : this.courierLinks) {
            if (isProfile || DiffUtils.safeEquals(((Map) item).get("yon"), "gelen")) {
                visibleCouriers.add(item);
            }
        }
        if (!visibleCouriers.isEmpty()) {
            ViewGroup group = BaseActivity.panel(this, 0, 3);
            group.addView(BaseActivity.textView(this, "Kuryeler", 15.0f, 0, true, 4));
            for (Object item : visibleCouriers) {
                Map courier = (Map) item;
                LinearLayout row = new LinearLayout(this);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(0, 6, 0, 6);
                String direction = DiffUtils.safeEquals(courier.get("yon"), "giden") ? "Gönderdiğim" : "Gelen";
                String kind = DiffUtils.safeEquals(courier.get("tur"), "yan") ? "Yan kurye" : "Ortak kurye";
                Object joined = courier.get("katilma");
                Number joinedAt = joined instanceof Number ? (Number) joined : null;
                // The join time is epoch milliseconds shown as day.month.year; a missing or
                // non-number value leaves the "since" part out.
                String since = joinedAt != null
                        ? new SimpleDateFormat("dd.MM.yyyy", locale).format(new Date(joinedAt.longValue())) + "'den beri"
                        : null;
                // The share part appears only for links with "paylasim": an end time shows as an
                // arrow with the date, and no end shows as "süresiz".
                String details = CollectionUtils.joinToString(ArrayUtils.filterNotNull(new String[]{direction, kind,
                        since, courier.get("paylasim") != null
                                ? courier.get("bitis") != null ? "→ ".concat(formatShortDateTime(courier.get("bitis")))
                                        : "süresiz"
                                : null}), " · ", null, 62);
                LinearLayout texts = new LinearLayout(this);
                texts.setOrientation(LinearLayout.VERTICAL);
                texts.addView(BaseActivity.textView(this, String.valueOf(courier.get("ad")), 14.0f, 0, true, 4));
                texts.addView(BaseActivity.textView(this, details, 12.0f, -9342598, false, 8));
                row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                Object share = courier.get("paylasim");
                if (share != null) {
                    // Shared links get an end button, labelled "withdraw" for outgoing links and
                    // "end" for incoming ones.
                    row.addView(button(DiffUtils.safeEquals(courier.get("yon"), "giden") ? "Geri çek" : "Bitir", null,
                            new ShareFinishTask(this, share, code, (byte) 1)));
                }
                group.addView(row);
            }
            container().addView(group);
        }
        // The pool section needs both the "havuz" capability and at least one pool loaded by
        // loadCompanyData.
        if (DiffUtils.safeEquals(capabilities.get("havuz"), Boolean.TRUE) && !this.commonPool.isEmpty()) {
            ViewGroup group = container();
            ViewGroup panel = BaseActivity.panel(this, 0, 3);
            panel.addView(BaseActivity.textView(this, "Ortak havuz", 15.0f, 0, true, 4));
            for (Map pool : (List<Map>) this.commonPool) {
                LinearLayout row = new LinearLayout(this);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(0, 6, 0, 6);
                Errors.addWeighted(0, -2, 1.0f, row, BaseActivity.textView(this,
                        JsonUtils2.appendNumber(new StringBuilder().append(pool.get("ad")).append(" · "),
                                (long) BaseActivity.number(pool.get("uye")), " işletme"), 13.0f, 0, false, 12));
                String poolId = String.valueOf(pool.get("havuz"));
                Object membership = pool.get("durum");
                // Membership states: member and pending show text, an invitation offers accept,
                // and anything else offers a join request.
                if (DiffUtils.safeEquals(membership, "uye")) {
                    row.addView(heading("Üyesiniz", 12.0f, -16484265, true));
                } else if (DiffUtils.safeEquals(membership, "istek")) {
                    row.addView(BaseActivity.textView(this, "İstek bekliyor", 12.0f, -7829368, false, 8));
                } else if (DiffUtils.safeEquals(membership, "davet")) {
                    row.addView(button("Daveti kabul et", green, new FirmaActionTask(this, poolId, code, (byte) 3)));
                } else {
                    row.addView(button("Katılmak iste", green, new FirmaActionTask(this, poolId, code, (byte) 4)));
                }
                panel.addView(row);
            }
            group.addView(panel);
        }
        // Product and vehicle requests depend only on the capability; stock, staff and vehicle
        // transfer also need a profile firm.
        ArrayList actions = new ArrayList();
        if (DiffUtils.safeEquals(capabilities.get("urun"), Boolean.TRUE)) {
            actions.add(button("Ürün talep et", green, new FirmalarActionHandler(this, code, (byte) 17)));
        }
        if (isProfile && DiffUtils.safeEquals(capabilities.get("stok"), Boolean.TRUE)) {
            actions.add(button("Stoktan malzeme", null, new FirmalarActionHandler(this, code, (byte) 18)));
        }
        if (isProfile && DiffUtils.safeEquals(capabilities.get("calisan"), Boolean.TRUE)) {
            actions.add(button("Çalışan", null, new FirmalarActionHandler(this, code, (byte) 19)));
        }
        if (isProfile && DiffUtils.safeEquals(capabilities.get("aracAktar"), Boolean.TRUE)) {
            actions.add(button("Araç", null, new FirmalarActionHandler(this, code, (byte) 20)));
        }
        if (DiffUtils.safeEquals(capabilities.get("arac"), Boolean.TRUE)) {
            actions.add(button("Araç iste", null, new FirmalarActionHandler(this, code, (byte) 21)));
        }
        // Buttons go into rows of two; three actions give rows of 2 and 1.
        for (Object chunk : CollectionUtils.chunked(actions, 2)) {
            ViewGroup group = container();
            group.addView(buttonRow((View[]) ((List) chunk).toArray(new View[0])));
        }
        if (!this.vehicleRequests.isEmpty()) {
            ViewGroup group = BaseActivity.panel(this, 0, 3);
            group.addView(BaseActivity.textView(this, "Araç talepleri", 15.0f, 0, true, 4));
            for (Map request : (List<Map>) this.vehicleRequests) {
                boolean incoming = DiffUtils.safeEquals(request.get("yon"), "gelen");
                StringBuilder builder = new StringBuilder(incoming ? "Gelen" : "Giden");
                // The vehicle name falls back to the type when "arac" is missing, and an offer
                // amount is added only when "teklif" is a map.
                Object vehicle = Errors.appendAndGet(builder, " · ", request, "arac");
                if (vehicle == null) {
                    vehicle = request.get("tur");
                }
                builder.append(vehicle).append(" · ")
                        .append(formatShortDateTime(request.get("bas"))).append(" → ")
                        .append(formatShortDateTime(request.get("bit")));
                Object offer = request.get("teklif");
                Map offerMap = offer instanceof Map ? (Map) offer : null;
                builder
                        .append(offerMap != null ? " · ".concat(BaseActivity.money(offerMap.get("tutar"))) : "")
                        .append(" · ");
                // An unknown status shows as its raw value.
                Object statusText = (String) this.vehicleRequestStatusNames.get(request.get("durum"));
                if (statusText == null) {
                    statusText = request.get("durum");
                }
                TextView requestView = BaseActivity.textView(this, builder.append(statusText).toString(), 13.0f, 0,
                        false, 12);
                requestView.setPadding(0, 8, 0, 4);
                group.addView(requestView);
                long id = (long) BaseActivity.number(request.get("id"));
                // Pending incoming requests can be approved or rejected; pending outgoing ones can
                // only be withdrawn.
                if (DiffUtils.safeEquals(request.get("durum"), "bekliyor") && incoming) {
                    group.addView(buttonRow(button("Onayla", green, new VehicleRequestAction(this, id, code, (byte) 0)),
                            button("Reddet", red, new VehicleRequestAction(this, id, code, (byte) 1))));
                }
                if (DiffUtils.safeEquals(request.get("durum"), "bekliyor") && !incoming) {
                    group.addView(button("Geri al", null, new VehicleRequestAction(this, id, code, (byte) 2)));
                }
            }
            container().addView(group);
        }
        // The share and fee settings button is always shown, while disconnecting is offered only
        // for firms that are not profiles.
        container().addView(button("Kurye paylaşımı, kurye ücreti ve hesabı ›", green,
                new ShareSettingsAction(this, code, company, isProfile, capabilities)));
        if (!isProfile) {
            container().addView(button("Bağlantıyı kes", red, new MapTextAction(this, company, code, (byte) 1)));
        }
    }

    /**
     * Draws the supplier view from suppliers, autoOrderSettings, stockSuggestions and
     * supplierList, in that order.
     */
    public final void renderSuppliers() {
        Integer green = -16484265;
        ArrayList supplierCards = this.suppliers;
        // While the supplier cards are not loaded, nothing else is drawn, not even the settings or
        // the supplier list.
        if (supplierCards == null) {
            container().addView(BaseActivity.textView(this, "Yükleniyor…", 0.0f, -7829368, false, 10));
            return;
        }
        // An empty card list shows a note, and the settings and list below are still drawn.
        if (supplierCards.isEmpty()) {
            container().addView(BaseActivity.textView(this, "Henüz tedarikçi yok. Aşağıdan ekleyin.", 0.0f,
                    -7829368, false, 10));
        }
        final Map stageLabels = MapFactory.linkedMapOf(
                new Pair2("onay", "Tedarikçinin onayını bekliyor"),
                new Pair2("hazirlaniyor", "Tedarikçi hazırlıyor"),
                new Pair2("kuryede", "Kuryede, yola çıkmak üzere"),
                new Pair2("yolda", "Yolda"),
                new Pair2("teslim", "Tedarikçi teslim etti — mal kabul yapın"),
                new Pair2("reddedildi", "Tedarikçi reddetti"),
                new Pair2("iptal", "Tedarikçi iptal etti")
        );
        final Map channelLabels = MapFactory.linkedMapOf(
                new Pair2("sistem", "Çarşı Asistanı'nda · sipariş doğrudan gider"),
                new Pair2("eposta", "E-posta ile"),
                new Pair2("whatsapp", "WhatsApp ile"),
                new Pair2("site", "Kendi sitesinden"),
                new Pair2("yok", "İletişim bilgisi yok")
        );
        final Map orderStatusLabels = MapFactory.linkedMapOf(
                new Pair2("taslak", "Taslak"),
                new Pair2("gonderildi", "Gönderildi"),
                new Pair2("teslim", "Teslim alındı"),
                new Pair2("iptal", "İptal")
        );
        for (Object item : supplierCards) {
            Map supplier = (Map) item;
            LinearLayout card = BaseActivity.panel(this, 0, 3);
            card.addView(BaseActivity.textView(this, String.valueOf(supplier.get("ad")), 16.0f, 0, true, 4));
            Object ratingValue = supplier.get("puan");
            final Map rating = ratingValue instanceof Map ? (Map) ratingValue : null;
            // Any of the three parts can be null, either from an unknown channel or from a missing
            // rating, and is left out of the joined line.
            String[] parts = new String[3];
            parts[0] = (String) channelLabels.get(supplier.get("kanal"));
            parts[1] = JsonUtils2.appendNumber(new StringBuilder("teslim "),
                    (long) BaseActivity.number(supplier.get("teslimGun")), " gün");
            String ratingText;
            // The rating reads "★ average (count)"; for example, ort 4.26 and sayi 12 give "★ 4.3
            // (12)".
            if (rating != null) {
                StringBuilder builder = new StringBuilder("★ ");
                builder.append(String.format(BaseActivity.LOCALE, "%.1f",
                        Double.valueOf(BaseActivity.number(rating.get("ort")))));
                ratingText = builder.append((long) Errors.appendAndGetNumber(builder, " (", rating, "sayi")).append(')')
                        .toString();
            } else {
                ratingText = null;
            }
            parts[2] = ratingText;
            TextView infoView = BaseActivity.textView(this,
                    CollectionUtils.joinToString(ArrayUtils.filterNotNull(parts), " · ", null, 62), 12.0f, -9342598,
                    false, 8);
            ArrayList orders = Errors.addAndGetList(card, infoView, supplier, "siparisler");
            // The star row is offered only for in-system suppliers linked to a firm that have at
            // least one delivered order.
            if (DiffUtils.safeEquals(supplier.get("kanal"), "sistem") && supplier.get("bagliFirma") != null
                    && !orders.isEmpty()) {
                boolean delivered = false;
                for (Object order : orders) {
                    if (DiffUtils.safeEquals(((Map) order).get("durum"), "teslim")) {
                        delivered = true;
                        break;
                    }
                }
                if (delivered) {
                    // Stars up to this user's own rating are filled; for example, benimYildiz 3
                    // fills the first three of the five.
                    final int myStars = (int) BaseActivity.number(supplier.get("benimYildiz"));
                    LinearLayout starRow = new LinearLayout(this);
                    starRow.setOrientation(LinearLayout.HORIZONTAL);
                    // The loop runs star values 1 to 5 through the progression iterator, and each
                    // star's listener gets its own value.
                    Iterator stars = new IntRange(1, 5, 1).iterator();
                    while (true) {
                        IntProgressionIterator stepIterator = (IntProgressionIterator) stars;
                        if (!stepIterator.hasNext) {
                            break;
                        }
                        int star = stepIterator.nextInt();
                        TextView starView = BaseActivity.textView(this, "★", 24.0f,
                                myStars >= star ? -680437 : -2829096, false, 8);
                        starView.setPadding(4, 0, 12, 0);
                        starView.setOnClickListener(new ClickActionListener2(this, supplier, star, (byte) 0));
                        starRow.addView(starView);
                    }
                    card.addView(starRow);
                }
            }
            String phone = BaseActivity.textOrNull(supplier.get("telefon"));
            String email = BaseActivity.textOrNull(supplier.get("eposta"));
            String site = BaseActivity.textOrNull(supplier.get("site"));
            ArrayList contactButtons = new ArrayList();
            // The normalized number is empty when there is no phone, so WhatsApp needs at least
            // one digit.
            if (DigitsHelper(phone).length() > 0) {
                contactButtons.add(button("WhatsApp", null, new FirmalarActionHandler(this, phone, (byte) 11)));
            }
            if (email != null) {
                contactButtons.add(button("E-posta", null, new FirmalarActionHandler(this, email, (byte) 12)));
            }
            if (site != null) {
                contactButtons.add(button("Sitesi", null, new FirmalarActionHandler(this, site, (byte) 13)));
            }
            // The site button is always present: it edits an existing address or adds a new one.
            contactButtons.add(button(site != null ? "Site adresi" : "+ Site adresi", null,
                    new MapTextAction(this, site, supplier, (byte) 0)));
            // The invitation is offered only to out-of-system suppliers that can be reached by
            // phone or e-mail.
            if (!DiffUtils.safeEquals(supplier.get("kanal"), "sistem")
                    && (DigitsHelper(phone).length() > 0 || email != null)) {
                contactButtons.add(button("Çarşı Asistanı'na davet et", green,
                        new FirmaActionTask(this, phone, email, (byte) 2)));
            }
            for (Object rowButtons : CollectionUtils.chunked(contactButtons, 2)) {
                card.addView(buttonRow((View[]) ((List) rowButtons).toArray(new View[0])));
            }
            if (orders.isEmpty()) {
                card.addView(BaseActivity.textView(this, "Son 30 günde sipariş yok.", 12.0f, -7829368, false,
                        8));
            }
            for (Object orderItem : orders) {
                final Map order = (Map) orderItem;
                final long orderId = (long) BaseActivity.number(order.get("id"));
                Object statusValue = order.get("durum");
                String status = statusValue instanceof String ? (String) statusValue : null;
                final String statusKey = status == null ? "" : status;
                Object trackingValue = order.get("takip");
                final Map tracking = trackingValue instanceof Map ? (Map) trackingValue : null;
                String statusLabel = (String) orderStatusLabels.get(statusKey);
                // The shown date is the delivery time, or the sent time if there is none, or the
                // created time if neither exists.
                Object date = order.get("teslim");
                if (date == null) {
                    date = order.get("gonderim");
                    if (date == null) {
                        date = order.get("olusturma");
                    }
                }
                // For example, order 17 as a draft with 3 items reads "#17 · Taslak · 3 kalem ·
                // <total> · <date>", with " · otomatik" added for automatic orders.
                String summary = "#" + orderId + " · " + (statusLabel == null ? statusKey : statusLabel)
                        + (DiffUtils.safeEquals(order.get("kaynak"), "otomatik") ? " · otomatik" : "") + " · "
                        + BaseActivity.asList(order.get("kalemler")).size() + " kalem · "
                        + BaseActivity.money(order.get("toplam")) + " · " + formatShortDateTime(date);
                TextView orderView = BaseActivity.textView(this, summary, 13.0f, 0, true, 4);
                orderView.setPadding(0, 10, 0, 0);
                card.addView(orderView);
                if (tracking != null) {
                    String stageLabel = (String) stageLabels.get(tracking.get("asama"));
                    if (stageLabel == null) {
                        stageLabel = String.valueOf(tracking.get("asama"));
                    }
                    Object remaining = tracking.get("kalanDk");
                    String remainingText = "";
                    // Remaining minutes are shown only while the order is with the courier or on
                    // the road.
                    if (remaining != null && (DiffUtils.safeEquals(tracking.get("asama"), "yolda")
                            || DiffUtils.safeEquals(tracking.get("asama"), "kuryede"))) {
                        remainingText = " · ~" + ((long) BaseActivity.number(remaining)) + " dk";
                    }
                    card.addView(BaseActivity.textView(this, stageLabel + remainingText, 12.0f, -14856488, false, 8));
                }
                card.addView(BaseActivity.textView(this, CollectionUtils.joinToString(
                        BaseActivity.asList(order.get("kalemler")), " · ", new ItemLabelFormatter(this, (byte) 13), 30),
                        11.0f, -9342598, false, 8));
                ArrayList actionButtons = new ArrayList();
                // Drafts can be sent and cancelled, sent orders can be received and cancelled, and
                // other statuses get no buttons.
                if (statusKey.equals("taslak")) {
                    actionButtons.add(button("Gönder", green, new OrderSubmitTask2(this, supplier, orderId)));
                }
                if (statusKey.equals("gonderildi")) {
                    actionButtons.add(button("Mal kabul", green, new OrderSubmitTask2(this, orderId, order)));
                }
                if (statusKey.equals("taslak") || statusKey.equals("gonderildi")) {
                    actionButtons.add(button(
                            "İptal",
                            null,
                            new OrderCancelAction(this, orderId, (byte) 0)
                    ));
                }
                if (!actionButtons.isEmpty()) {
                    card.addView(buttonRow((View[]) actionButtons.toArray(new View[0])));
                }
            }
            container().addView(card);
        }
        // Mode labels for the auto-order setting; the same map is handed to the change dialog.
        final LinkedHashMap modeNames = MapFactory.linkedMapOf(
                new Pair2("kapali", "Kapalı"),
                new Pair2("oneri", "Yalnız öneri"),
                new Pair2("onayli", "Taslak hazırlasın, ben göndereyim"),
                new Pair2("tam", "Tam otomatik (tavan içinde)"));
        Map settings = this.autoOrderSettings;
        if (settings != null) {
            ViewGroup settingsCard = BaseActivity.panel(this, 0, 3);
            StringBuilder modeText = new StringBuilder("Otomatik sipariş: ");
            Object modeName = (String) modeNames.get(settings.get("kip"));
            // An unknown mode shows its raw "kip" value.
            modeText.append(modeName == null ? settings.get("kip") : modeName);
            settingsCard.addView(BaseActivity.textView(this, modeText.toString(), 15.0f, 0, true, 4));
            // The caps line appears only in the fully automatic mode.
            if (DiffUtils.safeEquals(settings.get("kip"), "tam")) {
                StringBuilder limits = new StringBuilder("Sipariş başı en çok ");
                limits.append(BaseActivity.money(settings.get("siparisTavani")));
                limits.append(" · günde en çok ");
                limits.append(BaseActivity.money(settings.get("gunlukTavan")));
                settingsCard.addView(BaseActivity.textView(
                        this,
                        JsonUtils2.appendNumber(limits,
                                (long) Errors.appendAndGetNumber(limits, " · her tedarikçiye ilk ", settings, "onayliIlk"),
                                " sipariş onayımla"),
                        12.0f,
                        -9342598,
                        false,
                        8
                ));
            }
            settingsCard.addView(button(
                    "Değiştir",
                    null,
                    new ActionTask7(this, modeNames, settings, (byte) 15)
            ));
            container().addView(settingsCard);
            // Stock suggestions are shown unless auto-ordering is turned off.
            if (!DiffUtils.safeEquals(settings.get("kip"), "kapali")) {
                LinearLayout suggestionCard = BaseActivity.panel(this, 0, 3);
                suggestionCard.addView(BaseActivity.textView(this, "Eksilen stok önerisi", 15.0f, 0, true, 4));
                if (this.stockSuggestions.isEmpty()) {
                    suggestionCard.addView(BaseActivity.textView(this,
                            "Şu an sipariş gereken kalem yok (kritik seviye ya da son 28 günün satışına göre).", 12.0f,
                            -7829368, false, 8));
                }
                for (Map suggestion : (List<Map>) this.stockSuggestions) {
                    String supplierName = BaseActivity.textOrNull(suggestion.get("cariAd"));
                    if (supplierName == null) {
                        supplierName = "Tedarikçisi seçilmemiş kalemler";
                    }
                    Object estimate = suggestion.get("tahmini");
                    String estimateText = "";
                    // The estimate is shown only when it is present and positive.
                    if (estimate != null && BaseActivity.number(estimate) > 0.0d) {
                        estimateText = " · yaklaşık ".concat(BaseActivity.money(estimate));
                    }
                    TextView suggestionView = BaseActivity.textView(
                        this,
                        supplierName + estimateText,
                        14.0f,
                        0,
                        true,
                        4
                    );
                    suggestionView.setPadding(0, 10, 0, 0);
                    suggestionCard.addView(BaseActivity.textView(this, CollectionUtils.joinToString(
                            Errors.addAndGetList(suggestionCard, suggestionView, suggestion, "kalemler"), "\n",
                            new ItemLabelFormatter(this, (byte) 14), 30), 12.0f, 0, false, 12));
                    // A suggestion with a chosen supplier ("cari") can become a draft; without
                    // one, the user is pointed to the assign button.
                    if (suggestion.get("cari") != null) {
                        suggestionCard.addView(button("Taslak hazırla", green, new FirmaTask(this, suggestion, (byte) 5)));
                    } else {
                        suggestionCard.addView(BaseActivity.textView(this,
                                "Bu kalemlere aşağıdaki \"Kalemlere tedarikçi ata\" ile tedarikçi seçin.", 12.0f,
                                -4959479, false, 8));
                    }
                }
                container().addView(suggestionCard);
            }
        }
        ViewGroup listCard = BaseActivity.panel(this, 0, 3);
        LinearLayout header = new LinearLayout(this);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.addView(BaseActivity.textView(this, "Tedarikçiler", 15.0f, 0, true, 4),
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        header.addView(button("＋ Tedarikçi", null, new FirmalarActionTask(this, (byte) 10)));
        listCard.addView(header);
        if (this.supplierList.isEmpty()) {
            listCard.addView(BaseActivity.textView(this, "Tedarikçi eklenmedi.", 12.0f, -7829368, false, 8));
        }
        for (Map listedSupplier : (List<Map>) this.supplierList) {
            StringBuilder info = new StringBuilder();
            info.append(listedSupplier.get("ad"));
            String linkedName = BaseActivity.textOrNull(listedSupplier.get("bagliAd"));
            String contact;
            // A linked system firm is shown by name; otherwise the phone is shown, or nothing.
            if (linkedName != null) {
                contact = " · sistemde: ".concat(linkedName);
            } else {
                String phone = BaseActivity.textOrNull(listedSupplier.get("telefon"));
                contact = phone != null ? " · ".concat(phone) : "";
            }
            info.append(contact);
            info.append(" · ");
            info.append((long) BaseActivity.number(listedSupplier.get("teslimGun")));
            info.append(" gün teslim");
            Object minimum = listedSupplier.get("enAzTutar");
            info.append(minimum != null ? " · en az ".concat(BaseActivity.money(minimum)) : "");
            info.append(" · ");
            info.append((long) BaseActivity.number(listedSupplier.get("kalemSayisi")));
            TextView supplierView = BaseActivity.textView(this, JsonUtils2.appendNumber(info,
                    (long) Errors.appendAndGetNumber(info, " kalem · ", listedSupplier, "siparisSayisi"), " sipariş"),
                    13.0f, 0, false, 12);
            supplierView.setPadding(0, 8, 0, 8);
            supplierView.setOnClickListener(new FirmaInfoClickListener(this, listedSupplier, (byte) 0));
            listCard.addView(supplierView);
        }
        // The assign button appears only when at least one supplier exists.
        if (!this.supplierList.isEmpty()) {
            listCard.addView(button("Kalemlere tedarikçi ata", null, new FirmalarActionTask(this, (byte) 11)));
        }
        container().addView(listCard);
    }

    /**
     * Records a contact reminder and attaches no success or failure handler. org.json drops a key
     * that is put with a null value, so a null phone leaves "telefon" out.
     */
    public final void addReminder(String targetCode, String targetName, String channel, String phone) {
        try {
            ApiClient3.call("iletisim_hatirlat", new JSONObject().put("f", firmId()).put("hedef_kod", targetCode)
                    .put("hedef_ad", targetName).put("kanal", channel).put("telefon", phone));
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Closes a reminder with the given status, cutting its id to a long; unlike the other senders,
     * it declares JSONException to its caller.
     */
    public final void closeReminder(String status, Map reminder) throws JSONException {
        call(
                "iletisim_hatirlatma_kapat",
                new JSONObject().put("id", (long) BaseActivity.number(reminder.get("id"))).put("durum", status),
                new FirmalarAction(
                        this,
                        (byte) 7
                )
        );
    }

    // Turkish landline numbers start with 2, 3 or 4 after the optional country and trunk prefixes.
    public static boolean isValidPhone(String s) {
        // Digits are extracted first, so spaces and dashes do not matter. For example, "0212 555
        // 12 34" becomes "02125551234" and matches, while "0532 123 45 67" fails on the 5.
        Pattern pattern = Pattern.compile("^(90)?0?[234]\\d{9}$");
        return pattern.matcher(digitsOnly(s)).matches();
    }

    /**
     * Keeps only digit characters and treats null as empty text; Character.isDigit also accepts
     * digits from other scripts.
     */
    public static String digitsOnly(String s) {
        if (s == null) {
            s = "";
        }
        StringBuilder builder = new StringBuilder();
        int length = s.length();
        for (int i = 0; i < length; i++) {
            char charAt = s.charAt(i);
            if (Character.isDigit(charAt)) {
                builder.append(charAt);
            }
        }
        return builder.toString();
    }

    // Normalizes a phone number to the 90-prefixed form used for WhatsApp links.
    public static String DigitsHelper(String s) {
        // A leading 0 becomes 90, then a ten-digit number not starting with 90 gets 90 in front.
        // For example, "0532 123 45 67" becomes "905321234567", as does "5321234567", and null
        // gives an empty string.
        return JsonUtils2.replaceRegex("^(?!90)(\\d{10})$", JsonUtils2.replaceRegex("^0", digitsOnly(s), "90"), "90$1");
    }

    /**
     * Replaces the layout's content with either a date error or the result of a rental-vehicle
     * request for the given period.
     */
    public static final void showRentalVehicles(LinearLayout layout, DateHolder end, DateHolder start,
            FirmalarActivity activity, String code, SerializableHolder holder) throws JSONException {
        layout.removeAllViews();
        // The return must be strictly later than the pickup; equal times are rejected too.
        if (end.millis <= start.millis) {
            layout.addView(BaseActivity.textView(activity, "Dönüş alıştan sonra olmalı.", 13.0f, -4645860, false, 8));
            return;
        }
        // Both ends are sent as UTC ISO timestamps under "bas" and "bit_".
        JSONObject request = JsonUtils2.jsonOf("h", code).put("bas", isoDate(start.millis))
                .put("bit_", isoDate(end.millis));
        activity.call("firma_kiralik_araclari", request,
                new ScreenTask(layout, activity, code, start, end, holder, (byte) 4));
    }

    /**
     * Sends a firm-scoped call straight through ApiClient3, with the success handler on
     * MainExecutor and a shared error handler.
     */
    public static final void callForCompany(FirmalarActivity activity, String firmCode, String function,
            JSONObject request, String message) throws JSONException {
        // org.json's put changes and returns the same object, so the caller's request gains the
        // "k" and "f" keys as well.
        JSONObject fullRequest = request.put("k", activity.firmId()).put("f", firmCode);
        // (target, extra, String payload): kind 6 shows payload and reopens the company in extra
        ResultHandler handler = new ResultHandler(activity, firmCode, message, (byte) 6);
        CallTask task = ApiClient3.call(function, fullRequest);
        ActivityCallback3 callback = new ActivityCallback3(activity, handler, (byte) 1);
        task.addOnSuccess(MainExecutor.INSTANCE, callback);
        task.addOnFailure(new ErrorHandler2(activity, (byte) 12));
    }

    /**
     * Formats in UTC with a literal Z, using a new SimpleDateFormat on each call.
     */
    public static String isoDate(long millis) {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", BaseActivity.LOCALE);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /**
     * Turns an ISO date string into day.month.year. A non-string value or a failed parse gives an
     * empty string rather than an exception.
     */
    public static final String formatDay(Object value) {
        String s = value instanceof String ? (String) value : null;
        if (s != null) {
            Object result;
            try {
                DateFormat format = new SimpleDateFormat("dd.MM.yyyy", BaseActivity.LOCALE);
                Date date = DateFormats.ISO_FORMAT.parse(s);
                result = format.format(date);
            } catch (Throwable e) {
                result = new ResultFailure(e);
            }
            String formatted = (String) (!(result instanceof ResultFailure) ? result : null);
            if (formatted != null) {
                return formatted;
            }
        }
        return "";
    }

    /**
     * Only a Number is read, as epoch milliseconds shown as day.month hours:minutes; anything
     * else, null included, gives an empty string.
     */
    public static String formatShortDateTime(Object value) {
        Number number = value instanceof Number ? (Number) value : null;
        if (number != null) {
            String s = new SimpleDateFormat("dd.MM HH:mm", BaseActivity.LOCALE).format(new Date(number.longValue()));
            if (s != null) {
                return s;
            }
        }
        return "";
    }

    /**
     * Opens the supplier form, prefilled from the given supplier or left blank when it is null,
     * which also marks a new supplier; the field views go to FormActionTask.
     */
    public final void showSupplierForm(Map supplier) {
        DateFormats form = new DateFormats(this);
        Object name;
        String nameText;
        if (supplier == null || (name = supplier.get("ad")) == null || (nameText = name.toString()) == null) {
            nameText = "";
        }
        EditText nameField = DateFormats.addField(form, "Ad", nameText, null, "ör. Ahmet Toptan", 4);
        Object phone;
        String phoneText;
        if (supplier == null || (phone = supplier.get("telefon")) == null || (phoneText = phone.toString()) == null) {
            phoneText = "";
        }
        EditText phoneField = DateFormats.addField(form, "Telefon / WhatsApp", phoneText, FieldType.TELEFON,
                null, 8);
        Object email;
        String emailText;
        if (supplier == null || (email = supplier.get("eposta")) == null || (emailText = email.toString()) == null) {
            emailText = "";
        }
        EditText emailField = DateFormats.addField(form, "E-posta", emailText, FieldType.EPOSTA, null, 8);
        Object days;
        String daysText;
        if (supplier == null || (days = supplier.get("teslimGun")) == null
                || (daysText = String.valueOf((long) BaseActivity.number(days))) == null) {
            // A new supplier starts with a delivery time of 1 day; an existing one shows its days
            // as a whole number.
            daysText = "1";
        }
        EditText daysField = DateFormats.addField(form, "Teslim süresi (gün)", daysText, FieldType.SAYI, null, 8);
        Object minimum;
        String minimumText;
        if (supplier != null && (minimum = supplier.get("enAzTutar")) != null) {
            // A trailing ".0" is removed, so 250.0 shows as "250" while 12.5 stays "12.5".
            minimumText = StringUtils2.removeSuffix(String.valueOf(BaseActivity.number(minimum)), ".0");
        } else {
            minimumText = "";
        }
        EditText minimumField = DateFormats.addField(form, "En az sipariş (TL)", minimumText, FieldType.ONDALIK,
                null, 8);
        Object linked;
        String linkedText;
        if (supplier == null || (linked = supplier.get("bagliFirma")) == null || (linkedText = linked.toString()) == null) {
            linkedText = "";
        }
        EditText linkedField = DateFormats.addField(form,
                "Sistemdeki işletme numarası (varsa: sipariş onun ekranına düşer)", linkedText, null, null, 12);
        DateFormats.show(form, supplier == null ? "Yeni tedarikçi" : "Tedarikçi düzenle", null, null,
                new FormActionTask(this, supplier, nameField, phoneField, emailField, daysField, minimumField, linkedField,
                        (byte) 0), 6);
    }

    /**
     * Fetches the contact reminders and the support jobs side by side; each reply goes to its own
     * handler kind.
     */
    public final void loadReminders() {
        call("iletisim_hatirlatmalarim", new JSONObject(), new FirmalarAction(this, (byte) 4));
        call("firma_destek_isleri", new JSONObject(), new FirmalarAction(this, (byte) 5));
    }

    /**
     * Any failure to start the view intent, such as no app handling the address, is caught and
     * turned into a "could not open" toast.
     */
    public final void openUrl(String url) {
        Object result;
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            result = ServiceFactory.INSTANCE;
        } catch (Throwable e) {
            result = new ResultFailure(e);
        }
        if (Success.exceptionOrNull(result) != null) {
            toast("Açılamadı.");
        }
    }

    /**
     * The dial intent opens the dialer without placing the call. Only digits go into the tel:
     * address, so a leading plus or any separators are removed.
     */
    public final void dial(String phone) {
        try {
            startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:".concat(digitsOnly(phone)))));
        } catch (Throwable e) {
            // No app can handle the dial intent; nothing to do.
        }
    }

    /**
     * Every message here uses the long toast duration.
     */
    public final void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Builds a scrollable list with a quantity box for each item and leaves reading the boxes to
     * the confirm listener.
     */
    public final void showQuantityDialog(String title, ArrayList items, String confirmText, Combiner onConfirm) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 8, 48, 8);
        TextView filterField = new EditText(this);
        filterField.setHint("Ara");
        filterField.setSingleLine();
        // The filter box is shown only for more than eight items, but its watcher is attached in
        // every case.
        if (items.size() > 8) {
            layout.addView(filterField);
        }
        ArrayList rows = new ArrayList(CollectionUtils3.sizeOrDefault(items));
        for (Object item : items) {
            Attachment entry = (Attachment) item;
            // Each item is read as a triple of numeric id, name and detail text; the detail must
            // not be null.
            long id = ((Number) entry.first).longValue();
            String name = (String) entry.second;
            String detail = (String) entry.third;
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            LinearLayout texts = new LinearLayout(this);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.addView(BaseActivity.textView(this, name, 14.0f, 0, false, 12));
            // An empty detail adds no second line.
            if (detail.length() > 0) {
                texts.addView(BaseActivity.textView(this, detail, 11.0f, -9342598, false, 8));
            }
            row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
            TextView quantityField = new EditText(this);
            quantityField.setHint("0");
            quantityField.setInputType(8194);
            quantityField.setGravity(Gravity.END);
            row.addView(quantityField, new LinearLayout.LayoutParams(dp(80), LinearLayout.LayoutParams.WRAP_CONTENT));
            layout.addView(row);
            // The filter matches against the lowercased name and detail joined with a space, and
            // the row view is kept beside that text.
            Attachment searchable = new Attachment(id,
                    new StringBuilder(name).append(' ').append(detail).toString().toLowerCase(BaseActivity.LOCALE), row);
            rows.add(new Pair2(searchable, quantityField));
        }
        if (items.isEmpty()) {
            layout.addView(BaseActivity.textView(this, "Liste boş.", 0.0f, -7829368, false, 10));
        }
        // The watcher and the confirm listener share the same rows list of (searchable item,
        // quantity box) pairs.
        filterField.addTextChangedListener(new EditTextWatcher(rows, (byte) 1));
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(title);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(layout);
        AlertDialog dialog = builder.setView(scrollView).setPositiveButton(confirmText, null)
                .setNegativeButton("Vazgeç", null).show();
        // The positive button's listener is replaced after show(), so a click no longer closes the
        // dialog by itself; the listener receives the dialog, the rows and onConfirm.
        dialog.getButton(-1).setOnClickListener(new ClickActionListener(rows, this, onConfirm, dialog, (byte) 4));
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked at runtime, so the original checked exception
        // is thrown unchanged; the RuntimeException return type lets callers write "throw
        // sneakyThrow(e)".
        throw (T) thrown;
    }
}
