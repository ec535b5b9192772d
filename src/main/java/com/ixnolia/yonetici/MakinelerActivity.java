/*
 * Runs the machine screen: it loads data, builds the screen's views from it and opens the add and
 * edit form. loadContent sends the employee and business-profile requests, then calls
 * loadMachines. loadMachines, loadMonthlyReport and loadMachineHistory follow the same split. In
 * server mode the data store sends a request with a CallbackDispatcher. Otherwise the rows are
 * computed from the local store and passed to a MakinelerCallback at once. renderView clears the
 * container and rebuilds it from the shared fields machines, monthlyReport and comparison,
 * skipping any section whose field is null. showEditDialog builds its form from typeOptions,
 * ownerOptions and statusLabels and hands the fields to MachineSaveAction.
 */
package com.ixnolia.yonetici;

import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.Attachment;
import unnamed.CallbackDispatcher;
import unnamed.CapacityCalculator;
import unnamed.CollectionUtils;
import unnamed.ComparatorUtils;
import unnamed.FieldType;
import unnamed.DeleteMachineTask;
import unnamed.EmptyList;
import unnamed.EmptyMap;
import unnamed.Equality;
import unnamed.ErrorHandler2;
import unnamed.Failure;
import unnamed.ItemLabelFormatter;
import unnamed.DateFormats;
import unnamed.DialogHandle;
import unnamed.IntProgression;
import unnamed.IntProgressionIterator;
import unnamed.LazyListRenderer;
import unnamed.ListAppender;
import unnamed.ListUtils;
import unnamed.MachineSaveAction;
import unnamed.MachineStore;
import unnamed.Refresher;
import unnamed.MakinelerCallback;
import unnamed.MainExecutor;
import unnamed.MapUtils;
import unnamed.MathUtil;
import unnamed.Pair2;
import unnamed.Task;
import unnamed.RecordComparator;
import unnamed.ActivityCallback3;
import unnamed.SafeLazy;
import unnamed.Errors;
import unnamed.StringHelpers;
import unnamed.StringUtils;
import unnamed.StringUtils2;
import unnamed.MachineTypeSelectListener;
import unnamed.Transformer;
import unnamed.CollectionUtils3;

// --- Makineler: makine kartları, bakım/garanti uyarıları, kayıt geçmişi, ---
//     aylık rapor ve kıyas görünümü.
public final class MakinelerActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Returned by getPath.
     */
    public final String screenPath = "/panel/makineler";

    /**
     * Returned by getScreenTitle.
     */
    public final String screenTitle = "Makineler";

    @Override
    public final String getPath() {
        return screenPath;
    }

    @Override
    public final String getScreenTitle() {
        return screenTitle;
    }

    /**
     * Keys are the values stored under "durum", and the values are the labels shown.
     * showEditDialog turns the map into the status spinner's options through MapUtils.toPairList,
     * so the spinner follows this insertion order. Its default key is "calisiyor".
     */
    public final LinkedHashMap statusLabels = MapUtils.linkedMapOf(
        new Pair2("calisiyor", "Çalışıyor"),
        new Pair2("bakimda", "Bakımda"),
        new Pair2("arizali", "Arızalı"),
        new Pair2("hurda", "Hurda"));

    // Kayıt türü etiketleri
    public final LinkedHashMap typeLabels = MapUtils.linkedMapOf(
        new Pair2("bakim", "Bakım"),
        new Pair2("ariza", "Arıza"),
        new Pair2("parca", "Parça"),
        new Pair2("temizlik", "Temizlik"),
        new Pair2("kalibrasyon", "Kalibrasyon"),
        new Pair2("diger", "Diğer"));

    /**
     * Read only through getDataStore, which casts the lazily produced value to MachineStore. Each
     * load method reaches storage mode, requests and the local store through that value.
     */
    public final SafeLazy lazyStore = new SafeLazy(new Refresher(this, (byte) 0));

    /**
     * Null until machine rows are delivered; while it is null, renderView shows only the
     * "Yükleniyor…" line and no list.
     */
    public List machines;
    /**
     * Starts as an empty list. showEditDialog reads "tur" from each entry to build the template
     * spinner and the type choices.
     */
    public List typeOptions = EmptyList.INSTANCE;
    /**
     * Starts empty. showEditDialog adds these after a leading "Yok" option with an empty key, so
     * an empty list still leaves one choice.
     */
    public List ownerOptions = EmptyList.INSTANCE;
    public List productOptions = EmptyList.INSTANCE;
    /**
     * Month key in yyyy-MM form, starting at the current month. loadMonthlyReport keeps records
     * whose "tarih" starts with it, so "2024-05" matches "2024-05-17". shiftMonth computes
     * neighbouring months from it.
     */
    public String currentMonth = new SimpleDateFormat("yyyy-MM", BaseActivity.LOCALE)
        .format(new Date());
    /**
     * Null hides the report card in renderView. An empty list still shows the card, with the "Bu
     * ay kayıt yok." line.
     */
    public List monthlyReport;
    public Long pendingId;
    /**
     * Null hides the comparison card; each entry is read as a map of one machine's figures plus an
     * optional "sektor" map.
     */
    public List comparison;

    /**
     * Every load path goes through here, so the store is created lazily on first use and reused
     * after that.
     */
    public final MachineStore getDataStore() {
        return (MachineStore) lazyStore.getValue();
    }

    /**
     * Whole numbers are shown as a long, so ids and day counts such as 30.0 show as "30"
     * rather than "30.0"; other numbers keep their fraction. A null map, a missing key or a
     * null value gives "".
     */
    public static final String stringField(Map map, MakinelerActivity activity, String key) {
        if (map != null) {
            Object value = map.get(key);
            if (value != null) {
                String text;
                if (value instanceof Number) {
                    // This goes through a double; values that are not whole keep their
                    // fraction.
                    double number = BaseActivity.toDouble(value);
                    // Whole numbers give 0 here. For example, 30.0 % 1 is 0, so the text becomes
                    // "30", while 12.5 % 1 is 0.5, so BigDecimal prints "12.5". toPlainString
                    // keeps the text free of exponent notation.
                    double fraction = number % 1;
                    text = fraction == 0 || Double.isNaN(fraction)
                        ? String.valueOf((long) number)
                        : BigDecimal.valueOf(number).toPlainString();
                } else {
                    // Non-numbers, such as strings and booleans, use their toString form
                    // unchanged.
                    text = value.toString();
                }
                if (text != null) {
                    return text;
                }
            }
        }
        return "";
    }

    /**
     * Reformats a date string for display in the d.MM.yyyy pattern. A non-string, null or
     * unparsable value gives an em dash instead of an exception.
     */
    public static String formatDate(Object value) {
        String s = value instanceof String ? (String) value : null;
        if (s != null) {
            Object result;
            try {
                DateFormat format = new SimpleDateFormat("d.MM.yyyy", BaseActivity.LOCALE);
                // Only the first ten characters are parsed, so any trailing text after the date
                // part is ignored.
                Date date = DateFormats.ISO_DATE.parse(StringUtils2.take(10, s));
                result = format.format(date);
            } catch (Throwable e) {
                // Any parse or format failure is wrapped in a Failure. The next line turns that
                // into null, so the method falls through to the dash.
                result = new Failure(e);
            }
            String formatted = (String) (!(result instanceof Failure) ? result : null);
            if (formatted != null) {
                return formatted;
            }
        }
        return "\u2014";
    }

    /**
     * Used by the report card so that a missing amount shows as a dash. A zero amount is still
     * formatted as a number, because only null is checked.
     */
    public static String textOrDash(Object value) {
        if (value == null) {
            return "\u2014";
        }
        return BaseActivity.formatAmount(value);
    }

    // --- Yükle: çalışanlar + işletme profili + makineler ---
    @Override
    public final void loadContent() {
        try {
            // Three requests start here: employees, business profile and the machine list. Each
            // one reports back through its own MakinelerCallback variant.
            request("calisanlarim", new JSONObject(), new MakinelerCallback(this, (byte) 2));
            // The profile request carries getAuthParams under key "f". Its success is delivered on
            // MainExecutor through ActivityCallback3 wrapping the profile callback, and failures
            // go to ErrorHandler2.
            JSONObject params = new JSONObject().put("f", getAuthParams());
            MakinelerCallback profileCallback = new MakinelerCallback(this, (byte) 4);
            Task call = ApiClient.call("isletme_profilim", params);
            call.onSuccess(MainExecutor.INSTANCE, new ActivityCallback3(this, profileCallback, (byte) 1));
            call.onFailure(new ErrorHandler2(this, (byte) 12));
            // The machine list is requested last. In local mode it is computed and delivered
            // synchronously inside this call.
            loadMachines();
        } catch (Throwable thrown) {
            // JSONException from the put calls is checked; sneakyThrow rethrows it unchanged
            // without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Seçili ayı ay sayısı kadar kaydırır: shiftMonth(-1) bir önceki ay, (1) sonraki.
    public final String shiftMonth(int months) {
        try {
            Calendar cal = Calendar.getInstance();
            // Throws ParseException if currentMonth is not in yyyy-MM form; the catch below
            // rethrows it unchecked.
            Date d = new SimpleDateFormat("yyyy-MM", BaseActivity.LOCALE).parse(currentMonth);
            cal.setTime(d);
            // add() carries across years, so shifting 2024-01 by -1
            // gives 2023-12.
            cal.add(Calendar.MONTH, months);
            // The result is formatted back with the same pattern, so it can be stored in
            // currentMonth and parsed again.
            return new SimpleDateFormat("yyyy-MM", BaseActivity.LOCALE).format(cal.getTime());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rebuilds the whole screen from the current field values. Section order is fixed: actions,
     * storage note, monthly report, comparison, alerts, then the machine list or a loading line.
     */
    public final void renderView() {
        // A finishing activity gets no new views.
        if (isFinishing()) return;

        // --- Üst eylemler ---
        getContainer().removeAllViews();
        String actionsTitle = "＋ Makine ekle";
        // Only the add button gets an explicit colour argument; the report and comparison buttons
        // pass null.
        getContainer().addView(makeRow(makeButton(actionsTitle, Integer.valueOf(-16484265), new Refresher(this, (byte) 4)),
            makeButton("Aylık rapor", null, new Refresher(this, (byte) 5)),
            makeButton("Kıyas", null, new Refresher(this, (byte) 6))));
        // The note depends only on whether the store's location equals "cihaz"; any other value
        // shows the server text.
        getContainer().addView(BaseActivity.makeText(this,
            getDataStore().getStorageLocation().equals("cihaz") ? "Kayıtlar bu cihazda saklanıyor (Ayarlar › Veriler › Veri yeri)" : "Kayıtlar sunucuda, her cihazda aynı (eşleme açık)",
            12.0f, -7829368, false, 8));

        // --- Aylık rapor panosu ---
        List report = monthlyReport;
        if (report != null) {
            ViewGroup card = BaseActivity.makeColumn(this, 0, 3);
            LinearLayout nav = new LinearLayout(this);
            nav.setOrientation(LinearLayout.HORIZONTAL);
            nav.addView(BaseActivity.makeText(this, "Aylık rapor", 16.0f, 0, true, 4), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
            // The previous and next arrow buttons sit around the month label and each gets its own
            // Refresher variant.
            nav.addView(makeButton("\u2039", null, new Refresher(this, (byte) 1)));
            String monthText = currentMonth;
            TextView monthLabel = BaseActivity.makeText(this, monthText, 14.0f, 0, true, 4);
            monthLabel.setPadding(12, 0, 12, 0);
            nav.addView(monthLabel);
            nav.addView(makeButton("\u203A", null, new Refresher(this, (byte) 2)));
            card.addView(nav);
            // For an empty report the loop below adds nothing, so this line is the card's only
            // body.
            if (report.isEmpty()) {
                card.addView(BaseActivity.makeText(this, "Bu ay kayıt yok.", 13.0f, -7829368, false, 8));
            }
            for (Map reportRow : (List<Map>) report) {
                Object value = reportRow.get("turler");
                // "turler" may be absent or null. Locally built rows set it to null when the month
                // has no paid records, so it falls back to an empty map below.
                Map typeTotals = value instanceof Map ? (Map) value : null;
                // typeTotals null → boş harita.
                if (typeTotals == null) typeTotals = EmptyMap.INSTANCE;
                // Bakım ve arıza dışındaki türlerin toplamı "Diğer" olarak gösterilir.
                ArrayList otherEntries = new ArrayList();
                for (Object entryObj : typeTotals.entrySet()) {
                    Map.Entry entry = (Map.Entry) entryObj;
                    // "bakim" and "ariza" get their own totals on the line. Every other key is
                    // summed into the "Diğer" figure.
                    if (!Equality.areEqual(entry.getKey(), "bakim") && !Equality.areEqual(entry.getKey(), "ariza")) {
                        otherEntries.add(entryObj);
                    }
                }
                double sum = 0.0;
                int otherCount = otherEntries.size();
                int idx = 0;
                while (idx < otherCount) {
                    Object otherEntry = otherEntries.get(idx);
                    idx++;
                    // For example, turler {bakim: 100, ariza: 50, parca: 20, temizlik: 5} gives
                    // sum 25.
                    sum = BaseActivity.toDouble(((Map.Entry) otherEntry).getValue()) + sum;
                }

                TextView rName = BaseActivity.makeText(this, String.valueOf(reportRow.get("ad")), 14.0f, 0, true, 4);
                rName.setPadding(0, 10, 0, 0);
                card.addView(rName);
                // Fault count is truncated to an int; a missing value shows 0, since the text is
                // always built.
                String arizaLine = "Arıza " + (int) BaseActivity.toDouble(reportRow.get("ariza"));
                Object objDur = reportRow.get("durusDk");
                // A null durusDk shows a dash. Local rows use null when the month's downtime total
                // is zero.
                String durusLine = "Duruş ".concat(objDur != null
                    ? StringHelpers.appendIntWithSuffix(new StringBuilder(), (int) BaseActivity.toDouble(objDur), " dk")
                    : "—");
                String bakimText = "Bakım ".concat(textOrDash(typeTotals.get("bakim")));
                String arizaText = "Arıza gideri ".concat(textOrDash(typeTotals.get("ariza")));
                // A zero other-total shows a dash rather than a formatted zero, matching the null
                // handling of the other amounts.
                String otherText = "Diğer ".concat(sum > 0.0 ? BaseActivity.formatAmount(sum) : "—");
                String toplamText = "Toplam ".concat(textOrDash(reportRow.get("toplam")));
                List parts = ListUtils.listOf(new String[]{arizaLine, durusLine, bakimText, arizaText, otherText,
                    toplamText});
                // Joins the six parts into one line separated by " · ".
                card.addView(BaseActivity.makeText(this, CollectionUtils.joinToString(parts, " · ", null, 62),
                    12.0f, -9342598, false, 8));
            }
            getContainer().addView(card);
        }

        // --- Kıyas panosu: arıza sayısı sektör ortalamasının 1,5 katını aşan makine vurgulanır ---
        List comparisonRows = comparison;
        if (comparisonRows != null) {
            // Each row in comparison becomes a name line and a figures line inside this card.
            ViewGroup card = createCard(-1, -14856488);
            card.addView(BaseActivity.makeText(this, "Kıyas (son 180 gün)", 16.0f, 0, true, 4));
            card.addView(BaseActivity.makeText(this, "Aynı türdeki makineler alt alta; sektör ortalaması sistemde aynı türden en az 5 makine olunca.", 12.0f, -7829368, false, 8));
            for (Map machineRow : (List<Map>) comparisonRows) {
                Object sectorValue = machineRow.get("sektor");
                Map sectorStats = sectorValue instanceof Map ? (Map) sectorValue : null;
                int faultCount = (int) BaseActivity.toDouble(machineRow.get("ariza"));
                // Highlight only when sector stats exist and the fault count is strictly above 1.5
                // times the sector's "ariza". With a sector value of 4 the limit is 6.0, so 7 is
                // highlighted and 6 is not.
                boolean sapma = sectorStats != null
                    && faultCount > BaseActivity.toDouble(sectorStats.get("ariza")) * 1.5;

                StringBuilder nameBuilder = new StringBuilder().append(machineRow.get("tur")).append(" · ")
                    .append(machineRow.get("ad"));
                // A null brand leaves the name without the parenthesised part.
                String brand = BaseActivity.stringOrNull(machineRow.get("marka"));
                String sectorSuffix = "";
                TextView nameView = BaseActivity.makeText(this,
                    nameBuilder.append(brand != null ? Errors.joinParts(" (", brand, ')') : "").toString(), 14.0f, 0, true, 4);
                nameView.setPadding(0, 10, 0, 0);
                card.addView(nameView);

                StringBuilder sb = new StringBuilder("Arıza ").append(faultCount).append(" · Duruş ")
                    .append((int) BaseActivity.toDouble(machineRow.get("durusDk")))
                    .append(" dk · Gider ").append(BaseActivity.formatAmount(machineRow.get("gider")));
                // The sector suffix is added only when "sektor" is a map, and it is built from
                // that map's "ariza", "gider" and "makine" values. Without it the suffix stays
                // empty.
                if (sectorStats != null) {
                    StringBuilder sectorBuilder = new StringBuilder(" · Sektör: arıza ");
                    sectorBuilder.append(sectorStats.get("ariza"));
                    sectorBuilder.append(", gider ");
                    sectorBuilder.append(BaseActivity.formatAmount(sectorStats.get("gider")));
                    sectorSuffix = StringHelpers.appendIntWithSuffix(sectorBuilder,
                        (int) StringHelpers.appendAndReadNumber(sectorBuilder, " (", sectorStats, "makine"), " makine)");
                }
                // Colour and bold both follow sapma, so highlighted machines stand out in both
                // ways.
                card.addView(makeNote(sb.append(sectorSuffix).toString(), 12.0f, sapma ? -4645860 : -9342598, sapma));
            }
            getContainer().addView(card);
        }

        // --- Liste ---
        List machineList = machines;
        if (machineList != null) {
            // Alerts from every machine are gathered first, so one alert card appears above the
            // list instead of alerts inside each row.
            ArrayList<Attachment> typedAlerts = new ArrayList<>();
            for (Map machine : (Iterable<Map>) machineList) {
                // The "uyarilar" value of each machine is read through BaseActivity.asList. Each
                // element is cast to a map with "metin" and "acil".
                ArrayList alerts = BaseActivity.asList(machine.get("uyarilar"));
                ArrayList converted = new ArrayList(CollectionUtils3.sizeOrDefault(alerts));
                for (Object alert : alerts) {
                    Map warning = (Map) alert;
                    converted.add(new Attachment(machine.get("ad"), warning.get("metin"),
                        Boolean.valueOf(Equality.areEqual(warning.get("acil"), Boolean.TRUE))));
                }
                ListAppender.addAll(typedAlerts, converted);
            }
            // The alert card is added only when at least one machine has a warning.
            if (!typedAlerts.isEmpty()) {
                ViewGroup banner = getContainer();
                ViewGroup alertCard = createCard(-68665, -137590);
                for (Attachment attachment : typedAlerts) {
                    Object name = attachment.first;
                    Object text = attachment.second;
                    boolean urgent = (Boolean) attachment.third;
                    // Each note reads "name: text". Urgent notes use a different colour and are
                    // bold.
                    alertCard.addView(makeNote(name + ": " + text, 13.0f, urgent ? -4645860 : -4959479, urgent));
                }
                banner.addView(alertCard);
            }
            // The empty-list hint is added and then the lazy list is still attached below it, with
            // no rows.
            if (machineList.isEmpty()) {
                TextView empty = BaseActivity.makeText(this, "Henüz makine eklenmedi. \"＋ Makine ekle\" ile başlayın; iş kolunuza göre hazır kalemler çıkar.", 0.0f, -7829368, false, 10);
                empty.setPadding(0, 16, 0, 0);
                getContainer().addView(empty);
            }
            // Row views are produced through LazyListRenderer with MakinelerCallback variant 8.
            // The return keeps the loading line from being added.
            LazyListRenderer.addLazyList(getContainer(), machineList, new MakinelerCallback(this, (byte) 8));
            return;
        }
        getContainer().addView(BaseActivity.makeText(this, "Yükleniyor…", 0.0f, -7829368, false, 10));
    }

    /**
     * Fetches one machine's record history and passes it to MakinelerCallback variant 3. In server
     * mode the request is "makine_kayitlari" with the machine id and a "gun" value of 730.
     */
    public final void loadMachineHistory(long id) throws JSONException {
        MachineStore dataStore = getDataStore();
        MakinelerCallback cb = new MakinelerCallback(this, (byte) 3);
        if (dataStore.isServerMode()) {
            JSONObject payload = new JSONObject()
                .put("makine", id)
                .put("gun", 730);
            dataStore.sendRequest("makine_kayitlari", payload, new CallbackDispatcher(cb, (byte) 18));
            return;
        }
        // Locally, the machine's records are taken from the store and sorted with RecordComparator
        // variant 12 before being converted.
        ArrayList records = MachineStore.recordsForMachine(id, dataStore.loadStore());
        RecordComparator comparator = new RecordComparator((byte) 12);
        Iterable iterable = (Iterable) CollectionUtils.sortedWith(records, comparator);
        ArrayList result = new ArrayList(CollectionUtils3.sizeOrDefault(iterable));
        for (JSONObject rec : (Iterable<JSONObject>) iterable) {
            Iterator<String> keys = rec.keys();
            Map keyMap = new LinkedHashMap<>();
            for (Iterator it = keys; it.hasNext(); ) {
                Object key = it.next();
                // Each JSONObject is copied key by key into a LinkedHashMap. JSONObject.NULL
                // becomes a Java null, so the callback gets plain maps just as in the other mode.
                Object raw = rec.opt((String) key);
                if (Equality.areEqual(raw, JSONObject.NULL)) raw = null;
                keyMap.put(key, raw);
            }
            result.add(keyMap);
        }
        // In local mode the callback runs synchronously, before this method returns.
        cb.apply2(result);
    }

    /**
     * Builds a rounded tile with a small label over a bold value. Width 0 with weight 1 lets tiles
     * in one horizontal row share the width equally, with an 8-pixel end margin between them.
     */
    public final LinearLayout makeStatTile(String label, String text) {
        LinearLayout panel = new LinearLayout(this);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setPadding(12, 8, 12, 8);
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(16.0f);
        shape.setColor(-723723);
        panel.setBackground(shape);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        lp.setMarginEnd(8);
        panel.setLayoutParams(lp);
        panel.addView(BaseActivity.makeText(this, label, 11.0f, -9342598, false, 8));
        panel.addView(BaseActivity.makeText(this, text, 14.0f, 0, true, 4));
        return panel;
    }

    /**
     * Opens the machine form. A null map means a new machine; otherwise the fields are prefilled
     * from the map's keys and a delete action is offered if it has an "id".
     */
    public final void showEditDialog(Map map) {
        DateFormats dialog = new DateFormats(this);
        List typeOptionList = typeOptions;
        ArrayList typeNames = new ArrayList(CollectionUtils3.sizeOrDefault(typeOptionList));
        for (Map t : (Iterable<Map>) typeOptionList) {
            typeNames.add(String.valueOf(t.get("tur")));
        }
        Object currentType = map != null ? map.get("tur") : null;
        String currentTypeText = currentType instanceof String ? (String) currentType : null;
        // The current machine's type is appended to the known type names and passed through a set,
        // so a type already offered appears only once.
        List mergedTypes = CollectionUtils.toMutableList(CollectionUtils.toMutableSet(CollectionUtils.plus(typeNames,
            (Iterable) (currentTypeText != null ? ListUtils.singletonList(currentTypeText) : EmptyList.INSTANCE))));
        DialogHandle templateSelector;
        // The template spinner exists only for a new machine and only when there is at least one
        // type. Its first entry has an empty key and acts as the prompt.
        if (map == null && !mergedTypes.isEmpty()) {
            Collection head = ListUtils.singletonList(new Pair2("", "Seçin ya da aşağıya yazın"));
            ArrayList options = new ArrayList(CollectionUtils3.sizeOrDefault(mergedTypes));
            for (String type : (Iterable<String>) mergedTypes) {
                options.add(new Pair2(type, type));
            }
            templateSelector = dialog.spinner("Hazır kalem", "", CollectionUtils.plus(head, options));
        } else {
            templateSelector = null;
        }
        // Every prefilled value goes through stringField, so missing keys give "" and numeric
        // values such as 30.0 appear as "30".
        EditText typeField = DateFormats.textField(dialog, "Tür", stringField(map, this, "tur"), null, "Fritöz, Fırın…", 4);
        EditText nameField = DateFormats.textField(dialog, "Ad", stringField(map, this, "ad"), null, "ör. Fritöz 1", 4);
        EditText placeField = DateFormats.textField(dialog, "Yer", stringField(map, this, "yer"), null, "Mutfak, Salon, Depo…", 4);
        EditText brandField = DateFormats.textField(dialog, "Marka", stringField(map, this, "marka"), null, null, 12);
        EditText modelField = DateFormats.textField(dialog, "Model", stringField(map, this, "model"), null, null, 12);
        EditText serialField = DateFormats.textField(dialog, "Seri no", stringField(map, this, "seriNo"), null, null, 12);
        Object tasksList = map != null ? map.get("urunGruplari") : null;
        // A stored list of product groups is shown joined with ", "; any non-list value leaves the
        // field empty.
        EditText tasksField = DateFormats.textField(dialog, "Yaptığı iş (ürün grupları, virgülle)",
            tasksList instanceof List ? CollectionUtils.joinToString((Iterable) tasksList, ", ", null, 62) : "",
            null, "Patates, Kızartma", 4);
        DialogHandle buyDateField = dialog.dateField("Alış tarihi", stringField(map, this, "alisTarihi"), true);
        EditText buyPriceField = DateFormats.textField(dialog, "Alış bedeli (TL)", stringField(map, this, "alisBedeli"), FieldType.ONDALIK, null, 8);
        DialogHandle warrantyDateField = dialog.dateField("Garanti bitişi", stringField(map, this, "garanti"), true);
        EditText maintenanceDaysField = dialog.numberField("Bakım: her … gün", stringField(map, this, "bakimGun"), FieldType.SAYI, "30");
        DialogHandle lastMaintenanceField = dialog.dateField("Son bakım", stringField(map, this, "sonBakim"), true);
        // The owner spinner's initial key is the stored "sorumluId" as text. A missing owner gives
        // "", which selects the "Yok" entry.
        ArrayList ownerList = CollectionUtils.plus(ListUtils.singletonList(new Pair2("", "Yok")), ownerOptions);
        DialogHandle ownerSpin = dialog.spinner("Sorumlu", stringField(map, this, "sorumluId"), ownerList);
        List statusList = MapUtils.toPairList(statusLabels);
        Object objStat = map != null ? map.get("durum") : null;
        String statusStr = objStat instanceof String ? (String) objStat : null;
        AuthSessionFallback:
        {
        }
        // A missing or non-string "durum" starts the spinner at "calisiyor".
        DialogHandle statusField = dialog.spinner("Durum", statusStr == null ? "calisiyor" : statusStr, statusList);
        EditText notField = DateFormats.textField(dialog, "Not", stringField(map, this, "notu"), null, null, 12);

        // --- Hazır kalem seçilince diğer alanları doldur ---
        if (templateSelector != null) {
            ((Spinner) templateSelector.view).setOnItemSelectedListener(new MachineTypeSelectListener(templateSelector, this,
                typeField, placeField, maintenanceDaysField, nameField));
        }
        Object objId;
        Long editId;
        if (map != null && (objId = map.get("id")) != null) {
            // The id may arrive as any Number, so it goes through a double before becoming a long.
            // For example, 42.0 becomes 42.
            editId = (long) BaseActivity.toDouble(objId);
        } else {
            editId = null;
        }
        Pair2 deleteAction = null;
        // Deletion is offered only when an id exists, so a new machine's form has no delete
        // action.
        if (editId != null) {
            long id = editId.longValue();
            deleteAction = new Pair2("Makineyi sil", new DeleteMachineTask(this, id, (byte) 1));
        }
        // Title is a fixed text for new machines, or the map's "ad" followed by " düzenle" when
        // editing. The save action receives every field, this activity and editId.
        DateFormats.show(dialog, map == null ? "Yeni makine / teçhizat" : StringHelpers.appendValueWithSuffix(map, "ad", new StringBuilder(),
                " düzenle"), null, deleteAction, new MachineSaveAction(nameField, typeField, placeField, brandField, modelField, serialField,
            buyDateField, buyPriceField, warrantyDateField, maintenanceDaysField, lastMaintenanceField, ownerSpin, statusField, notField,
            this, editId, tasksField), 2);
    }

    /**
     * Builds the rows for currentMonth and passes them to MakinelerCallback variant 0. Server mode
     * sends "makine_raporu" with "ay" set to the month.
     */
    public final void loadMonthlyReport() {
        MachineStore dataStore = getDataStore();
        String month = currentMonth;
        MakinelerCallback cb = new MakinelerCallback(this, (byte) 0);
        if (dataStore.isServerMode()) {
            dataStore.sendRequest("makine_raporu", StringHelpers.jsonOf("ay", month), new CallbackDispatcher(cb, (byte) 17));
            return;
        }
        JSONObject store = dataStore.loadStore();
        // Locally, one row is built for each active machine, including machines with no records
        // that month.
        ArrayList machineList = MachineStore.getActiveMachines(store);
        ArrayList rows = new ArrayList(CollectionUtils3.sizeOrDefault(machineList));
        for (Object next : machineList) {
            JSONObject machine = (JSONObject) next;
            ArrayList records = MachineStore.recordsForMachine(machine.optLong("id"), store);
            ArrayList monthRecords = new ArrayList();
            for (Object rec : records) {
                String date = ((JSONObject) rec).optString("tarih");
                if (StringUtils.startsWith(date, month, false)) {
                    monthRecords.add(rec);
                }
            }
            // Only records with a positive "tutar" count toward per-type totals. Records with no
            // amount or a zero amount are left out of "turler".
            ArrayList paidRecords = new ArrayList();
            for (Object rec : monthRecords) {
                Double amount = MachineStore.optDouble("tutar", (JSONObject) rec);
                if ((amount != null ? amount.doubleValue() : 0.0) > 0.0) {
                    paidRecords.add(rec);
                }
            }
            LinkedHashMap byType = new LinkedHashMap<>();
            for (Object rec : paidRecords) {
                String type = ((JSONObject) rec).optString("tur");
                Object group = byType.get(type);
                if (group == null) {
                    group = new ArrayList<>();
                    byType.put(type, group);
                }
                ((List) group).add(rec);
            }
            // Sums each type's amounts. For example, two "bakim" records of 100 and 50 give bakim:
            // 150.
            LinkedHashMap totalsByType = new LinkedHashMap<>(CapacityCalculator.mapCapacity(byType.size()));
            for (Map.Entry entry : (Set<Map.Entry>) byType.entrySet()) {
                double typeTotal = 0.0;
                for (JSONObject rec : (Iterable<JSONObject>) entry.getValue()) {
                    typeTotal = rec.optDouble("tutar") + typeTotal;
                }
                totalsByType.put(entry.getKey(), typeTotal);
            }
            // Fault count includes every "ariza" record of the month, whether or not it has an
            // amount.
            int faults = 0;
            for (Object rec : monthRecords) {
                // The count can turn negative only after passing Integer.MAX_VALUE; that case goes
                // to ListUtils.throwCountOverflow.
                if (Equality.areEqual(((JSONObject) rec).optString("tur"), "ariza") && ++faults < 0) {
                    ListUtils.throwCountOverflow();
                    throw null;
                }
            }
            double downtime = 0.0;
            for (Object rec : monthRecords) {
                Double value = MachineStore.optDouble("durusDk", (JSONObject) rec);
                downtime += value != null ? value.doubleValue() : 0.0;
            }
            // A zero downtime total is stored as null, so the report card shows a dash.
            Double downtimeValue = downtime > 0.0 ? Double.valueOf(downtime) : null;
            double total = 0.0;
            for (Object rec : monthRecords) {
                Double value = MachineStore.optDouble("tutar", (JSONObject) rec);
                total += value != null ? value.doubleValue() : 0.0;
            }
            // Example month: an ariza record with tutar 200 and durusDk 30, a bakim record with
            // tutar 150, and a temizlik record with tutar 0. This gives ariza 1, durusDk 30,
            // toplam 350 and turler {ariza: 200, bakim: 150}.
            Double totalValue = total > 0.0 ? Double.valueOf(total) : null;
            // An empty type map is stored as null rather than as an empty map.
            LinkedHashMap typeTotals = !totalsByType.isEmpty() ? totalsByType : null;
            rows.add(MapUtils.linkedMapOf(new Pair2[]{
                new Pair2("id", Long.valueOf(machine.optLong("id"))),
                new Pair2("ad", machine.optString("ad")),
                new Pair2("tur", machine.optString("tur")),
                new Pair2("ariza", Integer.valueOf(faults)),
                new Pair2("durusDk", downtimeValue),
                new Pair2("toplam", totalValue),
                new Pair2("turler", typeTotals)}));
        }
        // Rows are sorted with RecordComparator variant 13 and delivered synchronously.
        cb.apply2(CollectionUtils.sortedWith(rows, new RecordComparator((byte) 13)));
    }

    // Sunucu modunda liste sunucudan gelir; değilse cihazdaki depodan uyarılar ve giderlerle hesaplanır.
    public final void loadMachines() {
        try {
            MachineStore dataStore = getDataStore();
            // Server mode sends "makinelerim"; the callback variant 7 receives either the server's
            // list or the rows built below.
            MakinelerCallback cb = new MakinelerCallback(this, (byte) 7);
            if (dataStore.isServerMode()) {
                dataStore.sendRequest("makinelerim", new JSONObject(), new CallbackDispatcher(cb, (byte) 12));
                return;
            }
            JSONObject store = dataStore.loadStore();
            ArrayList machineList = MachineStore.getActiveMachines(store);
            ArrayList rows = new ArrayList(CollectionUtils3.sizeOrDefault(machineList));
            for (Object next : machineList) {
                JSONObject machine = (JSONObject) next;
                ArrayList records = MachineStore.recordsForMachine(machine.optLong("id"), store);
                // Today and next maintenance are both formatted with MachineStore.DATE_FORMAT, so
                // daysBetween compares strings of one format. Today is recomputed for every
                // machine.
                DateFormat dateFormat = MachineStore.DATE_FORMAT;
                String today = dateFormat.format(new Date());

                ArrayList warnings = new ArrayList();
                Double maintenanceDays = MachineStore.optDouble("bakimGun", machine);
                String nextMaintenance;
                if (maintenanceDays != null) {
                    // A fractional bakimGun is truncated, so 30.9 counts as 30 days.
                    int maintenanceDay = (int) maintenanceDays.doubleValue();
                    // The maintenance base date falls back from "sonBakim" to "alisTarihi" to the
                    // first ten characters of "olusturma".
                    String last = MachineStore.optNonEmptyString("sonBakim", machine);
                    if (last == null) {
                        last = MachineStore.optNonEmptyString("alisTarihi", machine);
                        if (last == null) {
                            last = StringUtils2.take(10, machine.optString("olusturma"));
                        }
                    }
                    // Adds the interval in milliseconds to the base date. The long literal keeps
                    // the product from overflowing int; for example, 30 days adds 2,592,000,000
                    // ms.
                    nextMaintenance = dateFormat.format(new Date(maintenanceDay * 86400000L + MachineStore.parseDateMillis(last)));
                    int days = MachineStore.daysBetween(nextMaintenance, today);
                    // A warning appears from 7 days before the due date onward. Negative values
                    // use the overdue text, and the warning is marked urgent once days is 0 or
                    // less.
                    if (days <= 7) {
                        String textStr = days < 0
                            ? "Bakım zamanı geçti (" + MachineStore.formatDisplayDate(nextMaintenance) + ")"
                            : Errors.surround(days, "Bakım zamanı: ", " gün kaldı");
                        warnings.add(MapUtils.linkedMapOf(new Pair2[]{
                            new Pair2("tur", "bakim"),
                            new Pair2("metin", textStr),
                            new Pair2("acil", Boolean.valueOf(days <= 0))}));
                    }
                } else {
                    nextMaintenance = null;
                }
                String warranty = MachineStore.optNonEmptyString("garanti", machine);
                if (warranty != null) {
                    int days = MachineStore.daysBetween(warranty, today);
                    // Warranty warnings cover from 30 days after the end date to 30 days before
                    // it, and are never marked urgent.
                    if (days >= -30 && days < 31) {
                        String textStr = days < 0
                            ? "Garanti bitti (" + MachineStore.formatDisplayDate(warranty) + ")"
                            : Errors.surround(days, "Garanti: ", " gün kaldı");
                        warnings.add(MapUtils.linkedMapOf(new Pair2[]{
                            new Pair2("tur", "garanti"),
                            new Pair2("metin", textStr),
                            new Pair2("acil", Boolean.FALSE)}));
                    }
                }
                // A machine whose "durum" is "arizali" always gets an urgent fault warning,
                // independent of its records.
                if (Equality.areEqual(machine.optString("durum"), "arizali")) {
                    warnings.add(MapUtils.linkedMapOf(new Pair2[]{
                        new Pair2("tur", "ariza"),
                        new Pair2("metin", "Arızalı; arıza kaydını ve onarımı girin"),
                        new Pair2("acil", Boolean.TRUE)}));
                }

                // --- Son 90 gün ---
                ArrayList recentFaults = new ArrayList();
                for (Object element : records) {
                    JSONObject r = (JSONObject) element;
                    if (!Equality.areEqual(r.optString("tur"), "ariza")) continue;
                    String date = r.optString("tarih");
                    // Here daysBetween takes today first, the reverse of the maintenance check.
                    // Fault records with a value under 90 are kept.
                    if (MachineStore.daysBetween(today, date) < 90) recentFaults.add(element);
                }
                ArrayList downtimes = new ArrayList();
                for (Object element : recentFaults) {
                    Double d = MachineStore.optDouble("durusDk", (JSONObject) element);
                    if (d != null) downtimes.add(d);
                }
                // Total cost covers all of the machine's records regardless of date; only the
                // 30-day sum below is date-limited.
                double total = 0.0;
                for (Object element : records) {
                    Double t = MachineStore.optDouble("tutar", (JSONObject) element);
                    total += t != null ? t.doubleValue() : 0.0;
                }
                ArrayList last30 = new ArrayList();
                for (Object element : records) {
                    JSONObject r = (JSONObject) element;
                    String date = r.optString("tarih");
                    if (MachineStore.daysBetween(today, date) < 30) last30.add(element);
                }
                double last30sum = 0.0;
                for (Object element : last30) {
                    Double t = MachineStore.optDouble("tutar", (JSONObject) element);
                    last30sum += t != null ? t.doubleValue() : 0.0;
                }

                // "urunGruplari" is copied by index into a list of strings. A missing array gives
                // an empty list, so the row always has a list there.
                JSONArray urunGrupArr = machine.optJSONArray("urunGruplari");
                Object productGroups;
                if (urunGrupArr != null) {
                    IntProgression range = MathUtil.until(0, urunGrupArr.length());
                    ArrayList groupNames = new ArrayList(CollectionUtils3.sizeOrDefault(range));
                    productGroups = groupNames;
                    Iterator iterator = range.iterator();
                    while (true) {
                        IntProgressionIterator rangeIterator = (IntProgressionIterator) iterator;
                        if (!rangeIterator.hasNext) {
                            break;
                        }
                        groupNames.add(urunGrupArr.getString(rangeIterator.nextInt()));
                    }
                } else {
                    productGroups = EmptyList.INSTANCE;
                }
                Double ownerValue = MachineStore.optDouble("sorumluId", machine);
                // Owner name comes from the store's callback, given the owner id as a Long, or
                // null when "sorumluId" is missing.
                Transformer nameResolver = dataStore.callback;
                Double ownerLookup = MachineStore.optDouble("sorumluId", machine);
                Object ownerName = nameResolver.apply2(ownerLookup != null ? Long.valueOf((long) ownerLookup.doubleValue()) : null);
                String purchaseDate = MachineStore.optNonEmptyString("alisTarihi", machine);
                Integer yasAy;
                if (purchaseDate != null) {
                    // Age in months is the day count divided by 30.44, truncated and not below 0.
                    // For example, 365 days gives 11.99, which becomes 11.
                    yasAy = Math.max(0, (int) (MachineStore.daysBetween(today, purchaseDate) / 30.44));
                } else {
                    yasAy = null;
                }
                Integer averageDowntime;
                if (!downtimes.isEmpty()) {
                    double downtimeSum = 0.0;
                    int count = 0;
                    for (Object value : downtimes) {
                        downtimeSum = ((Number) value).doubleValue() + downtimeSum;
                        if (++count < 0) {
                            ListUtils.throwCountOverflow();
                            throw null;
                        }
                    }
                    // Average downtime is rounded with Math.round. For example, downtimes 30 and
                    // 45 average 37.5, which becomes 38. The NaN branch cannot be reached because
                    // this block runs only for a non-empty list.
                    averageDowntime = (int) Math.round(count == 0 ? Double.NaN : downtimeSum / count);
                } else {
                    averageDowntime = null;
                }
                // A missing purchase price counts as 0, so sahipOlma is then just the records'
                // total cost.
                double purchasePrice = 0.0;
                Double purchaseValue = MachineStore.optDouble("alisBedeli", machine);
                if (purchaseValue != null) {
                    purchasePrice = purchaseValue;
                }
                rows.add(MapUtils.linkedMapOf(new Pair2[]{
                    new Pair2("id", Long.valueOf(machine.optLong("id"))),
                    new Pair2("ad", machine.optString("ad")),
                    new Pair2("tur", machine.optString("tur")),
                    new Pair2("marka", MachineStore.optNonEmptyString("marka", machine)),
                    new Pair2("model", MachineStore.optNonEmptyString("model", machine)),
                    new Pair2("seriNo", MachineStore.optNonEmptyString("seriNo", machine)),
                    new Pair2("yer", MachineStore.optNonEmptyString("yer", machine)),
                    new Pair2("urunGruplari", productGroups),
                    new Pair2("alisTarihi", MachineStore.optNonEmptyString("alisTarihi", machine)),
                    new Pair2("alisBedeli", MachineStore.optDouble("alisBedeli", machine)),
                    new Pair2("garanti", MachineStore.optNonEmptyString("garanti", machine)),
                    new Pair2("bakimGun", maintenanceDaysValue(machine)),
                    new Pair2("sonBakim", MachineStore.optNonEmptyString("sonBakim", machine)),
                    new Pair2("sonrakiBakim", nextMaintenance),
                    new Pair2("sorumluId", ownerValue != null ? Long.valueOf((long) ownerValue.doubleValue()) : null),
                    new Pair2("sorumluAd", ownerName),
                    new Pair2("durum", machine.optString("durum", "calisiyor")),
                    new Pair2("notu", MachineStore.optNonEmptyString("notu", machine)),
                    new Pair2("yasAy", yasAy),
                    new Pair2("ariza90", Integer.valueOf(recentFaults.size())),
                    new Pair2("ortDurusDk", averageDowntime),
                    new Pair2("son30Gun", Double.valueOf(last30sum)),
                    new Pair2("toplamGider", Double.valueOf(total)),
                    new Pair2("sahipOlma", Double.valueOf(purchasePrice + total)),
                    new Pair2("uyarilar", warnings.isEmpty() ? null : warnings)}));
            }
            // Rows are sorted by two ItemLabelFormatter comparators joined through
            // ComparatorUtils.combine, then delivered synchronously.
            cb.apply2(CollectionUtils.sortedWith(rows,
                ComparatorUtils.combine(new ItemLabelFormatter((byte) 27), new ItemLabelFormatter((byte) 28))));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns bakimGun truncated to an int, or null when the machine has none.
     */
    private static Integer maintenanceDaysValue(JSONObject machine) {
        Double days = MachineStore.optDouble("bakimGun", machine);
        return days != null ? Integer.valueOf((int) days.doubleValue()) : null;
    }

    /**
     * The cast to T is unchecked and erased, so any Throwable, checked or not, is rethrown as is.
     * The RuntimeException return type lets callers write throw sneakyThrow(e), so the compiler
     * treats the branch as ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
