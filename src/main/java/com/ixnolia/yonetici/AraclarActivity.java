/*
 * Builds a vehicle management screen: it loads the firm's courier list and the vehicle list, then
 * rebuilds the whole container in render() from the fields vehicles, rentals, monthlyReport and
 * showRentals. A null list means the vehicle or rental data is still loading, or that the report
 * section is hidden. The loader methods send named JSON requests and pass each result to a
 * VehicleCardFunction told apart by a byte code, and the button listeners use byte codes in the
 * same way. The rental search uses the rentalStart and rentalEnd window, the report uses
 * currentMonth, and showVehicleForm passes its fields to a VehicleSaveTask.
 */
package com.ixnolia.yonetici;

import android.app.DatePickerDialog;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

import unnamed.ActivityCallback3;
import unnamed.ActivityOptions;
import unnamed.ApiClient3;
import unnamed.ArrayUtils;
import unnamed.Attachment;
import unnamed.DialogHandle;
import unnamed.ClickListener;
import unnamed.ClickListener2;
import unnamed.CollectionUtils;
import unnamed.CollectionUtils3;
import unnamed.CollectionUtilsKt;
import unnamed.ContractLauncher;
import unnamed.DataPath;
import unnamed.DateFormats;
import unnamed.DateSetListener;
import unnamed.FieldType;
import unnamed.DeleteListener;
import unnamed.DiffUtils;
import unnamed.EmptyList;
import unnamed.EmptyMap;
import unnamed.ErrorHandler2;
import unnamed.Errors;
import unnamed.FirmRegistry;
import unnamed.ImagePickerCallback;
import unnamed.LazyListRenderer;
import unnamed.ListAppender;
import unnamed.MainExecutor;
import unnamed.MapFactory;
import unnamed.Pair2;
import unnamed.Task;
import unnamed.ResponseHandler2;
import unnamed.ReadButtonAction;
import unnamed.Transformer;
import unnamed.VehicleCardFunction;
import unnamed.VehicleSaveTask;

/** Arac kartlari, kiralik arac listesi ve aylik arac raporu. */
public final class AraclarActivity extends BaseActivity {
    public static final int DEFAULT_SELECTION = 0;

    public final String pagePath = "/panel/araclar";
    public final String pageTitle = "Araçlar";

    @Override public final String getPath() { return pagePath; }
    @Override public final String getScreenTitle() { return pageTitle; }

    /**
     * Keys are the values stored on vehicle records and values are display labels. A LinkedHashMap
     * keeps insertion order, so choice lists built by MapFactory.toList show the types in the
     * order written here. Lookups of unknown keys return null, and callers fall back to the raw
     * value.
     */
    public final LinkedHashMap<String, String> VEHICLE_TYPE_LABELS = MapFactory.linkedMapOf(
            new Pair2("otomobil", "Otomobil"), new Pair2("kamyonet", "Kamyonet / panelvan"),
            new Pair2("kamyon", "Kamyon"), new Pair2("motosiklet", "Motosiklet"),
            new Pair2("diger", "Diğer"));

    /**
     * Fuel key to label map in a fixed order, used both for the form's "Yakıt" choice and for the
     * rental detail line. There, an unknown fuel key is shown as its raw text.
     */
    public final LinkedHashMap<String, String> FUEL_TYPE_LABELS = MapFactory.linkedMapOf(
            new Pair2("benzin", "Benzin"), new Pair2("dizel", "Dizel"), new Pair2("lpg", "LPG"),
            new Pair2("elektrik", "Elektrik"), new Pair2("hibrit", "Hibrit"));

    /**
     * Status key to label map whose insertion order sets the order of the "Durum" choices in the
     * vehicle form.
     */
    public final LinkedHashMap<String, String> STATUS_LABELS = MapFactory.linkedMapOf(
            new Pair2("kullanimda", "Kullanımda"), new Pair2("bosta", "Boşta"),
            new Pair2("bakimda", "Bakımda"), new Pair2("arizali", "Arızalı"));

    /**
     * Expense type labels; the "yakit" and "bakim" keys are the two that the monthly report shows
     * separately, while every other key is added into its "Diğer" total.
     */
    public final LinkedHashMap<String, String> EXPENSE_TYPE_LABELS = MapFactory.linkedMapOf(new Pair2("yakit", "Yakıt"), new Pair2("km", "Km"),
            new Pair2("bakim", "Bakım"), new Pair2("ceza", "Ceza"), new Pair2("hgs", "HGS / OGS"),
            new Pair2("lastik", "Lastik"), new Pair2("diger", "Diğer"));

    /**
     * Null until the vehicle list arrives; while null, render shows "Yükleniyor…" and returns
     * before the warnings and vehicle cards are drawn.
     */
    public ArrayList vehicles;
    /**
     * Null means loading and an empty list means no results; loadRentals sets it to an empty list
     * directly when the time window is invalid.
     */
    public List rentals;
    /**
     * Toggles the rental box in render, and also switches the toggle button's arrow between ▴ and
     * ▾.
     */
    public boolean showRentals;
    /**
     * While null the monthly report section is not drawn at all, and an empty list shows "Bu ay
     * kayıt yok.".
     */
    public ArrayList monthlyReport;
    /**
     * Starts empty, so the driver choice in the vehicle form offers only "Yok" until options are
     * set.
     */
    public List driverOptions = EmptyList.INSTANCE;
    public List couriers = EmptyList.INSTANCE;
    /**
     * Current month as "yyyy-MM" text, the same pattern that shiftMonth parses and that
     * loadMonthlyReport sends as "ay".
     */
    public String currentMonth = new SimpleDateFormat("yyyy-MM", LOCALE).format(new Date());
    public long rentalStart;
    public long rentalEnd;
    public Long vehicleId;
    public ArrayList logView = new ArrayList(); // açık aracın (vehicleId) kayıtları
    /**
     * Created once in the constructor with an ImagePickerCallback bound to this activity.
     */
    public final ContractLauncher dataSource;
    // Seçilen fiş görselini işleyecek araç formu (ImagePickerCallback'e verilir)
    public ReadButtonAction loader;

    public AraclarActivity() {
        // Varsayilan kiralama: 24 saat sonra, saat basinda baslar ve iki gun surer.
        Calendar c = Calendar.getInstance();
        // Zeroing minutes, seconds and milliseconds before adding 24 hours makes the start fall on
        // the hour, one day ahead.
        c.set(Calendar.MINUTE, 0); c.set(Calendar.SECOND, 0); c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.HOUR_OF_DAY, 24);
        // 172800000 ms is 48 × 3600 × 1000, so the default return time is exactly two days after
        // pickup, and loadRentals accepts the window because end is after start.
        this.rentalStart = c.getTimeInMillis(); this.rentalEnd = this.rentalStart + 172800000L;
        this.dataSource = registerLauncher(new ImagePickerCallback(this), new ActivityOptions((byte) 0));
    }

    @Override public final void loadContent() {
        // Builds the path firmalar/<firm id>/kuryeler and loads it with a ResponseHandler2, then
        // requests the vehicle list separately, so the two loads do not wait on each other.
        ArrayList firms = FirmRegistry.pathSegments("firmalar");
        new DataPath(CollectionUtils.plus(EmptyList.INSTANCE, firms), null).child(this.getFirmId()).child("kuryeler")
                .load(new ResponseHandler2(this, (byte) 0));
        this.loadVehicleList();
    }

    /**
     * Sends an empty request object; the response is handled by the VehicleCardFunction with code
     * 6.
     */
    public final void loadVehicleList() { this.callApi("araclarim", new JSONObject(), new VehicleCardFunction(this, (byte) 6)); }

    public final void loadMonthlyReport() {
        try {
            // put only fails with a checked JSONException, which sneakyThrow rethrows without
            // wrapping.
            JSONObject request = (new JSONObject()).put("ay", this.currentMonth);
            this.callApi("arac_raporu", request, new VehicleCardFunction(this, (byte) 0));
        } catch (Throwable thrown) { throw sneakyThrow(thrown); }
    }

    public final void loadVehicleLogs(long vehicleId) {
        try {
            // Asks for the given vehicle's records over a 365-day span, and goes through
            // requestJson rather than callApi.
            JSONObject request = (new JSONObject()).put("arac", vehicleId).put("gun", 365);
            this.requestJson("arac_kayitlari", request, new VehicleCardFunction(this, (byte) 5));
        } catch (Throwable thrown) { throw sneakyThrow(thrown); }
    }

    public final void loadRentals() {
        // An empty or reversed window, such as a return time equal to the pickup time, skips the
        // request, shows the empty-list message and returns.
        if (rentalEnd <= rentalStart) { rentals = EmptyList.INSTANCE; render(); return; }
        try {
            // Both ends are sent as UTC timestamp strings under "bas" and "bit_" so that the text
            // does not depend on the device time zone.
            JSONObject request = (new JSONObject()).put("bas", formatUtcDate(rentalStart)).put("bit_", formatUtcDate(rentalEnd));
            this.callApi("kiralik_araclar", request, new VehicleCardFunction(this, (byte) 8));
        } catch (Throwable thrown) { throw sneakyThrow(thrown); }
    }

    /**
     * Starts the call and registers both outcomes: success runs onResult through an
     * ActivityCallback3 on MainExecutor, and failure goes to ErrorHandler2 with code 12.
     */
    public final void requestJson(String name, JSONObject request, Transformer onResult) {
        Task call = ApiClient3.call(name, request);
        ActivityCallback3 onSuccess = new ActivityCallback3(this, onResult, (byte) 1);
        call.addSuccessListener(MainExecutor.INSTANCE, onSuccess);
        call.addFailureListener(new ErrorHandler2(this, (byte) 12));
    }

    /**
     * Reads a form field value as text: a null map or a missing key gives "", and numbers are cut
     * to whole values, so 2019.0 gives "2019" and 12.7 gives "12". Other objects use toString.
     */
    @SuppressWarnings("unchecked") public static final String stringValue(Map map, AraclarActivity activity, String key) {
        if (map == null) { return ""; }
        Object value = map.get(key);
        if (value == null) { return ""; }
        String text;
        if (value instanceof Number) {
            text = String.valueOf((long) BaseActivity.toDouble(value));
        } else {
            text = value.toString();
        }
        return text != null ? text : "";
    }

    public final void render() {
        // Skips rebuilding once the activity is finishing, because results can arrive after the
        // screen is closed.
        if (isFinishing()) { return; }
        // Each render clears the container and rebuilds every section in this order: buttons,
        // rentals, report, warnings, then vehicles.
        this.getContainer().removeAllViews();
        this.getContainer().addView(this.buttonRow(this.createButton("＋ Araç ekle", -16484265, new ClickListener2(this, (byte) 4)),
                this.createButton(this.showRentals ? "Kiralık araçlar ▴" : "Kiralık araçlar ▾", -14856488,
                        new ClickListener2(this, (byte) 5)),
                this.createButton("Aylık rapor", null, new ClickListener2(this, (byte) 6))));
        if (this.showRentals) {
            ViewGroup rentalBox = this.createBox(-1, -14856488);
            rentalBox.addView(BaseActivity.createTextView(this, "Kiralık araçlar", 16.0F, 0, true, 4));
            // The pickup and return buttons show the current window, and listeners with codes 2
            // and 3 handle changes to it.
            rentalBox.addView(this.buttonRow(this.createButton("Alış: " + BaseActivity.formatDate(this.rentalStart), null, new ClickListener2(this, (byte) 2)),
                    this.createButton("Dönüş: " + BaseActivity.formatDate(this.rentalEnd), null, new ClickListener2(this, (byte) 3))));
            List rentalsValue = this.rentals;
            if (rentalsValue == null) {
                rentalBox.addView(BaseActivity.createTextView(this, "Yükleniyor…", 13.0F, -7829368, false, 8));
            } else if (rentalsValue.isEmpty()) {
                rentalBox.addView(BaseActivity.createTextView(this, "Kiralık araç yok (Firmalar'dan kiralama firması ekleyin).",
                        13.0F, -7829368, false, 8));
            }
            // A null list is treated as empty here so that the loop below runs safely after the
            // loading message.
            List rentalList = (rentalsValue == null) ? EmptyList.INSTANCE : rentalsValue;
            for (Object rentalObj : rentalList) {
                Map rental = (Map) rentalObj;
                LinearLayout row = new LinearLayout(this);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setPadding(0, 8, 0, 8);
                // Joins the non-null brand and model with a space; if both are missing the title
                // becomes empty and falls back to the type label, or to the raw type text, which
                // can be the string "null".
                String title = CollectionUtils.joinToString(ArrayUtils.filterNotNull(new String[]{BaseActivity.textOrNull(rental.get("marka")), BaseActivity.textOrNull(rental.get("model"))}), " ", null, 62);
                if (title.length() == 0) { title = VEHICLE_TYPE_LABELS.get(rental.get("tur")); if (title == null) { title = String.valueOf(rental.get("tur")); } }
                // The detail line joins only the non-null parts with " · ". The daily price is
                // always present, the total appears only when "teklif" is a map, and the deposit
                // appears only when it is above zero.
                String details = CollectionUtils.joinToString(ArrayUtils.filterNotNull(new String[]{
                        VEHICLE_TYPE_LABELS.get(rental.get("tur")) != null ? VEHICLE_TYPE_LABELS.get(rental.get("tur")) : (rental.get("tur") != null ? rental.get("tur").toString() : null),
                        rental.get("yil") != null ? String.valueOf((long) BaseActivity.toDouble(rental.get("yil"))) : null,
                        rental.get("yakit") != null ? (FUEL_TYPE_LABELS.get(rental.get("yakit")) != null ? FUEL_TYPE_LABELS.get(rental.get("yakit")) : rental.get("yakit").toString()) : null,
                        BaseActivity.textOrNull(rental.get("firmaAdi")),
                        BaseActivity.formatMoney(rental.get("gunluk")) + " / gün",
                        (rental.get("teklif") instanceof Map) ? "Toplam " + BaseActivity.formatMoney(((Map) rental.get("teklif")).get("tutar")) : null,
                        (rental.get("depozito") != null && BaseActivity.toDouble(rental.get("depozito")) > 0.0) ? "Depozito " + BaseActivity.formatMoney(rental.get("depozito")) : null
                }), " · ", null, 62);
                LinearLayout textColumn = new LinearLayout(this);
                textColumn.setOrientation(LinearLayout.VERTICAL);
                textColumn.addView(BaseActivity.createTextView(this, title, 14.0F, 0, true, 4));
                textColumn.addView(BaseActivity.createTextView(this, details, 12.0F, -9342598, false, 8));
                // Weight 1 with zero width lets the text column take all space left beside the
                // status label or button.
                row.addView(textColumn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
                // A rental with "dolu" equal to true shows only a "Dolu" label; any other value,
                // including a missing one, gives an "İste" button bound to that rental.
                if (DiffUtils.safeEquals(rental.get("dolu"), Boolean.TRUE)) {
                    row.addView(BaseActivity.createTextView(this, "Dolu", 12.0F, -7829368, false, 8));
                } else {
                    row.addView(this.createButton("İste", -16484265, new ClickListener(this, rental, (byte) 2)));
                }
                rentalBox.addView(row);
            }
            this.getContainer().addView(rentalBox);
        }
        ArrayList report = this.monthlyReport;
        if (report != null) {
            ViewGroup reportBox = BaseActivity.createSection(this, 0, 3);
            LinearLayout header = new LinearLayout(this);
            header.setOrientation(LinearLayout.HORIZONTAL);
            header.addView(BaseActivity.createTextView(this, "Aylık rapor", 16.0F, 0, true, 4),
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
            // The ‹ and › buttons use listener codes 0 and 1 around the current month label.
            header.addView(this.createButton("‹", null, new ClickListener2(this, (byte) 0)));
            String monthStr = this.currentMonth;
            TextView monthView = BaseActivity.createTextView(this, monthStr, 14.0F, 0, true, 4);
            monthView.setPadding(12, 0, 12, 0);
            header.addView(monthView);
            header.addView(this.createButton("›", null, new ClickListener2(this, (byte) 1)));
            reportBox.addView(header);
            if (report.isEmpty()) { reportBox.addView(BaseActivity.createTextView(this, "Bu ay kayıt yok.", 13.0F, -7829368, false, 8)); }

            for (Object reportObj : report) {
                Map reportRow = (Map) reportObj;
                Object typesValue = reportRow.get("turler");
                // A missing or non-map "turler" is replaced by an empty map so that the sums below
                // still work.
                Map totalsByType = (typesValue instanceof Map) ? (Map) typesValue : null;
                if (totalsByType == null) { totalsByType = EmptyMap.INSTANCE; }
                // Yakit ve bakim disindaki tum gider turleri "Diger" toplamina girer.
                ArrayList otherEntries = new ArrayList();
                // Sums every type except fuel and service. For example, turler {yakit: 500, bakim:
                // 200, ceza: 150, hgs: 50} gives a "Diğer" total of 200.
                for (Object entryObj : totalsByType.entrySet()) {
                    Map.Entry entry = (Map.Entry) entryObj;
                    if (DiffUtils.safeEquals(entry.getKey(), "yakit") || DiffUtils.safeEquals(entry.getKey(), "bakim")) { continue; }
                    otherEntries.add(entryObj);
                }
                double otherTotal = 0.0;
                for (int i = 0, n = otherEntries.size(); i < n; i++) {
                    Map.Entry entry = (Map.Entry) otherEntries.get(i);
                    otherTotal = BaseActivity.toDouble(entry.getValue()) + otherTotal;
                }
                double km = BaseActivity.toDouble(reportRow.get("km"));
                double total = BaseActivity.toDouble(reportRow.get("toplam"));
                TextView plateView = BaseActivity.createTextView(this, String.valueOf(reportRow.get("plaka")), 14.0F, 0, true, 4);
                plateView.setPadding(0, 10, 0, 0);
                reportBox.addView(plateView);
                // Each missing figure is shown as "—". The cost per km is the total divided by km,
                // rounded to two decimals, and shown only when both are above zero: toplam 1000
                // and km 350 give 2.857…, which round(285.71) / 100 turns into 2.86.
                reportBox.addView(BaseActivity.createTextView(this, CollectionUtils.joinToString((Iterable) CollectionUtilsKt.listOf(new String[]{
                        "Km " + (reportRow.get("km") != null ? formatKm(reportRow.get("km")) : "—"),
                        "Litre " + (reportRow.get("litre") != null ? reportRow.get("litre") : "—"),
                        "Yakıt " + (totalsByType.get("yakit") != null ? BaseActivity.formatMoney(totalsByType.get("yakit")) : "—"),
                        "Bakım " + (totalsByType.get("bakim") != null ? BaseActivity.formatMoney(totalsByType.get("bakim")) : "—"),
                        "Diğer " + (otherTotal > 0.0 ? BaseActivity.formatMoney(Double.valueOf(otherTotal)) : "—"),
                        "Toplam " + (reportRow.get("toplam") != null ? BaseActivity.formatMoney(reportRow.get("toplam")) : "—"),
                        "Km başı " + (km > 0.0 && total > 0.0 ? BaseActivity.formatMoney(Math.round(total / km * 100.0) / 100.0) : "—")
                }), " · ", null, 62), 12.0F, -9342598, false, 8));
            }
            this.getContainer().addView(reportBox);
        }
        ArrayList vehicleList = this.vehicles;
        if (vehicleList == null) {
            this.getContainer().addView(BaseActivity.createTextView(this, "Yükleniyor…", 0.0F, -7829368, false, 10));
            return;
        }
        ArrayList warnings = new ArrayList();
        // Flattens each vehicle's "uyarilar" into (plate, text, urgent) triples, so warnings from
        // all vehicles appear in one box in list order.
        for (Object vehicleObj : vehicleList) {
            Map vehicle = (Map) vehicleObj;
            ArrayList alerts = BaseActivity.asMapList(vehicle.get("uyarilar"));
            ArrayList vehicleWarnings = new ArrayList(CollectionUtils3.sizeOrDefault(alerts));
            for (Object alertObj : alerts) {
                Map alert = (Map) alertObj;
                vehicleWarnings.add(new Attachment(vehicle.get("plaka"), alert.get("metin"),
                        Boolean.valueOf(DiffUtils.safeEquals(alert.get("acil"), Boolean.TRUE))));
            }
            ListAppender.addAll(warnings, vehicleWarnings);
        }
        // The warning box is drawn only when at least one vehicle has a warning; urgent lines
        // change colour and are also set in bold.
        if (!warnings.isEmpty()) {
            ViewGroup container = this.getContainer();
            ViewGroup warningBox = this.createBox(-68665, -137590);
            for (Object warningObj : warnings) {
                Attachment warning = (Attachment) warningObj;
                Object plate = warning.first;
                Object message = warning.second;
                boolean urgent = (Boolean) warning.third;
                warningBox.addView(this.createLabel(plate + ": " + message, 13.0F, urgent ? -4645860 : -4959479, urgent));
            }
            container.addView(warningBox);
        }
        // An empty list shows a hint, but the lazy list below is still added, with no items.
        if (vehicleList.isEmpty()) {
            ViewGroup container = this.getContainer();
            TextView emptyView = BaseActivity.createTextView(this, "Henüz araç eklenmedi. \"＋ Araç ekle\" ile başlayın.", 0.0F, -7829368, false, 10);
            emptyView.setPadding(0, 16, 0, 0);
            container.addView(emptyView);
        }
        // Vehicle cards are created through LazyListRenderer with the VehicleCardFunction of code
        // 7 for each item.
        LazyListRenderer.addLazyList(this.getContainer(), vehicleList, new VehicleCardFunction(this, (byte) 7));
    }

    /** Renkli zeminli küçük etiket (durum, uyarı). */
    public final TextView createBadge(String text, float size, int color, boolean bold) {
        // Padding and corner radius go through dp(), so the badge keeps its size across screen
        // densities.
        TextView badge = BaseActivity.createTextView(this, text, size, -1, bold, 0);
        badge.setPadding(dp(8), dp(2), dp(8), dp(2));
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(6));
        background.setColor(color);
        badge.setBackground(background);
        return badge;
    }

    /**
     * Label and value card; its layout weight is 1, so several cards in one row share the width
     * equally, with a fixed end margin between them.
     */
    public final LinearLayout createStatCard(String label, String value) {
        LinearLayout card = new LinearLayout(this);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(12, 8, 12, 8);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(16.0F);
        background.setColor(-723723);
        card.setBackground(background);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
        params.setMarginEnd(8);
        card.setLayoutParams(params);
        card.addView(BaseActivity.createTextView(this, label, 11.0F, -9342598, false, 8));
        card.addView(BaseActivity.createTextView(this, value, 14.0F, 0, true, 4));
        return card;
    }

    /**
     * The dialog starts on the day of millis; Calendar.MONTH is zero-based, which is the form
     * DatePickerDialog expects. The same calendar is handed to the listener together with
     * onPicked.
     */
    public final void showDatePicker(long millis, Transformer onPicked) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        (new DatePickerDialog(this, new DateSetListener(this, calendar, onPicked, (byte) 0), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))).show();
    }

    /**
     * With a null vehicle the form opens empty under the title "Yeni araç"; otherwise every field
     * is filled in from the record through stringValue.
     */
    public final void showVehicleForm(Map vehicle) {
        DateFormats form = new DateFormats(this);
        EditText plateField = DateFormats.addTextField(form, "Plaka", AraclarActivity.stringValue(vehicle, this, "plaka"), null, "34ABC123", 4);
        EditText brandField = DateFormats.addTextField(form, "Marka", AraclarActivity.stringValue(vehicle, this, "marka"), null, null, 12);
        EditText modelField = DateFormats.addTextField(form, "Model", AraclarActivity.stringValue(vehicle, this, "model"), null, null, 12);
        EditText yearField = DateFormats.addTextField(form, "Yıl", AraclarActivity.stringValue(vehicle, this, "yil"), FieldType.SAYI, null, 8);
        List typeChoices = MapFactory.toList(VEHICLE_TYPE_LABELS);
        // A choice is preselected only when the stored value is a String, so a missing or non-text
        // value leaves the choice without a preset.
        Object type = (vehicle != null) ? vehicle.get("tur") : null;
        DialogHandle typeField = form.addChoice("Tür", type instanceof String ? (String) type : null, typeChoices);
        List fuelChoices = MapFactory.toList(FUEL_TYPE_LABELS);
        Object fuel = (vehicle != null) ? vehicle.get("yakit") : null;
        DialogHandle fuelField = form.addChoice("Yakıt", fuel instanceof String ? (String) fuel : null, fuelChoices);
        List ownershipChoices = CollectionUtilsKt.listOf(new Pair2("isletme", "İşletmenin"), new Pair2("kiralik", "Kiralık"));
        Object ownership = (vehicle != null) ? vehicle.get("sahiplik") : null;
        DialogHandle ownershipField = form.addChoice("Sahiplik", ownership instanceof String ? (String) ownership : null, ownershipChoices);
        // Prepends an empty key labelled "Yok", so a vehicle without a "surucuTel" String
        // preselects "Yok" rather than nothing.
        List driverChoices = CollectionUtils.plus((Collection) CollectionUtilsKt.singletonList(new Pair2("", "Yok")), (Iterable) this.driverOptions);
        Object driverPhone = (vehicle != null) ? vehicle.get("surucuTel") : null;
        String selectedDriver = driverPhone instanceof String ? (String) driverPhone : null;
        DialogHandle driverField = form.addChoice("Şoför", selectedDriver != null ? selectedDriver : "", driverChoices);
        List statusChoices = MapFactory.toList(STATUS_LABELS);
        Object status = (vehicle != null) ? vehicle.get("durum") : null;
        DialogHandle statusField = form.addChoice("Durum", status instanceof String ? (String) status : null, statusChoices);
        EditText kmField = DateFormats.addTextField(form, "Şu anki km", AraclarActivity.stringValue(vehicle, this, "km"), FieldType.SAYI, null, 8);
        DialogHandle inspectionField = form.addDate("Muayene bitişi", AraclarActivity.stringValue(vehicle, this, "muayene"), true);
        DialogHandle insuranceField = form.addDate("Trafik sigortası bitişi", AraclarActivity.stringValue(vehicle, this, "sigorta"), true);
        DialogHandle cascoField = form.addDate("Kasko bitişi", AraclarActivity.stringValue(vehicle, this, "kasko"), true);
        DialogHandle emissionField = form.addDate("Egzoz ölçümü bitişi", AraclarActivity.stringValue(vehicle, this, "egzoz"), true);
        EditText serviceKmField = form.addTextInput("Bakım: her … km", AraclarActivity.stringValue(vehicle, this, "bakimKm"), FieldType.SAYI, "10000");
        EditText serviceMonthsField = form.addTextInput("ya da her … ay", AraclarActivity.stringValue(vehicle, this, "bakimAy"), FieldType.SAYI, "12");
        EditText lastServiceKmField = DateFormats.addTextField(form, "Son bakım km", AraclarActivity.stringValue(vehicle, this, "sonBakimKm"), FieldType.SAYI, null, 8);
        DialogHandle lastServiceDateField = form.addDate("Son bakım tarihi", AraclarActivity.stringValue(vehicle, this, "sonBakimTarih"), true);
        EditText noteField = DateFormats.addTextField(form, "Not", AraclarActivity.stringValue(vehicle, this, "notu"), null, null, 12);
        Object idValue = (vehicle != null) ? vehicle.get("id") : null;
        // A numeric id is cut to a long, so 42.0 becomes 42; with no id the record is treated as
        // new.
        Long id = (idValue != null) ? (long) toDouble(idValue) : null;
        // Only saved vehicles, which have an id, get the "Aracı sil" action bound to that id.
        Pair2 deleteAction = (id != null) ? new Pair2("Aracı sil", new DeleteListener(this, id.longValue(), (byte) 1)) : null;
        // The save task receives every field handle in a fixed order, plus this activity and the
        // id, which stays null for a new vehicle.
        DateFormats.show(form, vehicle == null ? "Yeni araç" : Errors.appendValue(vehicle, "plaka", new StringBuilder(), " düzenle"), null, deleteAction,
                new VehicleSaveTask(plateField, brandField, modelField, yearField, typeField, fuelField, ownershipField, driverField, statusField, kmField,
                        inspectionField, insuranceField, cascoField, emissionField, serviceKmField, serviceMonthsField, lastServiceKmField,
                        lastServiceDateField, noteField, this, id), 2);
    }

    /**
     * Returns the month offset months away from currentMonth without changing the field. Calendar
     * carries over years, so adding 1 to December gives January of the next year.
     */
    public final String shiftMonth(int offset) {
        try {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM", LOCALE);
            // If currentMonth is not in "yyyy-MM" form, the ParseException is rethrown unchecked
            // through sneakyThrow.
            Date month = monthFormat.parse(this.currentMonth);
            calendar.setTime(month);
            calendar.add(Calendar.MONTH, offset);
            monthFormat = new SimpleDateFormat("yyyy-MM", LOCALE);
            return monthFormat.format(calendar.getTime());
        } catch (Throwable thrown) { throw sneakyThrow(thrown); }
    }

    /**
     * Formats with a literal 'Z' and an explicit UTC zone, giving year-month-day, 'T', hours,
     * minutes, seconds and milliseconds.
     */
    public static String formatUtcDate(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", LOCALE);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /**
     * Cuts the value to a whole number and adds LOCALE's grouping separators, so 12345.9 is
     * printed as 12345 with grouping.
     */
    public static String formatKm(Object value) { return String.format(LOCALE, "%,d", Arrays.copyOf(new Object[]{Long.valueOf((long) toDouble(value))}, 1)); }

    /**
     * Rethrows any Throwable, checked ones included, without declaring it; the RuntimeException
     * return type only lets callers write "throw sneakyThrow(e)", because the method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T { throw (T) thrown; }
}
