/*
 * Shows and manages one courier's detail screen. onCreate reads the firm code, phone, name and
 * main-courier flag from the intent, wires the buttons and starts a dashboard subscription; side
 * couriers also get a listener on their record, and main couriers get an employment panel plus a
 * shift history read. onResume refreshes the history and the temporary status, and onDestroy stops
 * the subscription and the side-courier listener. The rest builds the shift-program and overtime
 * dialogs and the payment cards drawn from deliveries and paymentStatuses, reacts to shift-start
 * errors by marker text, and writes event entries under firmalar/<code>/olayLog.
 */
package com.ixnolia.yonetici;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import unnamed.ActionClickListener;
import unnamed.CallbackHandler;
import unnamed.AlertParams;
import unnamed.CourierDetailCallback;
import unnamed.ClickHandler2;
import unnamed.SessionManager2;
import unnamed.Failure;
import unnamed.TaskResultCallback;
import unnamed.CollectionUtils;
import unnamed.CollectionUtilsKt;
import unnamed.AlertDialogBuilder;
import unnamed.CollectionUtils3;
import unnamed.UserIdentity;
import unnamed.AlertDialog2;
import unnamed.AsyncActionTask;
import unnamed.PaymentItem;
import unnamed.DashboardLoader;
import unnamed.TimePickedListener;
import unnamed.SerializableHolder;
import unnamed.CounterValue;
import unnamed.KuryeDetayClickListener3;
import unnamed.CourierDialogClickListener;
import unnamed.DiffUtils;
import unnamed.CourierProfiles;
import unnamed.ApiClient3;
import unnamed.Combiner;
import unnamed.ErrorMessages;
import unnamed.PathUtils;
import unnamed.MainExecutor;
import unnamed.KuryeDetayClickListener;
import unnamed.KuryeDetayCallback;
import unnamed.MapFactory;
import unnamed.ErrorMessageExtractor;
import unnamed.ResponseHandler2;
import unnamed.KuryeDetayClickListener2;
import unnamed.PathSegments;
import unnamed.PendingTask;
import unnamed.CourierCommandCallback;
import unnamed.EmptyList;
import unnamed.StringUtils2;
import unnamed.Pair2;
import unnamed.TaskDispatcher;
import unnamed.DbNode;

public final class KuryeDetayActivity extends BaseActivity {
    public static final int baseZero;
    public static final int defaultIndex = 0;
    public static final int ERROR_VALUE = 0;
    /**
     * Firm code from the "firmaKodu" extra, or "" when the extra is absent; the first path segment
     * under firmalar for every read and write here, and the "sahip" and "f" values sent to the
     * backend.
     */
    public String companyCode;
    /**
     * Phone from the "kuryeTel" extra, or ""; the courier's child key in the database paths, and
     * the source of the digits-only "t" value sent by startShift.
     */
    public String courierPhone;
    public String courierName;
    public boolean busy;
    /**
     * Starts true and is then replaced by the "anaMi" extra, which also defaults to true; false
     * switches paths from kuryeler to yanKuryeler and changes dialog titles and buttons.
     */
    public boolean mainCourier;
    /**
     * Locale.US keeps the pattern's digits ASCII whatever the device locale is.
     */
    public final SimpleDateFormat dateFormat;
    /**
     * Starts as the shared empty list, so renderPayments shows only the "no pending delivery" text
     * until this is replaced.
     */
    public List deliveries;
    /**
     * Maps a PaymentItem key to a recorded status ("alindi" or "alinmadi"); renderPayments
     * compares it with each item's default status to decide what counts as changed.
     */
    public final LinkedHashMap paymentStatuses;
    public boolean pendingFlag;
    // son ek mesai kaydına göre (ResponseHandler2 yazar); kurulmamışsa "Mesai Artır" sorulur
    public boolean initialized;
    public Long lastTimestamp;
    /**
     * Handle returned by DashboardLoader.createLoader in onCreate; onDestroy calls it once and
     * clears it.
     */
    public AsyncActionTask subscription;
    /**
     * Set only for side couriers in onCreate, so onDestroy passes null to removeAllListeners for
     * the firm's own courier.
     */
    public CourierDetailCallback sideCourierListener;
    public Map dataMap;
    /**
     * Panel added under the profile card for main couriers; loadEmployment does nothing while this
     * is null.
     */
    public LinearLayout employmentLayout;

    static {
        baseZero = 0;
    }

    public KuryeDetayActivity() {

        // Default used until onCreate reads the "anaMi" extra.
        this.mainCourier = true;
        Locale locale = Locale.US;
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
        this.deliveries = EmptyList.INSTANCE;
        this.paymentStatuses = new LinkedHashMap<>();
        this.pendingFlag = true;
    }

    /**
     * Adds a small caption followed by the field to layout and returns the field, so the caller
     * can read its text later; with isNumeric the input type limits typing to numbers.
     */
    public static final EditText createInputField(final KuryeDetayActivity activity, final LinearLayout layout, final float density, final String hint, final String value, final boolean isNumeric) {
        EditText editText = new EditText(activity);
        editText.setHint(hint);
        editText.setText(value);
        if (isNumeric) {
            editText.setInputType(8194);
        }

        // The label is added before the field so it appears above it in the vertical form.
        KuryeDetayActivity.addLabel(layout, activity, density, hint);
        layout.addView(editText);
        return editText;
    }

    /**
     * Adds a 12sp caption with top padding of 8 dp; density turns dp into pixels, e.g. 8 dp at
     * density 3.0 gives 24 px.
     */
    public static final void addLabel(final LinearLayout layout, final KuryeDetayActivity activity, final float density, final String text) {
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextSize(12.0f);
        textView.setPadding(0, (int) (8 * density), 0, 0);
        layout.addView(textView);
    }

    /**
     * Adds one of the two equal-width status buttons to a payment card's row; it counts as
     * selected when the item's current status equals this button's status, and the click goes to a
     * ClickHandler2 built with the item and the status.
     */
    public static final void createStatusButton(final KuryeDetayActivity activity, final String currentStatus, final LinearLayout layout, final PaymentItem paymentItem, final String text, final String status, final int activeColor) {
        Button button = new Button(activity);
        button.setText(text);
        button.setTextSize(13.0f);
        boolean selected = DiffUtils.safeEquals(currentStatus, status);
        // Background used by the unselected button, so only the button matching the current status
        // shows activeColor.
        int inactiveColor = -1776409;
        int backgroundColor;
        if (!selected) {
            backgroundColor = inactiveColor;
        }
        else {
            backgroundColor = activeColor;
        }
        button.setBackgroundColor(backgroundColor);
        int textColor;
        if (selected) {
            textColor = -1;
        }
        else {
            textColor = -12632250;
        }
        button.setTextColor(textColor);
        button.setOnClickListener(new ClickHandler2(activity, paymentItem, status, (byte) 10));
        // Width 0 with weight 1 makes the buttons in the row share its width equally.
        layout.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
    }

    // Turns "yyyy-MM-dd" into "dd.MM", or "?" when the value does not have that shape
    public static String toDisplayDate(Object o) {
        List parts;
        if (o != null) {
            String string = o.toString();
            if (string != null) {
                // Splits on "-" and uses the third part, a dot, then the second part, e.g. "1-2-3"
                // gives "3.2"; a two-part value such as "a-b" gives "?", and so does null.
                parts = StringUtils2.split(string, new String[]{"-"});
                String shortDate;
                if (parts.size() == 3) {
                    shortDate = (String) parts.get(2) + "." + (String) parts.get(1);
                }
                else {
                    shortDate = null;
                }
                if (shortDate != null) {
                    return shortDate;
                }
            }
        }
        return "?";
    }

    /**
     * Keeps the calendar day of timeInMillis in the default time zone and replaces the clock time
     * with hourOfDay:minute:00.000, e.g. a 14:37:22.500 instant with (9, 0) gives 09:00:00.000 of
     * the same day.
     */
    public static final long withTimeOfDay(final long timeInMillis, final int hourOfDay, final int minute) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(timeInMillis);
        instance.set(Calendar.HOUR_OF_DAY, hourOfDay);
        instance.set(Calendar.MINUTE, minute);
        // Seconds and milliseconds are zeroed so the result lands exactly on the chosen minute.
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        return instance.getTimeInMillis();
    }

    /**
     * Opens a 24-hour TimePickerDialog preset to the hour and minute of timeInMillis; the picked
     * time goes to a TimePickedListener that wraps combiner.
     */
    public static final void showTimePicker(final KuryeDetayActivity kuryeDetayActivity, final long timeInMillis, final Combiner combiner) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(timeInMillis);
        new TimePickerDialog(kuryeDetayActivity, new TimePickedListener(combiner, (byte) 4), instance.get(Calendar.HOUR_OF_DAY), instance.get(Calendar.MINUTE), true).show();
    }

    /**
     * Writes the start time on startButton in every case; the end button shows the end time when
     * endHolder holds one, or a prompt to pick an end time when it is null.
     */
    public static final void updateTimeButtons(final CounterValue timeHolder, final SerializableHolder endHolder, final Button startButton, final SimpleDateFormat timeFormat, final Button endButton) {
        startButton.setText("Ba\u015flang\u0131\u00e7: " + timeFormat.format(new Date(timeHolder.value)));
        Number endTime = (Long) endHolder.value;
        String endText;
        if (endTime != null) {
            endText = "Biti\u015f: " + timeFormat.format(new Date(endTime.longValue()));
        }
        else {
            endText = "Biti\u015f saati se\u00e7in";
        }
        endButton.setText(endText);
    }

    /**
     * Appends one event under firmalar/<companyCode>/olayLog; push() creates a new child for each
     * call, so earlier events are not overwritten.
     */
    public final void logEvent(final String type, final String detail, final String color) {
        ArrayList segments = PathSegments.parse("firmalar");
        ArrayList path = CollectionUtils.plus(EmptyList.INSTANCE, segments);
        DbNode root = new DbNode(path, null);
        DbNode eventNode = root.child(this.companyCode).child("olayLog").push();
        Pair2 typePair = new Pair2("tur", type);
        Pair2 namePair = new Pair2("kuryeAd", this.courierName);
        // Order number and address are always written as empty strings for these courier events.
        Pair2 orderPair = new Pair2("adisyonNo", "");
        Pair2 addressPair = new Pair2("adres", "");
        Pair2 colorPair = new Pair2("renk", color);
        Pair2 detailPair = new Pair2("detay", detail);
        Long now = System.currentTimeMillis();
        Pair2 timePair = new Pair2("zaman", now);
        UserIdentity user = SessionManager2.instance.getCurrentUser();
        // With no signed-in user the uid field is written as "".
        String uid = user != null ? user.uid : "";
        eventNode.setValue(MapFactory.linkedMapOf(typePair, namePair, orderPair, addressPair, colorPair, detailPair, timePair, new Pair2("uid", uid)));
    }

    /**
     * Calls a backend function; success is delivered on the main executor to a CallbackHandler
     * holding doneMessage, and failures go to KuryeDetayCallback code 11.
     */
    public final void postRequest(final String function, final JSONObject params, final String doneMessage) {
        final PendingTask task = ApiClient3.call(function, params);
        CallbackHandler handler = new CallbackHandler(this, doneMessage, (byte) 16);
        task.addSuccessListener(MainExecutor.executor, handler);
        task.addFailureListener(new KuryeDetayCallback(this, (byte) 11));
    }

    /**
     * Builds the shift-program form: a day count prefilled with dayCount, start and end times
     * defaulting to 09:00 and 18:00, seven weekday boxes that start checked, a choice of three pay
     * modes and two amount fields. The ScrollView keeps the long form reachable on small screens.
     */
    public final void showShiftDialog(final int dayCount) {
        final float density = this.getResources().getDisplayMetrics().density;
        final LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        int horizontalPadding = (int) (density * 20);
        form.setPadding(horizontalPadding, (int) (density * 8), horizontalPadding, 0);
        final EditText daysField = createInputField(this, form, density, "Ka\u00e7 g\u00fcn (bug\u00fcnden ba\u015flayarak)", String.valueOf(dayCount), true);
        final EditText startField = createInputField(this, form, density, "Ba\u015flang\u0131\u00e7 saati (SS:DD)", "09:00", false);
        final EditText endField = createInputField(this, form, density, "Biti\u015f saati (SS:DD)", "18:00", false);
        addLabel(form, this, density, "\u00c7al\u0131\u015faca\u011f\u0131 g\u00fcnler");
        final List dayNames = CollectionUtilsKt.listOf(new String[]{"Pazartesi", "Sal\u0131", "\u00c7ar\u015famba", "Per\u015fembe", "Cuma", "Cumartesi", "Pazar"});
        Iterable days = dayNames;
        // sizeOrDefault gives the list its starting capacity, seven here.
        final ArrayList<CheckBox> dayChecks = new ArrayList<>(CollectionUtils3.sizeOrDefault(days));
        for (final String text : (Iterable<String>) days) {
            final CheckBox checkBox = new CheckBox(this);
            checkBox.setText(text);
            checkBox.setChecked(true);
            form.addView(checkBox);
            dayChecks.add(checkBox);
        }
        addLabel(form, this, density, "Hakedi\u015f (yaln\u0131zca bu kuryeye, se\u00e7ili g\u00fcnlerde)");
        // Each pair holds a pay-mode key and its label; only the label is shown, and the key stays
        // with the list that the positive button's listener receives.
        final List labelItems = CollectionUtilsKt.listOf(new Pair2[]{
                new Pair2("gunluk", "G\u00fcnl\u00fck \u00fccret + paket ba\u015f\u0131"),
                new Pair2("saatlikPaketKm", "Saatlik + paket ba\u015f\u0131"),
                new Pair2("sadecePaketBasi", "Sadece paket ba\u015f\u0131")});
        int index = 0;
        final RadioGroup radioGroup = new RadioGroup(this);
        for (Object item : labelItems) {
            int nextIndex = index + 1;
            final String label = (String) ((Pair2) item).second;

            final RadioButton radioButton = new RadioButton(this);

            // Option ids start at 1000 so the first option can be checked below
            radioButton.setId(index + 1000);
            radioButton.setText(label);
            radioGroup.addView(radioButton);
            index = nextIndex;
        }
        // Checks id 1000, the first option, so a pay mode is always selected; option i has id 1000
        // + i, so an id minus 1000 is its index in labelItems.
        radioGroup.check(1000);
        form.addView(radioGroup);
        final EditText wageField = createInputField(this, form, density, "G\u00fcnl\u00fck ya da saatlik \u00fccret (\u20ba)", "", true);
        final EditText perPackageField = createInputField(this, form, density, "Paket ba\u015f\u0131 \u00fccret (\u20ba)", "", true);
        final ScrollView scrollView = new ScrollView(this);
        scrollView.addView(form);
        final AlertDialogBuilder alertDialog2Builder = new AlertDialogBuilder(this);
        boolean main = this.mainCourier;
        String title;
        if (main) {
            title = "S\u00fcreli \u00e7al\u0131\u015fma";
        }
        else {
            title = "S\u00fcreli \u00e7al\u0131\u015fma (kurye y\u00f6netim firmas\u0131na)";
        }
        AlertParams params = (AlertParams) alertDialog2Builder.params;
        params.title = title;
        params.view = scrollView;
        String positiveText;
        if (main) {
            positiveText = "Kuryeye bildir";
        }
        else {
            positiveText = "Kurye y\u00f6netim firmas\u0131na g\u00f6nder";
        }
        // The positive-button listener gets every field, the checkbox list, dayNames and
        // labelItems, so it can pair checked boxes with day names and the checked radio id with a
        // pay mode.
        alertDialog2Builder.setPositiveButton(positiveText, new CourierDialogClickListener(daysField, this, dayNames, wageField, perPackageField, labelItems, radioGroup, dayChecks, startField, endField));
        alertDialog2Builder.setNegativeButton("Vazge\u00e7", null);
        alertDialog2Builder.show();
    }

    /**
     * Rebuilds the payment section of containerTahsilat from deliveries and paymentStatuses: a
     * header, then either a single empty message or one card per delivery followed by a save
     * button. Call it again after either source changes, since each call clears the old views
     * first.
     */
    public final void renderPayments() {
        final ViewGroup paymentsBox = (LinearLayout) findViewById(R.id.containerTahsilat);
        paymentsBox.removeAllViews();
        final TextView headerView = new TextView(this);
        headerView.setText("\u00d6deme takibi (kap\u0131da \u00f6demeli teslimler)");
        headerView.setTextSize(15.0f);
        headerView.setTypeface(null, Typeface.BOLD);
        headerView.setPadding(0, 0, 0, dpToPx(8));
        paymentsBox.addView(headerView);
        if (this.deliveries.isEmpty()) {
            final TextView emptyView = new TextView(this);
            emptyView.setText("\u00d6demesi bekleyen teslim yok.");
            emptyView.setTextSize(13.0f);
            emptyView.setTextColor(-9342598);
            paymentsBox.addView(emptyView);
            // With no deliveries it returns before the save button is added, so the empty state
            // has no save button.
            return;
        }
        // Amounts get two decimals, e.g. 12.5 shows as "12.50".
        final NumberFormat decimalFormat = new DecimalFormat("0.00");
        final DateFormat simpleDateFormat = new SimpleDateFormat("dd.MM HH:mm", new Locale("tr"));
        final Iterator iterator = this.deliveries.iterator();
        while (iterator.hasNext()) {
            final PaymentItem paymentItem = (PaymentItem) iterator.next();
            // Without a recorded status, items flagged as not received count as "alinmadi"
            String status = (String) this.paymentStatuses.get(paymentItem.key);
            if (status == null) {
                if (paymentItem.notDelivered) {
                    status = "alinmadi";
                }
                else {
                    status = null;
                }
            }
            boolean received = DiffUtils.safeEquals(status, "alindi");
            final LinearLayout card = new LinearLayout(this);
            card.setOrientation(LinearLayout.VERTICAL);
            card.setPadding(this.dpToPx(10), this.dpToPx(8), this.dpToPx(10), this.dpToPx(8));
            // Only a received item gets the first background colour; pending and not-received
            // items share the second.
            card.setBackgroundColor(DiffUtils.safeEquals(status, "alindi") ? -983564 : -68878);
            final ViewGroup.MarginLayoutParams cardParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            cardParams.setMargins(0, 0, 0, this.dpToPx(8));
            card.setLayoutParams(cardParams);
            final TextView detailView = new TextView(this);
            String orderNo = paymentItem.orderNo;
            // First line: order number, or "Adisyonsuz" when it is empty, then the amount, a lira
            // sign and the payment type; second line: delivery time as "dd.MM HH:mm" in Turkish
            // locale, then the address.
            detailView.setText(new StringBuilder(orderNo.length() == 0 ? "Adisyonsuz" : orderNo).append(" \u00b7 ")
                    .append(decimalFormat.format(paymentItem.amount)).append(" \u20ba \u00b7 ").append(paymentItem.paymentType).append('\n')
                    .append(simpleDateFormat.format(new Date(paymentItem.deliveryTime))).append(" \u00b7 ").append(paymentItem.address).toString());
            detailView.setTextSize(13.0f);
            card.addView(detailView);
            if (!received) {
                final TextView warningView = new TextView(this);
                // "alinmadi" shows the not-received warning; a null status shows the
                // awaiting-payment text.
                warningView.setText(DiffUtils.safeEquals(status, "alinmadi") ? "\u00d6deme al\u0131nmad\u0131" : "\u00d6deme bekleniyor");
                warningView.setTextSize(12.0f);
                warningView.setTextColor(-4645860);
                warningView.setTypeface(null, Typeface.BOLD);
                card.addView(warningView);
            }
            final LinearLayout buttonRow = new LinearLayout(this);
            buttonRow.setOrientation(LinearLayout.HORIZONTAL);
            KuryeDetayActivity.createStatusButton(this, status, buttonRow, paymentItem, "\u2713 Al\u0131nd\u0131", "alindi", -15293622);
            KuryeDetayActivity.createStatusButton(this, status, buttonRow, paymentItem, "\u2715 Al\u0131nmad\u0131", "alinmadi", -4645860);
            card.addView(buttonRow);
            paymentsBox.addView(card);
        }
        // Only items whose recorded status differs from their default status need saving
        final Iterable iterable = this.deliveries;
        final ArrayList changedItems = new ArrayList<>();
        for (final Object item : iterable) {
            final PaymentItem payment = (PaymentItem) item;
            String recorded = (String) this.paymentStatuses.get(payment.key);
            // For an unflagged item the default is null, so any recorded status counts as a
            // change; for a flagged item only a recorded "alindi" does, since "alinmadi" equals
            // its default.
            if (recorded != null && !recorded.equals(payment.notDelivered ? "alinmadi" : null)) {
                changedItems.add(item);
            }
        }
        final Button saveButton = new Button(this);
        saveButton.setText("Kay\u0131t et");
        // Stays disabled until at least one item differs from its default status.
        saveButton.setEnabled(!changedItems.isEmpty());
        // The click handler receives the button itself and the changed items.
        saveButton.setOnClickListener(new ClickHandler2(saveButton, this, changedItems, (byte) 8));
        paymentsBox.addView(saveButton);
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_kurye_detay);
        String firmaKodu;
        // Each missing intent extra becomes "" so the later path building and string use never see
        // null.
        if ((firmaKodu = this.getIntent().getStringExtra("firmaKodu")) == null) {
            firmaKodu = "";
        }
        this.companyCode = firmaKodu;
        String kuryeTel;
        if ((kuryeTel = this.getIntent().getStringExtra("kuryeTel")) == null) {
            kuryeTel = "";
        }
        this.courierPhone = kuryeTel;
        String kuryeAd;
        if ((kuryeAd = this.getIntent().getStringExtra("kuryeAd")) == null) {
            kuryeAd = "";
        }

        this.courierName = kuryeAd;
        this.mainCourier = this.getIntent().getBooleanExtra("anaMi", true);
        ((TextView) findViewById(R.id.txtKuryeAdiDetay)).setText(courierName);
        final Button editShiftButton = (Button) findViewById(R.id.btnMesaiDuzenle);
        final Button packageHistoryButton = (Button) findViewById(R.id.btnPaketGecmisi);
        final Button startShiftButton = (Button) findViewById(R.id.btnMesaiBaslat);
        final TextView shiftStatusView = (TextView) findViewById(R.id.txtMesaiDurumu);
        // Side couriers get a different button text and a listener on
        // firmalar/<code>/yanKuryeler/<phone> that updates shiftStatusView.
        if (!this.mainCourier) {
            editShiftButton.setText("Mesai Program\u0131 \u0130ste");
            ArrayList segments = PathSegments.parse("firmalar");
            ArrayList path = CollectionUtils.plus(EmptyList.INSTANCE, segments);
            // Adds the firm code to the path by parsing it into segments and appending them,
            // instead of with child.
            DbNode sideCouriers = new DbNode(CollectionUtils.plus(path, PathSegments.parse(this.companyCode)), null).child("yanKuryeler");
            sideCouriers.child(this.courierPhone).listen(sideCourierListener = new CourierDetailCallback(this, shiftStatusView, (byte) 1));
        }
        editShiftButton.setOnClickListener(new KuryeDetayClickListener(this, (byte) 0));
        ((Button) findViewById(R.id.btnMesaiBaslat)).setOnClickListener(new KuryeDetayClickListener(this, (byte) 1));
        ((TextView) findViewById(R.id.txtGeciciDurum)).setOnClickListener(new KuryeDetayClickListener(this, (byte) 2));
        // With the "sureli" extra, a TaskDispatcher is queued on the status view's message queue,
        // so it runs after onCreate returns and not during it.
        if (this.getIntent().getBooleanExtra("sureli", false)) {
            ((TextView) findViewById(R.id.txtGeciciDurum)).post(new TaskDispatcher(this, (byte) 13));
        }
        ((Button) findViewById(R.id.btnMesaiBitir)).setOnClickListener(new KuryeDetayClickListener(this, (byte) 5));
        ((Button) findViewById(R.id.btnMolayaCikar)).setOnClickListener(new KuryeDetayClickListener(this, (byte) 6));
        ((Button) findViewById(R.id.btnMerkezdeSay)).setOnClickListener(new KuryeDetayClickListener(this, (byte) 7));
        final List terminalStatuses = DashboardLoader.TERMINAL_STATUSES;
        // The returned handle is kept so onDestroy can stop the loader.
        this.subscription = DashboardLoader.createLoader(this.companyCode, new KuryeDetayCallback(this, (byte) 3));
        packageHistoryButton.setOnClickListener(new KuryeDetayClickListener(this, (byte) 8));
        // Kuryenin paketleri, telefonuyla (KuryePaketGecmisiActivity)
        Button paketler = new Button(this);
        paketler.setText("Paketleri");
        paketler.setOnClickListener(v -> startActivity(new Intent(this, KuryePaketGecmisiActivity.class).putExtra("firmaKodu", companyCode)
                .putExtra("kuryeTel", courierPhone).putExtra("kuryeAd", courierName)));
        ((ViewGroup) packageHistoryButton.getParent()).addView(paketler, ((ViewGroup) packageHistoryButton.getParent()).indexOfChild(packageHistoryButton) + 1);
        final View kapKuryeProfili = this.findViewById(R.id.kapKuryeProfili);
        // getClass() throws a NullPointerException right away if the profile container is missing,
        // before the cast below.
        kapKuryeProfili.getClass();

        final LinearLayout profileBox = (LinearLayout) kapKuryeProfili;

        // Fills the profile container for the phone in this screen.
        CourierProfiles.loadProfile(this, profileBox, this.courierPhone);
        if (this.mainCourier) {
            final View profileCard = this.findViewById(R.id.kapKuryeProfili);
            profileCard.getClass();
            ViewGroup parentGroup;
            final ViewParent parent = profileCard.getParent();
            // The employment panel is added only when the profile card sits directly in a
            // ViewGroup; otherwise employmentLayout stays null and no employment read is made.
            if (parent instanceof ViewGroup) {
                parentGroup = (ViewGroup) parent;
            }
            else {
                parentGroup = null;
            }

            if (parentGroup != null) {
                // Employment panel placed right below the profile card
                final LinearLayout panel = new LinearLayout(this);
                panel.setOrientation(LinearLayout.VERTICAL);
                panel.setPadding(this.dpToPx(12), this.dpToPx(10), this.dpToPx(12), this.dpToPx(10));
                panel.setBackgroundColor(-723723);
                // Inserting at the card's index plus one puts the panel directly after the profile
                // card among its siblings.
                final int indexOfChild = parentGroup.indexOfChild(profileCard) + 1;
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = this.dpToPx(8);
                parentGroup.addView(panel, indexOfChild, layoutParams);
                this.employmentLayout = panel;
                // Runs only after employmentLayout is set, since loadEmployment returns early
                // while it is null.
                loadEmployment();
            }
        }
        ((Button) findViewById(R.id.btnIstenCikar)).setOnClickListener(new KuryeDetayClickListener(this, (byte) 9));
        ((Button) findViewById(R.id.btnMesaiArtir)).setOnClickListener(new KuryeDetayClickListener(this, (byte) 10));
        // The shift history is read under kuryeler, so it is loaded only for main couriers.
        if (this.mainCourier) {
            loadShiftHistory();
        }
    }

    @Override
    public final void onDestroy() {
        AsyncActionTask subscription = this.subscription;
        if (subscription != null) {
            // Calling the handle stops the dashboard loader started in onCreate.
            subscription.call();
        }
        this.subscription = null;
        // The side-courier record listener stops too (null for the firm's own courier)
        DbNode.removeAllListeners(this.sideCourierListener);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads on every return to the screen, so shift history and temporary status reflect
        // changes made elsewhere.
        if (this.mainCourier) {
            this.loadShiftHistory();
        }
        this.loadTempStatus();
    }

    /**
     * Sends {"sahip": firm code, "tel": phone} to kurye_istihdam_oku and gives the result to a
     * CallbackHandler that holds the panel; without a panel nothing is sent.
     */
    public final void loadEmployment() {
        try {
            final LinearLayout employmentLayout = this.employmentLayout;
            if (employmentLayout == null) {
                return;
            }
            final JSONObject jsonObject = new JSONObject();

            // put returns the same object, so withOwner and request are jsonObject itself.
            JSONObject withOwner = jsonObject.put("sahip", this.companyCode);
            JSONObject request = withOwner.put("tel", this.courierPhone);
            ApiClient3.call("kurye_istihdam_oku", request).addSuccessListener(new CallbackHandler(this, employmentLayout, (byte) 15));
        } catch (Throwable thrown) {
            // JSONObject.put declares a checked JSONException; sneakyThrow rethrows it without
            // this method declaring it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Truncates toward zero, e.g. 10 dp at density 2.75 gives 27 px.
     */
    public final int dpToPx(final int dp) {
        return (int) (dp * this.getResources().getDisplayMetrics().density);
    }

    /**
     * Reads firmalar/<code>/<kuryeler or yanKuryeler>/<phone>/mesaiProgrami/gecici once and hands
     * it to a CourierDetailCallback with the status view; nothing is read when that view is
     * absent.
     */
    public final void loadTempStatus() {
        final TextView statusView = (TextView) findViewById(R.id.txtGeciciDurum);
        if (statusView == null) {
            return;
        }
        ArrayList segments = PathSegments.parse("firmalar");
        ArrayList path = CollectionUtils.plus(EmptyList.INSTANCE, segments);
        DbNode root = new DbNode(path, null);
        String branch;
        if (this.mainCourier) {
            branch = "kuryeler";
        }
        else {
            branch = "yanKuryeler";
        }
        final DbNode child = root.child(this.companyCode).child(branch);
        PathUtils.childPath(child, this.courierPhone, "mesaiProgrami", "gecici").readOnce(new CourierDetailCallback(this, statusView, (byte) 0));
    }

    /**
     * Picks the reaction to a failed shift start by the marker found first: MESAI_PROGRAM_YOK in
     * the top message opens a shift-type menu, MESAI_SURE_GEREKLI anywhere in the cause chain
     * opens the overtime dialog, MESAI_ACIK shows the text that follows it, and anything else
     * shows a long toast. Nothing happens while the activity is finishing.
     */
    public final void handleShiftError(final Exception ex) {
        if (!this.isFinishing()) {
            final String message = ex.getMessage();
            String errorText;
            // A null message becomes "" so the marker search below runs on a string.
            if (message == null) {
                errorText = "";
            }
            else {
                errorText = message;
            }
            final int programIndex = StringUtils2.indexOf(errorText, "MESAI_PROGRAM_YOK:", 0, false, 6);
            if (programIndex >= 0) {
                final AlertDialogBuilder alertDialog2Builder = new AlertDialogBuilder(this);
                AlertParams params = (AlertParams) alertDialog2Builder.params;
                params.title = "Mesai ba\u015flat\u0131lamad\u0131";
                // Text after the 18-character marker, without surrounding quotes
                params.message = StringUtils2.removeSurrounding(StringUtils2.trim(errorText.substring(programIndex + 18)).toString(), "\"");
                // The four menu entries offer daily, weekly and monthly shifts and a duration for
                // today; the choice goes to KuryeDetayClickListener2 code 6.
                alertDialog2Builder.setItems((CharSequence[]) new String[]{"G\u00fcnl\u00fck mesai a\u00e7", "Haftal\u0131k mesai a\u00e7", "Ayl\u0131k mesai a\u00e7", "Bug\u00fcn i\u00e7in s\u00fcre girerek a\u00e7"}, new KuryeDetayClickListener2(this, (byte) 6));
                alertDialog2Builder.setNegativeButton("Vazge\u00e7", null);
                alertDialog2Builder.show();
                return;
            }
            // Search the cause chain for a marker carrying the default end time as JSON
            Throwable cause = ex;
            String payload;
            while (true) {
                if (cause == null) {
                    payload = null;
                    break;
                }
                final String causeMessage = cause.getMessage();
                String causeText;
                if (causeMessage == null) {
                    causeText = "";
                }
                else {
                    causeText = causeMessage;
                }
                final int durationIndex = StringUtils2.indexOf(causeText, "MESAI_SURE_GEREKLI:", 0, false, 6);
                if (durationIndex >= 0) {
                    // Skips the 19-character marker and trims, e.g. a cause message ending in
                    // MESAI_SURE_GEREKLI: {"varsayilanBitis":5} leaves {"varsayilanBitis":5}.
                    payload = StringUtils2.trim(causeText.substring(durationIndex + 19)).toString();
                    break;
                }
                // Moves to the next cause; the loop ends with payload null once the chain runs out
                // without a marker.
                cause = cause.getCause();
            }
            final Long defaultEnd;
            if (payload == null) {
                defaultEnd = null;
            }
            else {
                Object parsed;
                try {
                    // A missing "varsayilanBitis" key gives 0, and invalid JSON becomes a Failure
                    // that is replaced with 0 below.
                    parsed = new JSONObject(payload).optLong("varsayilanBitis", 0L);
                }
                catch (final Throwable t) {
                    parsed = new Failure(t);
                }
                Long fallback = 0L;
                defaultEnd = (Long) (parsed instanceof Failure ? fallback : parsed);
            }

            // Once a payload was found this is never null, so a 0 fallback still opens the dialog,
            // which then leaves the end time unset because 0 is in the past.
            if (defaultEnd != null) {
                showOvertimeDialog(defaultEnd.longValue(), false);
                return;
            }
            // Only the MESAI_ACIK text itself is shown, in a dialog with a single OK button.
            final String openShiftMessage = ErrorMessageExtractor.extractMessageAfter("MESAI_ACIK:", ex);
            if (openShiftMessage != null) {
                final AlertDialogBuilder openShiftBuilder = new AlertDialogBuilder(this);
                AlertParams openShiftParams = (AlertParams) openShiftBuilder.params;
                openShiftParams.title = "Mesaiye ba\u015fla";
                openShiftParams.message = openShiftMessage;
                openShiftBuilder.setPositiveButton("Tamam", null);
                openShiftBuilder.show();
                return;
            }
            Toast.makeText(this, ErrorMessages.fromThrowable(ex), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reads the mesaiGecmisi child of firmalar/<code>/kuryeler/<phone> once, using the query built
     * by orderBy and withParam, and gives the result to ResponseHandler2 code 7.
     */
    public final void loadShiftHistory() {
        ArrayList segments = PathSegments.parse("firmalar");
        ArrayList path = CollectionUtils.plus(EmptyList.INSTANCE, segments);
        DbNode root = new DbNode(path, null);
        DbNode couriers = root.child(this.companyCode).child("kuryeler");
        couriers.child(this.courierPhone).child("mesaiGecmisi").orderBy("$key", "alan").withParam(1, "sonN").readOnce(new ResponseHandler2(this, (byte) 7));
    }

    /**
     * Opens a start/end time dialog for overtime; isRequest only changes the title and the
     * positive button text. The start holder begins at the current time, and the positive click
     * goes to an ActionClickListener that gets both holders, isRequest and the dialog.
     */
    public final void showOvertimeDialog(final long endMillis, final boolean isRequest) {
        final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", new Locale("tr"));
        final CounterValue timeHolder = new CounterValue();
        timeHolder.value = System.currentTimeMillis();
        final SerializableHolder endHolder = new SerializableHolder();
        // Example: an endMillis one hour after now is preselected, while 0 or any past time leaves
        // the end unset so the button prompts for it.
        Long endTime = endMillis;
        // An end time that has already passed is not preselected
        if (endMillis <= timeHolder.value) {
            endTime = null;
        }
        endHolder.value = endTime;
        final Button startButton = new Button(this);
        final Button endButton = new Button(this);
        startButton.setOnClickListener(new KuryeDetayClickListener3(timeHolder, endHolder, startButton, timeFormat, endButton, this));
        // Both buttons use the same listener class with the two holders passed in swapped order,
        // plus the same buttons and format so either one can redraw both labels.
        endButton.setOnClickListener(new KuryeDetayClickListener3(endHolder, timeHolder, startButton, timeFormat, endButton, this));
        updateTimeButtons(timeHolder, endHolder, startButton, timeFormat, endButton);
        final LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        // Padding is in raw pixels here, not passed through dpToPx.
        form.setPadding(48, 16, 48, 0);
        form.addView(startButton);
        form.addView(endButton);
        final AlertDialogBuilder alertDialog2Builder = new AlertDialogBuilder(this);
        String title;
        if (isRequest) {
            title = "Ek mesai iste\u011fi";
        }
        else {
            title = "Ek mesai";
        }
        AlertParams params = (AlertParams) alertDialog2Builder.params;
        params.title = title;
        params.view = form;
        String positiveText;
        if (isRequest) {
            positiveText = "Kurye y\u00f6netim firmas\u0131na g\u00f6nder";
        }
        else {
            positiveText = "Ba\u015flat";
        }
        alertDialog2Builder.setPositiveButton(positiveText, null);
        alertDialog2Builder.setNegativeButton("Vazge\u00e7", null);
        final AlertDialog2 dialog = alertDialog2Builder.show();
        // Replaces the positive button's click handling after the dialog is shown
        dialog.alert.positiveButton.setOnClickListener(new ActionClickListener(endHolder, this, isRequest, timeHolder, dialog, (byte) 2));
    }

    /**
     * Main couriers send {"f": firm code, "t": phone digits} to mesai_baslat, with success on the
     * main executor to KuryeDetayCallback code 6 and failure to code 7. Side couriers instead get
     * zorlaMesaiBaslat set to true on their record.
     */
    public final void startShift() {
        try {
            if (this.mainCourier) {
                final JSONObject request = new JSONObject();
                request.put("f", this.companyCode);
                final String courierPhone = this.courierPhone;
                // Only the digits of the phone number are sent
                final StringBuilder digits = new StringBuilder();
                final int length = courierPhone.length();
                for (int i = 0; i < length; i++) {
                    final char c = courierPhone.charAt(i);
                    if (Character.isDigit(c)) {
                        digits.append(c);
                    }
                }
                // Example: a phone stored as "(12) 345-67" is sent as "1234567".
                request.put("t", digits.toString());
                final PendingTask task = ApiClient3.call("mesai_baslat", request);
                task.addSuccessListener(MainExecutor.executor, new KuryeDetayCallback(this, (byte) 6));
                task.addFailureListener(new KuryeDetayCallback(this, (byte) 7));
                return;
            }

            ArrayList segments = PathSegments.parse("firmalar");
            ArrayList path = CollectionUtils.plus(EmptyList.INSTANCE, segments);
            DbNode root = new DbNode(path, null);
            // Reached only when mainCourier is false, so the path ends in
            // yanKuryeler/<phone>/zorlaMesaiBaslat.
            DbNode couriers = root.child(this.companyCode).child(this.mainCourier ? "kuryeler" : "yanKuryeler");
            final PendingTask flagWrite = couriers.child(this.courierPhone).child("zorlaMesaiBaslat").setValue(Boolean.TRUE);

            // Write success goes through a TaskResultCallback that wraps CourierCommandCallback
            // code 0; write failure goes to KuryeDetayCallback code 8.
            flagWrite.addSuccessListener(MainExecutor.executor, new TaskResultCallback(new CourierCommandCallback(this, (byte) 0), (byte) 24));
            flagWrite.addFailureListener(new KuryeDetayCallback(this, (byte) 8));
        } catch (Throwable thrown) {
            // JSONObject.put declares a checked JSONException, and this rethrows it unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T erases to Throwable, so the cast never fails and the original object is thrown; the
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)", and no
        // value is ever returned.
        throw (T) thrown;
    }

}
