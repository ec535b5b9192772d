/*
 * Lets the user edit a courier's weekly working hours, with one row per day holding a start button
 * and an end button. onCreate reads the firm code, courier phone and name from the intent, turning
 * a missing extra into an empty string. It seeds dayHours with 09:00–18:00 for every day, draws
 * the rows through refreshDayRows, wires the two general buttons and the send button, and finally
 * calls loadSchedule to read the stored programme. dayHours is the shared state: refreshDayRows
 * reads it to label the buttons, and each row button's listener carries its day name.
 */
package com.ixnolia.yonetici;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.CollectionUtilsKt;
import unnamed.DbRef;
import unnamed.EmptyListHolder;
import unnamed.FirmRegistry;
import unnamed.DiffUtils;
import unnamed.SaveMesaiClickListener;
import unnamed.ShiftConflictCallback;
import unnamed.ShiftEditClickListener;
import unnamed.TimePickedListener;
import unnamed.Transformer;
import unnamed.ValuePair;

public final class MesaiDuzenleActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public String firmCode;
    public String courierPhone;
    public String kuryeAd;
    public LinearLayout containerGunler;
    public Button btnGenelBaslangic;
    public Button btnGenelBitis;

    /**
     * The order of this list fixes both the insertion order of dayHours and the top-to-bottom
     * order of the rows, Monday first.
     */
    public final List<String> dayNames = CollectionUtilsKt.listOf(new String[]{"Pazartesi", "Salı", "Çarşamba", "Perşembe", "Cuma", "Cumartesi", "Pazar"});
    /**
     * Keyed by day name; each value holds the start text as first and the end text as second, in
     * the same text form as the defaults. LinkedHashMap keeps the entries in dayNames order.
     */
    public final LinkedHashMap<String, ValuePair> dayHours = new LinkedHashMap<>();
    public String defaultStart = "09:00";
    public String defaultEnd = "18:00";
    /** The stored temporary plan ("gecici"), read by loadSchedule and written back on save. */
    public Object temporaryPlan;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mesai_duzenle);

        String firmaKoduRaw = getIntent().getStringExtra("firmaKodu");
        this.firmCode = firmaKoduRaw == null ? "" : firmaKoduRaw;
        String kuryeTelRaw = getIntent().getStringExtra("kuryeTel");
        this.courierPhone = kuryeTelRaw == null ? "" : kuryeTelRaw;
        String kuryeAdRaw = getIntent().getStringExtra("kuryeAd");
        this.kuryeAd = kuryeAdRaw == null ? "" : kuryeAdRaw;

        TextView baslik = findViewById(R.id.txtMesaiDuzenleBaslik);
        // When the istek extra is true, the title gets a suffix and the send button is relabelled
        // further down; the extra is read again there rather than kept in a field.
        String istek = getIntent().getBooleanExtra("istek", false) ? " (aracı kuruma istek)" : "";
        String ad = this.kuryeAd;
        baslik.setText(ad + " - Mesai Programı" + istek);

        View containerView = findViewById(R.id.containerGunler);
        this.containerGunler = (LinearLayout) containerView;

        View genelStartView = findViewById(R.id.btnGenelBaslangic);
        this.btnGenelBaslangic = (Button) genelStartView;

        View genelEndView = findViewById(R.id.btnGenelBitis);
        this.btnGenelBitis = (Button) genelEndView;

        // Every day is seeded with its own ValuePair of defaults before any row is drawn, so
        // refreshDayRows finds an entry for each day on the first pass.
        for (String gun : this.dayNames) {
            ValuePair saatler = new ValuePair(this.defaultStart, this.defaultEnd);
            this.dayHours.put(gun, saatler);
        }

        Button startButton = this.btnGenelBaslangic;
        // If the layout lacks this view, the field is still null. Its name goes to
        // DiffUtils.throwUninitialized, and the throw null after it (a NullPointerException) makes
        // sure onCreate never continues with an unset button.
        if (startButton == null) {
            DiffUtils.throwUninitialized("btnGenelBaslangic");
            throw null;
        }
        // The general start, general end and send buttons share SaveMesaiClickListener and differ
        // only in the byte tags 0, 1 and 2.
        startButton.setOnClickListener(new SaveMesaiClickListener(this, (byte) 0));

        Button endButton = this.btnGenelBitis;
        if (endButton == null) {
            DiffUtils.throwUninitialized("btnGenelBitis");
            throw null;
        }
        endButton.setOnClickListener(new SaveMesaiClickListener(this, (byte) 1));

        // Rows are drawn from the defaults first, and loadSchedule runs last, after every button
        // has its listener.
        refreshDayRows();

        if (getIntent().getBooleanExtra("istek", false)) {
            ((Button) findViewById(R.id.btnKuryeyeBildir)).setText("Kurye Yönetim Firmasına Gönder");
        }

        Button buttonTrigger = (Button) findViewById(R.id.btnKuryeyeBildir);
        buttonTrigger.setOnClickListener(new SaveMesaiClickListener(this, (byte) 2));

        // The initial load passes false; loadSchedule only hands this flag on to
        // ShiftConflictCallback.
        loadSchedule(false);
    }

    /**
     * Rebuilds every row from scratch. removeAllViews comes first, so calling this again after
     * dayHours changes never duplicates rows. Each row's start and end buttons get
     * ShiftEditClickListener with the day name, using tag 0 for start and 1 for end.
     */
    public final void refreshDayRows() {
        LinearLayout days = this.containerGunler;
        if (days == null) {
            DiffUtils.throwUninitialized("containerGunler");
            throw null;
        }
        days.removeAllViews();
        for (String gun : this.dayNames) {
            LinearLayout row = new LinearLayout(this);
            // Each of the three children gets width 0 and weight 1, so they share
            // the row equally.
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setPadding(0, 8, 0, 8);

            TextView dayLabel = new TextView(this);
            dayLabel.setText(gun);
            dayLabel.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
            row.addView(dayLabel);

            ValuePair bilgi = this.dayHours.get(gun);
            // A day missing from dayHours is shown with the defaults, but the map itself is not
            // updated here.
            if (bilgi == null) bilgi = new ValuePair(this.defaultStart, this.defaultEnd);

            Button buttonStart = new Button(this);
            buttonStart.setText((String) bilgi.first);
            buttonStart.setTextSize(12.0f);
            buttonStart.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
            buttonStart.setOnClickListener(new ShiftEditClickListener(this, gun, (byte) 0));
            row.addView(buttonStart);

            Button buttonEnd = new Button(this);
            buttonEnd.setText((String) bilgi.second);
            buttonEnd.setTextSize(12.0f);
            buttonEnd.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
            buttonEnd.setOnClickListener(new ShiftEditClickListener(this, gun, (byte) 1));
            row.addView(buttonEnd);

            // The container field is checked again inside the loop before each addView.
            LinearLayout rowParent = this.containerGunler;
            if (rowParent == null) {
                DiffUtils.throwUninitialized("containerGunler");
                throw null;
            }
            rowParent.addView(row);
        }
    }

    /**
     * Builds the path firmalar/<firmCode>/kuryeler/<courierPhone> and reads its mesaiProgrami
     * child once; the result goes to ShiftConflictCallback together with hafizadaGoster.
     */
    public final void loadSchedule(boolean hafizadaGoster) {
        DbRef aracRef = new DbRef(CollectionUtils.plus(EmptyListHolder.INSTANCE, FirmRegistry.pathSegments("firmalar")), null)
                .child(this.firmCode)
                .child("kuryeler")
                .child(this.courierPhone);

        aracRef.child("mesaiProgrami").readOnce(new ShiftConflictCallback(this, hafizadaGoster));
    }

    /**
     * Opens a 24-hour picker that starts at the current clock time, not at the time already set
     * for the row.
     */
    public final void showTimePicker(Transformer callback) {
        // Calendar.getInstance gives the device's current local time, and its hour (0–23) and
        // minute seed the dialog. The final true selects 24-hour mode, and the chosen time reaches
        // the callback through TimePickedListener with tag 3.
        Calendar takvim = Calendar.getInstance();
        TimePickerDialog saatDialog = new TimePickerDialog(this, new TimePickedListener(callback, (byte) 3), takvim.get(Calendar.HOUR_OF_DAY), takvim.get(Calendar.MINUTE), true);
        saatDialog.show();
    }
}
