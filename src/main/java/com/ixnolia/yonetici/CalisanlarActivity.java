/*
 * Runs a screen for a firm's employees, with a list tab and a monthly report tab, and feeds both
 * from API calls. loadContent starts two independent requests, and reloadReport fetches report
 * rows for currentMonth. renderContent clears the content layout and rebuilds it entirely from the
 * activity's fields: data, currentTab, readOnly, showResigned, selectedTypes, reportRows and
 * expandedId. A change to those fields therefore shows only after another render. showEditDialog
 * builds an employee form bound to a JSONObject and a day-to-time-range map, then hands both to
 * the dialog's show listener. onResume posts refreshTask on the main-thread handler and onPause
 * removes it.
 */
package com.ixnolia.yonetici;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import unnamed.CallbackHandler;
import unnamed.ClickHandler;
import unnamed.DialogShowListener;
import unnamed.ClickHandler2;
import unnamed.ActionClickListener2;
import unnamed.Failure;
import unnamed.ShiftToggleListener;
import unnamed.CollectionUtils;
import unnamed.ResponseCallback;
import unnamed.CollectionUtilsKt;
import unnamed.NumberParser2;
import unnamed.ActivityButtonClickListener;
import unnamed.CollectionUtils3;
import unnamed.ShiftToggleTask;
import unnamed.DispatchTask;
import unnamed.DayCheckedListener;
import unnamed.CheckedChangeDispatcher;
import unnamed.ActivityStaticTask;
import unnamed.DateSetHandler;
import unnamed.Executor2;
import unnamed.DataAdapter;
import unnamed.TimePickedListener;
import unnamed.SerializableHolder;
import unnamed.Transformer;
import unnamed.DiffUtils;
import unnamed.SetViewTask;
import unnamed.TextWatcherListener;
import unnamed.EditTextWatcher;
import unnamed.ApiClient3;
import unnamed.Errors;
import unnamed.MapFactory;
import unnamed.EmptyList;
import unnamed.MonthNavListener;
import unnamed.StringUtils2;
import unnamed.EmployeeClickListener;
import unnamed.Pair2;
import unnamed.TurClickListener;

public final class CalisanlarActivity extends BaseActivity {

    public static final int FLAG_NONE = 0;
    public static int $r8$clinit;

    /**
     * Returned by getPath.
     */
    public final String apiPath = "/panel/calisanlar";
    public final String title = "Çalışanlar";
    /**
     * Fixed Monday-to-Sunday order of the day rows in the edit form. These names are also the
     * schedule keys, so a day from the server's program is ticked only when its key matches one of
     * these strings exactly.
     */
    public final List<String> dayNames = CollectionUtilsKt.listOf(new String[]{"Pazartesi", "Salı", "Çarşamba", "Perşembe", "Cuma", "Cumartesi", "Pazar"});

    // liste sekmesinde gizli ayrilmislari gerekince acip gormek icin.
    public boolean showResigned;
    /**
     * renderContent compares this with "rapor", so any other value shows the list.
     */
    public String currentTab = "liste"; // "liste" | "rapor"
    // true ise aylik rapor sekmesi gosterilmez
    public boolean readOnly;
    /**
     * Insertion-ordered type filter for the list tab; when empty, employees of every type are
     * shown.
     */
    public final LinkedHashSet<String> selectedTypes = new LinkedHashSet<>();

    /**
     * Stays null until loaded; while it is null, renderContent shows only the loading label, with
     * no tabs.
     */
    public Map data;
    /**
     * Report card whose shift list is opened. It is compared against each row's id after that id
     * is converted through a double to a long.
     */
    public Long expandedId;
    public String currentMonth; // YYYY-MM ay gezgini
    /**
     * Null means the report is loading; reloadReport resets it to null before each request.
     */
    public ArrayList reportRows;

    /**
     * Parses and formats currentMonth; dayFormat below does the same for the date picker's
     * "yyyy-MM-dd" strings.
     */
    public final SimpleDateFormat monthFormat;
    public final SimpleDateFormat dayFormat;
    public Map<String, String> typeLabels;
    /**
     * Bound to the main looper, so refreshTask runs on the UI thread.
     */
    public final Handler handler;
    public final DataAdapter refreshTask;

    public CalisanlarActivity() {
        super();
        this.monthFormat = new SimpleDateFormat("yyyy-MM", BaseActivity.LOCALE);
        this.dayFormat = new SimpleDateFormat("yyyy-MM-dd", BaseActivity.LOCALE);
        // Starts at the month of the moment the activity is constructed.
        this.currentMonth = this.monthFormat.format(Calendar.getInstance().getTime());
        this.typeLabels = MapFactory.linkedMapOf(new Pair2("salon", "Salon"), new Pair2("mutfak", "Mutfak"));
        this.handler = new Handler(Looper.getMainLooper());
        this.refreshTask = new DataAdapter(this, (byte) 2);
    }

    /**
     * The field starts with j.optString(key), which is empty when the key is absent. The length
     * filter replaces any other filters, so input is capped at maxLen characters. The text watcher
     * is built on the same j and key.
     */
    public static final EditText makeTextField(CalisanlarActivity activity, JSONObject j, String hint, String key, int inputType, int maxLen) {
        EditText field = new EditText(activity);
        field.setHint(hint);
        field.setSingleLine();
        field.setInputType(inputType);
        field.setText(j.optString(key));
        field.setFilters((InputFilter[]) new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(maxLen)});
        field.addTextChangedListener(new TextWatcherListener(j, key, (byte) 0));
        return field;
    }

    /**
     * Reads calisma and sigortaBaslangic from j each time it runs. The buttons do not observe j,
     * so this must be called again after either value changes to keep the labels current.
     */
    public static final void updateWorkTypeButtons(Button btnCalisma, JSONObject j, Button btnSig) {
        String calisma = j.optString("calisma");
        btnCalisma.setText(DiffUtils.safeEquals(calisma, "sigortali") ? "Çalışma şekli: Sigortalı"
                : DiffUtils.safeEquals(calisma, "esnaf") ? "Çalışma şekli: Esnaf (fatura keser)"
                : "Çalışma şekli seçin (seçilmeden mesai açılmaz)");
        // The color depends only on whether the raw value is empty. An unknown non-empty calisma
        // therefore shows the "seçin" text in the color used for a set value.
        btnCalisma.setTextColor(j.optString("calisma").length() == 0 ? -4645860 : -15198181);
        // The insurance start button is VISIBLE only for "sigortali" and GONE otherwise.
        btnSig.setVisibility(DiffUtils.safeEquals(j.optString("calisma"), "sigortali") ? View.VISIBLE : View.GONE);
        String sigortaBaslangic = j.optString("sigortaBaslangic");
        btnSig.setText("Sigorta başlangıcı: ".concat(sigortaBaslangic.length() == 0 ? "seçin" : sigortaBaslangic));
        btnSig.setTextColor(j.optString("sigortaBaslangic").length() == 0 ? -4645860 : -15198181);
    }

    /**
     * Same behaviour as updateWorkTypeButtons; refreshInsuranceButtons below delegates the same
     * way.
     */
    public static void applyWorkType(Button btnCalisma, JSONObject j, Button btnSig) { updateWorkTypeButtons(btnCalisma, j, btnSig); }

    public static void refreshInsuranceButtons(Button btnCalisma, JSONObject j, Button btnSig) { updateWorkTypeButtons(btnCalisma, j, btnSig); }

    /**
     * day maps a day name to a Pair2 of start and end time strings. A null pair or a null half
     * shows as empty button text.
     */
    public static final void bindTimeRangeButtons(LinkedHashMap day, String dayName, Button btnBas, Button btnBit) {
        Pair2 range = (Pair2) day.get(dayName);
        // Days without a range hide the time buttons as INVISIBLE rather than GONE, so the row
        // keeps its column widths.
        btnBas.setVisibility(range == null ? View.INVISIBLE : View.VISIBLE);
        // Copying the start button's visibility keeps both time buttons shown or hidden together.
        btnBit.setVisibility(btnBas.getVisibility());
        String end = "";
        String start;
        if (range == null || (start = (String) range.first) == null) {
            start = "";
        }
        btnBas.setText(start);
        if (range != null) {
            String second = (String) range.second;
            if (second != null) {
                end = second;
            }
        }
        btnBit.setText(end);
    }

    /**
     * Splits whole minutes into hours and the remainder, e.g. 135 gives "2 sa 15 dk". Java's
     * truncating division makes -75 give "-1 sa -15 dk".
     */
    public static String formatMinutes(int minutes) {
        return minutes / 60 + " sa " + minutes % 60 + " dk";
    }

    /**
     * Sends action with params through callApi, handing the response to an Executor2 that wraps an
     * ActivityStaticTask.
     */
    public static void sendWithCallback(CalisanlarActivity activity, String action, JSONObject params) {
        ActivityStaticTask task = new ActivityStaticTask((byte) 7);
        activity.callApi(action, params, new Executor2(activity, task, (byte) 15));
    }

    /**
     * Clearing the rows and rendering before the request shows the loading label at once, instead
     * of the previous month's rows, until the callback arrives.
     */
    public final void reloadReport() {
        try {
            this.reportRows = null;
            this.renderContent();
            JSONObject params = new JSONObject().put("ay", this.currentMonth);
            this.callApi("calisan_raporu", params, new ResponseCallback(this, (byte) 3));
        } catch (Throwable e) {
            // put can throw JSONException; sneakyThrow lets it pass without a throws clause or a
            // wrapper.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final String getPath() {
        return this.apiPath;
    }

    @Override
    public final String getScreenTitle() {
        return this.title;
    }

    @Override
    public final void loadContent() {
        try {
            String firmId = this.getFirmId();
            ResponseCallback callback = new ResponseCallback(this, (byte) 0);
            JSONObject data = new JSONObject().put("f", firmId);
            ApiClient3.call("bolumlerim", data).addOnSuccessListener(new CallbackHandler(this, callback, (byte) 11));
            this.callApi("calisan_bolum_adlari", new JSONObject(), new ResponseCallback(this, (byte) 1));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Rebuilds every view on each call, so calling it twice in a row leaves one copy of the screen
     * rather than two.
     */
    public final void renderContent() {
        Integer green = -16484265;
        // A finishing activity keeps its old views; nothing is rebuilt.
        if (!this.isFinishing()) {
            this.getContentLayout().removeAllViews();
            if (this.data == null) {
                this.getContentLayout().addView(BaseActivity.makeLabel(this, "Yükleniyor…", 0.0F, -7829368, false, 10));
                return;
            }
            // The report chip is added only when readOnly is false.
            ArrayList tabs = CollectionUtilsKt.arrayListOf(new View[]{this.makeChip("Çalışanlar", DiffUtils.safeEquals(this.currentTab, "liste"), new SetViewTask(this, (byte) 0))});
            if (!this.readOnly) {
                tabs.add(this.makeChip("Aylık rapor", DiffUtils.safeEquals(this.currentTab, "rapor"), new SetViewTask(this, (byte) 1)));
            }

            ViewGroup tabParent = this.getContentLayout();
            View[] tabViews = (View[]) tabs.toArray(new View[0]);
            tabParent.addView(this.chipRow(Arrays.copyOf(tabViews, tabViews.length)));
            // With readOnly set, a currentTab of "rapor" still falls through to the list branch.
            if (DiffUtils.safeEquals(this.currentTab, "rapor") && !this.readOnly) {
                Calendar cal = Calendar.getInstance();

                Object parsed;
                try {
                    parsed = this.monthFormat.parse(this.currentMonth);
                } catch (Throwable e) {
                    parsed = new Failure(e);
                }

                // A month string that fails to parse becomes a Failure and then null, so the
                // calendar keeps the current date.
                Date date = (Date) (parsed instanceof Failure ? null : parsed);
                if (date != null) {
                    cal.setTime(date);
                }

                ViewGroup navParent = this.getContentLayout();
                // Both arrow listeners share this one Calendar instance, already set to the
                // displayed month.
                Button prevButton = this.makeButton("‹", null, new MonthNavListener(cal, this, (byte) 0));
                String monthTitle = new SimpleDateFormat("MMMM yyyy", BaseActivity.LOCALE).format(cal.getTime());
                TextView monthLabel = BaseActivity.makeLabel(this, monthTitle, 16.0F, 0, true, 4);
                monthLabel.setGravity(Gravity.CENTER);
                navParent.addView(this.makeRow(prevButton, monthLabel, this.makeButton("›", null, new MonthNavListener(cal, this, (byte) 1))));
                ArrayList rows = this.reportRows;
                if (rows == null) {
                    this.getContentLayout().addView(BaseActivity.makeLabel(this, "Yükleniyor…", 0.0F, -7829368, false, 10));
                } else {
                    ViewGroup totalParent = this.getContentLayout();
                    StringBuilder totalText = new StringBuilder("Toplam hakediş: ");
                    double total = 0.0;
                    for (Object row : rows) {
                        total = BaseActivity.toDouble(((Map) row).get("hakedis")) + total;
                    }

                    TextView totalLabel = BaseActivity.makeLabel(this, totalText.append(BaseActivity.formatMoney(Double.valueOf(total))).toString(), 15.0F, 0, true, 4);
                    totalLabel.setPadding(0, 8, 0, 8);
                    totalParent.addView(totalLabel);
                    if (rows.isEmpty()) {
                        this.getContentLayout().addView(BaseActivity.makeLabel(this, "Bu ay kayıt yok.", 0.0F, -7829368, false, 10));
                    }

                    for (Object row : rows) {
                        Map rw = (Map) row;
                        long id = (long) BaseActivity.toDouble(rw.get("id"));
                        LinearLayout card = BaseActivity.makeCard(this, 0, 3);
                        card.addView(BaseActivity.makeLabel(this, rw.get("adSoyad") + " · " + rw.get("tur"), 15.0F, 0, true, 4));
                        // The late part appears only when gec is above zero, and the extra-time
                        // part only when ekDk is. For example, mesai 3, dk 135, gec 0 and ekDk 30
                        // produce "No 7 · 3 mesai · 2 sa 15 dk · ek mesai 0 sa 30 dk" for a row
                        // numbered 7.
                        card.addView(BaseActivity.makeLabel(this, "No " + rw.get("no") + " · " + (int) BaseActivity.toDouble(rw.get("mesai")) + " mesai · " + formatMinutes((int) BaseActivity.toDouble(rw.get("dk"))) + (BaseActivity.toDouble(rw.get("gec")) > 0.0 ? " · geç " + (int) BaseActivity.toDouble(rw.get("gec")) + " kez (" + (int) BaseActivity.toDouble(rw.get("gecDk")) + " dk)" : "") + (BaseActivity.toDouble(rw.get("ekDk")) > 0.0 ? " · ek mesai ".concat(formatMinutes((int) BaseActivity.toDouble(rw.get("ekDk")))) : ""), 12.0F, -9342598, false, 8));
                        // Only "saatlik" is labelled per hour; every other ucretTuru, including a
                        // missing one, reads as per month.
                        card.addView(BaseActivity.makeLabel(this, BaseActivity.formatMoney(rw.get("ucret")) + " / " + (DiffUtils.safeEquals(rw.get("ucretTuru"), "saatlik") ? "saat" : "ay") + " → hakediş " + BaseActivity.formatMoney(rw.get("hakedis")), 13.0F, 0, true, 4));
                        Long expanded = this.expandedId;
                        // Only the card whose id equals expandedId lists its shifts; all other
                        // cards show the summary only.
                        if (expanded != null && expanded.longValue() == id) {
                            ArrayList shifts = BaseActivity.asArrayList(rw.get("mesailer"));
                            if (shifts.isEmpty()) {
                                card.addView(BaseActivity.makeLabel(this, "Bu ay mesai yok.", 12.0F, -9342598, false, 8));
                            }

                            for (Object shiftItem : shifts) {
                                Map m = (Map) shiftItem;
                                Object bitis = m.get("bitis");
                                // A shift with no bitis is shown as still running.
                                card.addView(BaseActivity.makeLabel(this, BaseActivity.formatDateTime(m.get("baslangic")) + " – " + (bitis != null ? BaseActivity.formatTime(bitis) : "devam ediyor") + " · " + formatMinutes((int) BaseActivity.toDouble(m.get("dk"))) + (BaseActivity.toDouble(m.get("gecDk")) > 0.0 ? " · " + (int) BaseActivity.toDouble(m.get("gecDk")) + " dk geç" : "") + (BaseActivity.toDouble(m.get("ekDk")) > 0.0 ? " · ek mesai " + (int) BaseActivity.toDouble(m.get("ekDk")) + " dk" : ""), 12.0F, 0, false, 12));
                            }
                        }

                        // The listener receives this row's id.
                        card.setOnClickListener(new EmployeeClickListener(this, id));
                        this.getContentLayout().addView(card);
                    }
                    this.getContentLayout().addView(this.makeNote(-7829368, "Geç: programdan 5 dk sonra başlayan mesai · Ek mesai: program bitişinden sonrası (izin gününde bütün mesai)"));
                }
            } else {
                this.getContentLayout().addView(this.makeButton("+ Yeni çalışan", green, new SetViewTask(this, (byte) 2)));
                Map all = this.data;
                ArrayList employees = BaseActivity.asArrayList(all != null ? all.get("calisanlar") : null);
                // The type chips are built from employees that pass only the resigned filter, not
                // the type filter. Chips for unselected types therefore stay on screen while a
                // filter is active.
                ArrayList visible = new ArrayList();
                for (Object item : employees) {
                    Map c = (Map) item;
                    if (this.showResigned || c.get("ayrilma") == null) {
                        visible.add(item);
                    }
                }

                ArrayList types = new ArrayList(CollectionUtils3.sizeOrDefault(visible));
                for (Object item : visible) {
                    types.add(String.valueOf(((Map) item).get("tur")));
                }
                List distinctTypes = CollectionUtils.toMutableList(CollectionUtils.toMutableSet(types));
                Set set = this.selectedTypes;
                // The chip row appears only when at least two distinct types are visible.
                if (distinctTypes.size() > 1) {
                    ViewGroup chipParent = this.getContentLayout();
                    ArrayList chips = new ArrayList(CollectionUtils3.sizeOrDefault(distinctTypes));
                    for (String type : (Iterable<String>) distinctTypes) {
                        chips.add(this.makeChip(type, set.contains(type), new DispatchTask(this, type, (byte) 7)));
                    }
                    TextView[] chipViews = (TextView[]) chips.toArray(new TextView[0]);
                    chipParent.addView(this.chipRow(Arrays.copyOf(chipViews, chipViews.length)));
                }

                ViewGroup boxParent = this.getContentLayout();
                CheckBox resignedBox = new CheckBox(this);
                resignedBox.setText("Ayrılanları göster");
                resignedBox.setChecked(this.showResigned);
                resignedBox.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, (byte) 2));
                boxParent.addView(resignedBox);
                Map freshData = this.data;
                // The shown list applies both filters. tur goes through String.valueOf, so a
                // missing type is compared as the text "null".
                ArrayList freshEmployees = BaseActivity.asArrayList(freshData != null ? freshData.get("calisanlar") : null);
                ArrayList shown = new ArrayList();
                for (Object item : freshEmployees) {
                    Map c = (Map) item;
                    if (!this.showResigned && c.get("ayrilma") != null
                            || !set.isEmpty() && !set.contains(String.valueOf(c.get("tur")))) {
                        continue;
                    }
                    shown.add(item);
                }

                // The empty message also appears when the filters hide every employee.
                if (shown.isEmpty()) {
                    this.getContentLayout().addView(BaseActivity.makeLabel(this, "Henüz çalışan yok. \"+ Yeni çalışan\" ile ekleyin.", 0.0F, -7829368, false, 10));
                }

                for (Object item : shown) {
                    Map c = (Map) item;
                    ViewGroup parent = this.getContentLayout();
                    // Resigned employees get a different card background from active ones.
                    LinearLayout card = BaseActivity.makeCard(this, c.get("ayrilma") != null ? -723723 : -1, 2);
                    long id = (long) BaseActivity.toDouble(c.get("id"));
                    card.addView(BaseActivity.makeLabel(this, String.valueOf(c.get("adSoyad")), 16.0F, 0, true, 4));
                    Object todayObj = c.get("bugun");
                    Map today = todayObj instanceof Map ? (Map) todayObj : null;
                    String status;
                    // Status priority is the leaving date first, then today's scheduled range from
                    // a bugun map, and otherwise a day off.
                    if (c.get("ayrilma") != null) {
                        status = "ayrıldı " + c.get("ayrilma");
                    } else if (today != null) {
                        status = "bugün " + today.get("bas") + "–" + today.get("bit");
                    } else {
                        status = "bugün izinli";
                    }
                    card.addView(BaseActivity.makeLabel(this, "No " + c.get("no") + " · " + c.get("tur") + " · " + status, 12.0F, -9342598, false, 8));

                    Object shiftObj = c.get("mesai");
                    Map shift = shiftObj instanceof Map ? (Map) shiftObj : null;
                    if (shift != null) {
                        String head = "mesaide " + BaseActivity.formatTime(shift.get("baslangic")) + "'dan beri · " + formatMinutes((int) BaseActivity.toDouble(shift.get("dk")));
                        int lateMinutes = (int) BaseActivity.toDouble(shift.get("gecDk"));
                        String late = lateMinutes > 0 ? " · " + lateMinutes + " dk geç" : "";
                        int extraMinutes = (int) BaseActivity.toDouble(shift.get("ekDk"));
                        card.addView(BaseActivity.makeLabel(this, head + late + (extraMinutes > 0 ? " · ek mesai " + extraMinutes + " dk" : ""), 13.0F, -16484265, false, 8));
                    }

                    ArrayList btns = new ArrayList();
                    // Resigned employees get no shift button. The start or end choice tests only
                    // that mesai is non-null, while the shift line above needs mesai to be a Map.
                    if (c.get("ayrilma") == null) {
                        Button shiftButton;
                        if (c.get("mesai") != null) {
                            shiftButton = this.makeButton("Mesaiyi bitir", -4645860, new ShiftToggleTask(this, id, (byte) 0));
                        } else {
                            shiftButton = this.makeButton("Mesai başlat", green, new ShiftToggleTask(this, id, (byte) 1));
                        }
                        btns.add(shiftButton);
                    }

                    btns.add(this.makeButton("Düzenle", null, new DispatchTask(this, c, (byte) 6)));
                    View[] btnViews = (View[]) btns.toArray(new View[0]);
                    card.addView(this.makeRow(Arrays.copyOf(btnViews, btnViews.length)));
                    parent.addView(card);
                }
            }
        }
    }

    /**
     * A null emp opens a blank form for a new employee; otherwise the form edits emp's values.
     */
    public final void showEditDialog(final Map emp) {
        Map values = emp;
        Map all = this.data;
        Object turlerObj = all != null ? all.get("turler") : null;
        List turler = turlerObj instanceof List ? (List) turlerObj : null;
        // Each entry of data's turler list is collected as a string into turTipleri. When that
        // list is missing or not a List, turTipleri stays empty.
        Iterable typeSource = (Iterable) (turler == null ? EmptyList.INSTANCE : turler);
        ArrayList turTipleri = new ArrayList(CollectionUtils3.sizeOrDefault(typeSource));
        Iterator typeIterator = typeSource.iterator();
        while (typeIterator.hasNext()) {
            Errors.addNextAsString(typeIterator, turTipleri);
        }

        // A new employee defaults to the first known type, falling back to "Garson", with a
        // monthly wage of 0.
        if (emp == null) {
            String firstType = (String) CollectionUtils.firstOrNull(turTipleri);
            values = MapFactory.linkedMapOf(new Pair2[]{
                    new Pair2("adSoyad", ""),
                    new Pair2("telefon", ""),
                    new Pair2("tc", ""),
                    new Pair2("tur", firstType == null ? "Garson" : firstType),
                    new Pair2("ucretTuru", "aylik"),
                    new Pair2("ucret", 0),
                    new Pair2("notlar", "")});
        }

        // org.json copies the map's entries into a new object, so form edits land in j rather than
        // in emp.
        JSONObject j = new JSONObject(values);
        // Only program entries whose value is a Map become ranges. A missing bas or bit becomes
        // the text "null" through String.valueOf.
        LinkedHashMap schedule = new LinkedHashMap();
        Object programObj = emp != null ? emp.get("program") : null;
        Map program = programObj instanceof Map ? (Map) programObj : null;
        if (program != null) {
            for (Map.Entry entry : (Set<Map.Entry>) program.entrySet()) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                Map range = value instanceof Map ? (Map) value : null;
                if (range != null) {
                    schedule.put(String.valueOf(key), new Pair2(String.valueOf(range.get("bas")), String.valueOf(range.get("bit"))));
                }
            }
        }

        // One mutable holder shared by the type button, the second type button and the show
        // listener, starting at "salon".
        SerializableHolder selectedType = new SerializableHolder();
        selectedType.value = "salon";
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        form.setPadding(48, 16, 48, 16);
        // Input type 1 is plain text; the phone field below uses 3 (phone) and the TC field uses 2
        // (number).
        form.addView(makeTextField(this, j, "Ad soyad *", "adSoyad", 1, 80));
        form.addView(makeTextField(this, j, "Telefon *", "telefon", 3, 20));
        form.addView(makeTextField(this, j, "TC kimlik no", "tc", 2, 11));
        Button btnTur = new Button(this);
        btnTur.setAllCaps(false);
        btnTur.setText("Tür: " + j.optString("tur"));
        Button btnTurKafe = new Button(this);
        btnTurKafe.setAllCaps(false);
        // Starts hidden.
        btnTurKafe.setVisibility(View.GONE);
        btnTur.setOnClickListener(new TurClickListener(this, turTipleri, j, btnTur, btnTurKafe, selectedType, (byte) 0));
        btnTurKafe.setOnClickListener(new ClickHandler2(this, selectedType, btnTurKafe, (byte) 0));
        form.addView(btnTur);
        form.addView(btnTurKafe);
        EditText ucretInput = new EditText(this);
        ucretInput.setHint("Maaş / ücret");
        ucretInput.setSingleLine();
        // 8194 is a number input with the decimal flag.
        ucretInput.setInputType(8194);
        double ucretVal = BaseActivity.toDouble(j.opt("ucret"));
        // Whole amounts drop the ".0": 15000.0 shows as "15000" and 12.5 shows as "12.5".
        ucretInput.setText(ucretVal % 1.0 == 0.0 ? String.valueOf((long) ucretVal) : String.valueOf(ucretVal));
        ucretInput.addTextChangedListener(new EditTextWatcher(j, (byte) 0));
        Button btnUcretTuru = new Button(this);
        btnUcretTuru.setAllCaps(false);
        btnUcretTuru.setText(DiffUtils.safeEquals(j.optString("ucretTuru"), "saatlik") ? "TL / saat" : "TL / ay");
        btnUcretTuru.setOnClickListener(new ActionClickListener2(j, btnUcretTuru, (byte) 3));
        form.addView(this.makeRow(ucretInput, btnUcretTuru));
        Button btnCalisma = new Button(this);
        btnCalisma.setAllCaps(false);
        Button btnSig = new Button(this);
        btnSig.setAllCaps(false);
        btnCalisma.setOnClickListener(new ShiftToggleListener(this, j, btnCalisma, btnSig, (byte) 0));
        btnSig.setOnClickListener(new ShiftToggleListener(this, j, btnCalisma, btnSig, (byte) 1));
        // Sets the initial labels and visibility from j before the buttons are added.
        updateWorkTypeButtons(btnCalisma, j, btnSig);
        form.addView(btnCalisma);
        form.addView(btnSig);
        Button btnBasTarihi = new Button(this);
        btnBasTarihi.setAllCaps(false);
        String iseBaslama = j.optString("iseBaslama");
        // An empty iseBaslama shows "seçin".
        btnBasTarihi.setText("İşe başlama: ".concat(iseBaslama.length() == 0 ? "seçin" : iseBaslama));
        btnBasTarihi.setOnClickListener(new ClickHandler2(this, j, btnBasTarihi, (byte) 1));
        form.addView(btnBasTarihi);
        form.addView(this.makeNote(-7829368, "Haftalık program (geç kalma ve ek mesai buna göre; işaretsiz gün izin)"));
        // The checkbox and both time-button listeners share the schedule map, so edits made here
        // are what the show listener later receives.
        for (String name : dayNames) {
            LinearLayout dayRow = new LinearLayout(this);
            dayRow.setOrientation(LinearLayout.HORIZONTAL);
            dayRow.setGravity(Gravity.CENTER_VERTICAL);
            Button btnBas = new Button(this);
            btnBas.setAllCaps(false);
            Button btnBit = new Button(this);
            btnBit.setAllCaps(false);
            CheckBox cb = new CheckBox(this);
            cb.setText(name);
            cb.setChecked(schedule.containsKey(name));
            cb.setOnCheckedChangeListener(new DayCheckedListener(schedule, name, btnBas, btnBit));
            btnBas.setOnClickListener(new ActivityButtonClickListener(schedule, name, this, btnBas, btnBit, (byte) 0));
            btnBit.setOnClickListener(new ActivityButtonClickListener(schedule, name, this, btnBas, btnBit, (byte) 1));
            // Sets the initial visibility and text from the schedule.
            bindTimeRangeButtons(schedule, name, btnBas, btnBit);
            // The 1.3 to 1 to 1 weights give the day name the widest column; INVISIBLE time
            // buttons keep this split fixed.
            dayRow.addView(cb, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.3F));
            dayRow.addView(btnBas, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
            dayRow.addView(btnBit, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
            form.addView(dayRow);
        }

        form.addView(makeTextField(this, j, "Not", "notlar", 1, 500));
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(emp != null ? emp.get("adSoyad") + " (No " + emp.get("no") + ")" : "Yeni çalışan");
        ScrollView scroll = new ScrollView(this);
        scroll.addView(form);
        // Kaydet gets no listener here. The show listener receives the dialog together with j,
        // schedule, turTipleri and selectedType, which hold everything the form gathered.
        builder = builder.setView(scroll).setPositiveButton("Kaydet", null).setNegativeButton("Vazgeç", null);
        // Existing employees get a neutral button whose action depends on whether ayrilma is set;
        // new employees get none.
        if (emp != null) {
            if (emp.get("ayrilma") != null) {
                builder.setNeutralButton("İşe geri al", new ClickHandler(this, emp, (byte) 1));
            } else {
                builder.setNeutralButton("Ayrıldı", new ClickHandler(this, emp, (byte) 0));
            }
        }

        AlertDialog dialog = builder.create();
        // Registered before show so it runs for this first display.
        dialog.setOnShowListener(new DialogShowListener(selectedType, dialog, this, turTipleri, schedule, j));
        dialog.show();
    }

    /**
     * current is expected as "yyyy-MM-dd". An empty or unparsable value becomes a Failure, and the
     * picker opens on today's date.
     */
    public final void showDatePicker(Transformer callback, String current) {
        Calendar c = Calendar.getInstance();

        Object parsed;
        try {
            parsed = this.dayFormat.parse(current);
        } catch (Throwable e) {
            parsed = new Failure(e);
        }

        Date date = (Date) (parsed instanceof Failure ? null : parsed);
        if (date != null) {
            c.setTime(date);
        }

        // MONTH is zero-based, as DatePickerDialog expects.
        new DatePickerDialog(this, new DateSetHandler(callback, (byte) 0), c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Splits current on ":" and keeps only the pieces that parse as integers. "14:45" opens at
     * 14:45, and an empty string opens at 09:00.
     */
    public final void showTimePicker(Transformer callback, String current) {
        Iterable pieces = (Iterable) StringUtils2.split(current, new String[]{":"});
        ArrayList parts = new ArrayList();
        for (String piece : (Iterable<String>) pieces) {
            Integer number = NumberParser2.toIntOrNull(piece);
            if (number != null) {
                parts.add(number);
            }
        }

        TimePickedListener listener = new TimePickedListener(callback, (byte) 0);
        // eksik parca varsa 09:00 varsayilir
        int hour = ((Number) (parts.size() > 0 ? parts.get(0) : Integer.valueOf(9))).intValue();
        int minute = ((Number) (1 < parts.size() ? parts.get(1) : Integer.valueOf(0))).intValue();
        // The final true selects the 24-hour view.
        new TimePickerDialog(this, listener, hour, minute, true).show();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Posting on resume starts a refresh right away each time the screen returns.
        this.handler.post(this.refreshTask);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Removing the callbacks drops any pending refresh run while the screen is paused.
        this.handler.removeCallbacks(this.refreshTask);
    }

    // JSONException'i sarmadan oldugu gibi yeniden firlatir
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable, checked or not, leave unwrapped. The
        // RuntimeException return type lets callers write throw sneakyThrow(e) so the compiler
        // sees the path end.
        throw (T) thrown;
    }

}
