/*
 * Shows one courier's weekly shift program for one company, week by week, next to the attendance
 * times recorded for each day. onCreate reads the company code, courier phone and name from the
 * intent, wraps contentLayout in a scroll view, registers a listener on the schedule reference
 * from scheduleRef and calls createSession with the bounds of the shown week. renderWeek rebuilds
 * every view from weekOffset and the shared fields scheduleSnapshot, planEntries and
 * attendanceRecords, with one card per weekday. saveDay writes the whole weekly program back under
 * the same reference with one day changed, and onDestroy passes the stored listener to
 * removeAllListeners.
 */
package com.ixnolia.yonetici;

import android.app.TimePickerDialog;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionClickListener;
import unnamed.ApiClient3;
import unnamed.Attachment;
import unnamed.CollectionUtilsKt;
import unnamed.DataNode;
import unnamed.DiffUtils;
import unnamed.CctUploader;
import unnamed.Executor2;
import unnamed.MainExecutor;
import unnamed.MapFactory;
import unnamed.MessagingCompat;
import unnamed.NumberParser2;
import unnamed.Pair2;
import unnamed.WeeklyShiftCallback;
import unnamed.StringUtils2;
import unnamed.TimePickedListener;
import unnamed.Transformer;
import unnamed.ResponseHandler2;
import unnamed.WeekClickListener;
import unnamed.WeekTitleFormatter;
import unnamed.Task;
import unnamed.EmptyList;
import unnamed.DatabaseReference;

public final class HaftalikMesaiActivity extends BaseActivity {
    public static final int DEFAULT_OFFSET = 0;
    /**
     * Kept from onCreate so that onDestroy can pass the same instance to removeAllListeners; it
     * stays null if onCreate did not reach registration.
     */
    public ResponseHandler2 dataListener;
    /**
     * Week shift applied by weekStartMillis: 0 is the current week, each step of one moves the
     * shown Monday by seven days, and negative values reach back into past weeks.
     */
    public int weekOffset;
    public String companyCode;
    public String courierPhone;
    public String courierName;
    public LinearLayout contentLayout;

    /**
     * Order matters: index 0 must be Monday, because renderWeek adds dayIndex whole days to the
     * Monday from weekStartMillis, and the names double as child keys of the schedule node.
     */
    public final List<String> weekdayNames = CollectionUtilsKt.listOf("Pazartesi", "Salı", "Çarşamba", "Perşembe", "Cuma", "Cumartesi", "Pazar");
    public final TimeZone istanbulZone = TimeZone.getTimeZone("Europe/Istanbul");
    /**
     * Starts as an empty list so that the day loops in renderWeek run zero times before any
     * records are assigned; each record's first and second values are read as check-in and
     * check-out milliseconds and its third as a Boolean.
     */
    public List<Attachment> attendanceRecords = EmptyList.INSTANCE;
    /**
     * Null until a snapshot is assigned, and every reader checks for null and then treats each
     * weekday as having no schedule.
     */
    public DataNode scheduleSnapshot;
    /**
     * Each entry pairs a millisecond timestamp (first) with a "start-end" string (second);
     * renderWeek uses these only for past days.
     */
    public List<Pair2> planEntries = EmptyList.INSTANCE;

    // Parses "HH:mm" into minutes since midnight, or null when it is not of that form
    public static Integer parseMinutes(String time) {
        if (time != null) {
            // Parts that do not parse as integers are dropped rather than failing, so "izin"
            // yields no numbers and returns null, "9" yields one and returns null, while "09:30"
            // gives 9 × 60 + 30 = 570.
            List<String> parts = StringUtils2.split(time, new String[]{":"});
            ArrayList<Integer> numbers = new ArrayList<>();
            for (String part : parts) {
                Integer number = NumberParser2.parseInteger(part);
                if (number != null) {
                    numbers.add(number);
                }
            }
            if (numbers.size() == 2) {
                int hourMinutes = numbers.get(0).intValue() * 60;
                return numbers.get(1).intValue() + hourMinutes;
            }
        }
        return null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras become empty strings, so companyCode and courierPhone are never null
        // after this point and scheduleRef can build its path.
        String codeExtra = getIntent().getStringExtra("firmaKodu");
        String name = "";
        if (codeExtra == null) {
            codeExtra = "";
        }
        this.companyCode = codeExtra;
        String phoneExtra = getIntent().getStringExtra("kuryeTel");
        if (phoneExtra == null) {
            phoneExtra = "";
        }
        this.courierPhone = phoneExtra;
        String nameExtra = getIntent().getStringExtra("kuryeAd");
        if (nameExtra != null) {
            name = nameExtra;
        }
        this.courierName = name;
        // The title uses the name after the empty-string default, so with no name extra it reads "
        // · Mesailer".
        setTitle(name.concat(" · Mesailer"));
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(32, 24, 32, 48);
        content.setBackgroundColor(-723211);
        this.contentLayout = content;
        ScrollView scrollView = new ScrollView(this);
        scrollView.setBackgroundColor(-723211);
        LinearLayout box = this.contentLayout;
        if (box == null) {
            DiffUtils.throwUninitialized("kutu");
            throw null;
        }
        scrollView.addView(box);
        setContentView(scrollView);
        // The listener is added only after companyCode and courierPhone are set, since scheduleRef
        // stops on a null value for either.
        DatabaseReference scheduleQuery = scheduleRef();
        ResponseHandler2 valueListener = new ResponseHandler2(this, (byte) 4);
        scheduleQuery.addValueEventListener(valueListener);
        this.dataListener = valueListener;
        // createSession runs once here with weekOffset still 0, so the first request covers the
        // current week.
        createSession();
    }

    @Override
    public final void onDestroy() {
        // Only a listener stored by onCreate is removed, so an activity destroyed before
        // registration skips the removal.
        ResponseHandler2 valueListener = this.dataListener;
        if (valueListener != null) {
            scheduleRef();
            DatabaseReference.removeAllListeners(valueListener);
        }
        super.onDestroy();
    }

    public final SimpleDateFormat createDateFormat(String pattern) {
        // Every date format shares the Turkish locale and the Istanbul zone, so printed days and
        // times match the day windows that weekStartMillis and renderWeek compute in that zone.
        SimpleDateFormat format = new SimpleDateFormat(pattern, new Locale("tr"));
        format.setTimeZone(this.istanbulZone);
        return format;
    }

    public final void createSession() {
        try {
            long weekStartMillis = weekStartMillis();
            // weekOffset is copied before the asynchronous call, so the callback receives the week
            // that was requested even if the offset changes before the result arrives.
            int offset = this.weekOffset;
            JSONObject body = new JSONObject();
            String code = this.companyCode;
            if (code == null) {
                DiffUtils.throwUninitialized("firmaKodu");
                throw null;
            }
            // bit_ms lies 648000000 ms after bas_ms, that is seven and a half periods of 86400000
            // ms past the shown Monday's midnight.
            JSONObject request = body.put("f", code).put("bas_ms", weekStartMillis).put("bit_ms", weekStartMillis + 648000000L);
            ApiClient3.call("mesai_plani_oturumlari", request).addOnSuccess(new WeeklyShiftCallback(this, offset));
        } catch (JSONException e) {
            // A JSONException from put is rethrown unchecked through sneakyThrow instead of being
            // declared by this method.
            throw sneakyThrow(e);
        }
    }

    public final void showTimePicker(String title, String time, Transformer transformer) {
        // Same splitting as parseMinutes, but a missing hour falls back to 9 and a missing minute
        // to 0, so "izin" or an empty string opens the picker at 09:00 and "14" opens it at 14:00.
        List<String> parts = StringUtils2.split(time, new String[]{":"});
        ArrayList<Integer> numbers = new ArrayList<>();
        for (String part : parts) {
            Integer number = NumberParser2.parseInteger(part);
            if (number != null) {
                numbers.add(number);
            }
        }
        TimePickedListener timePickedListener = new TimePickedListener(transformer, (byte) 1);
        int hour = ((Number) (numbers.size() > 0 ? numbers.get(0) : Integer.valueOf(9))).intValue();
        int minute = ((Number) (1 < numbers.size() ? numbers.get(1) : Integer.valueOf(0))).intValue();
        // The final true opens the dialog in 24-hour mode, matching the "HH:mm" strings stored in
        // the schedule.
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, timePickedListener, hour, minute, true);
        timePickerDialog.setTitle(title);
        timePickerDialog.show();
    }

    public final void saveDay(String day, Pair2 pair) {
        // Insertion order follows weekdayNames, then "gecici", then "kaydedildi", because both
        // maps used for the write are linked maps.
        LinkedHashMap<String, Object> program = new LinkedHashMap<>();
        Iterator<String> dayIt = this.weekdayNames.iterator();
        while (dayIt.hasNext()) {
            String weekday = dayIt.next();
            DataNode schedule = this.scheduleSnapshot;
            String endTime = null;
            String startTime = schedule != null ? (String) schedule.child(weekday).child("baslangic").getValue(String.class) : null;
            DataNode scheduleNode = this.scheduleSnapshot;
            if (scheduleNode != null) {
                endTime = (String) scheduleNode.child(weekday).child("bitis").getValue(String.class);
            }
            // The map is rebuilt from the snapshot. Weekday entries with both a start and an end
            // that are not "izin" are rebuilt, and other weekday entries, such as days off, and
            // "gecici" are copied as they are.
            if (startTime != null && endTime != null && !startTime.equals("izin")) {
                program.put(weekday, MapFactory.linkedMapOf(new Pair2("baslangic", startTime), new Pair2("bitis", endTime)));
            } else if (scheduleNode != null) {
                Object dayValue = scheduleNode.child(weekday).getValue(Object.class);
                if (dayValue != null) {
                    program.put(weekday, dayValue);
                }
            }
        }
        Object temporaryPlan = this.scheduleSnapshot != null ? this.scheduleSnapshot.child("gecici").getValue(Object.class) : null;
        if (temporaryPlan != null) {
            program.put("gecici", temporaryPlan);
        }
        // A null pair deletes the chosen day from the rebuilt program; otherwise the pair's first
        // and second become that day's baslangic and bitis, replacing whatever the snapshot held
        // for it.
        if (pair == null) {
            program.remove(day);
        } else {
            program.put(day, MapFactory.linkedMapOf(new Pair2("baslangic", pair.first), new Pair2("bitis", pair.second)));
        }
        DatabaseReference scheduleReference = scheduleRef();
        Long savedAt = Long.valueOf(System.currentTimeMillis());
        // Both branches write the program plus a "kaydedildi" stamp of the current time, so even
        // an empty program still writes one key.
        Map written = program.isEmpty() ? Collections.singletonMap("kaydedildi", savedAt) : null;
        if (written == null) {
            LinkedHashMap<String, Object> stamped = new LinkedHashMap<>(program);
            stamped.put("kaydedildi", savedAt);
            written = stamped;
        }
        // setValue receives the whole map rather than one child, so every weekday key and "gecici"
        // missing from the snapshot at call time is absent after the write.
        Task saveTask = scheduleReference.setValue(written);
        Executor2 onSaved = new Executor2(this, day, (byte) 20);
        // The success handler is registered with MainExecutor.MAIN, while the error handler is
        // given no executor.
        saveTask.addOnSuccess(MainExecutor.MAIN, new CctUploader(onSaved, (byte) 27));
        saveTask.addErrorListener(new CctUploader(this, (byte) 28));
    }

    public final void renderWeek() {
        LinearLayout box = this.contentLayout;
        if (box == null) {
            DiffUtils.throwUninitialized("kutu");
            throw null;
        }
        // Every call clears the container first, so the title, buttons, day cards and note are
        // rebuilt from scratch for the current weekOffset and fields.
        box.removeAllViews();
        long weekStart = weekStartMillis();
        SimpleDateFormat dayMonthFormat = createDateFormat("dd.MM");
        SimpleDateFormat timeFormat = createDateFormat("HH:mm");
        LinearLayout titleBox = this.contentLayout;
        if (titleBox == null) {
            DiffUtils.throwUninitialized("kutu");
            throw null;
        }
        TextView weekTitle = new TextView(this);
        weekTitle.setText(WeekTitleFormatter.format(weekStart));
        weekTitle.setTextSize(18.0f);
        weekTitle.setTypeface(null, Typeface.BOLD);
        weekTitle.setTextColor(-14800581);
        weekTitle.setPadding(8, 0, 0, 12);
        titleBox.addView(weekTitle);
        LinearLayout navRow = new LinearLayout(this);
        navRow.setOrientation(LinearLayout.HORIZONTAL);
        Button prevButton = new Button(this);
        prevButton.setText("‹ Önceki hafta");
        prevButton.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        // The three WeekClickListener instances differ only in their byte argument (0 here, 1 and
        // 2 below), which selects their action.
        prevButton.setOnClickListener(new WeekClickListener(this, (byte) 0));
        navRow.addView(prevButton);
        Button nextButton = new Button(this);
        nextButton.setText("Sonraki hafta ›");
        nextButton.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        nextButton.setOnClickListener(new WeekClickListener(this, (byte) 1));
        navRow.addView(nextButton);
        LinearLayout navBox = this.contentLayout;
        if (navBox == null) {
            DiffUtils.throwUninitialized("kutu");
            throw null;
        }
        navBox.addView(navRow);
        Locale locale = new Locale("tr");
        Calendar calendar = Calendar.getInstance(this.istanbulZone, locale);
        // Truncating the current time to midnight in Istanbul gives todayMidnight, which is
        // compared with each dayStart below; because both values come from the same zone and
        // midnight truncation, they can be equal only on today's card.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long todayMidnight = calendar.getTimeInMillis();
        DataNode schedule = this.scheduleSnapshot;
        DataNode temporaryPlan = schedule != null ? schedule.child("gecici") : null;
        SimpleDateFormat isoDateFormat = createDateFormat("yyyy-MM-dd");
        Iterator<String> dayIt = this.weekdayNames.iterator();
        int dayIndex = 0;
        while (dayIt.hasNext()) {
            int nextIndex = dayIndex + 1;
            String weekday = dayIt.next();
            // Days are fixed 86400000 ms steps from Monday's midnight, so dayIndex 3 (Perşembe)
            // starts at weekStart + 259200000 and its window ends 86400000 ms later.
            long dayStart = dayIndex * 86400000L + weekStart;
            String isoDate = isoDateFormat.format(new Date(dayStart));
            // todayMidnight is today's local midnight in Istanbul, so today counts as not past and
            // stays editable, while every earlier day is read-only.
            boolean isPast = dayStart < todayMidnight;
            // A temporary plan only covers the days between its "bas" and "bit" dates
            boolean outsideTemporary;
            if (temporaryPlan != null && temporaryPlan.exists()) {
                String temporaryStart = (String) temporaryPlan.child("bas").getValue(String.class);
                if (temporaryStart == null) {
                    temporaryStart = "";
                }
                // The dates are compared as strings, which orders correctly because yyyy-MM-dd
                // puts the year first. A missing "bas" becomes "", which every date is at or
                // after, and a missing "bit" becomes "9999", which any year below 9999 sorts
                // before.
                if (isoDate.compareTo(temporaryStart) >= 0) {
                    String temporaryEnd = (String) temporaryPlan.child("bit").getValue(String.class);
                    if (temporaryEnd == null) {
                        temporaryEnd = "9999";
                    }
                    outsideTemporary = isoDate.compareTo(temporaryEnd) > 0;
                } else {
                    outsideTemporary = true;
                }
            } else {
                outsideTemporary = false;
            }
            // Past days show the plan that was recorded for that day as "start-end"
            List<String> pastRange = null;
            if (isPast) {
                Pair2 planEntry = null;
                // The first plan entry whose timestamp falls in [dayStart, dayStart + 86400000) is
                // used, and any later entries for the same day are ignored.
                for (Pair2 entry : this.planEntries) {
                    long entryTime = ((Number) entry.first).longValue();
                    if (entryTime >= dayStart && entryTime < dayStart + 86400000L) {
                        planEntry = entry;
                        break;
                    }
                }
                if (planEntry != null) {
                    String range = (String) planEntry.second;
                    if (range != null) {
                        // A value such as "09:00-18:00" splits into start "09:00" and end "18:00";
                        // any split that does not give exactly two parts leaves the past day
                        // without a plan.
                        pastRange = StringUtils2.split(range, new String[]{"-"});
                        if (pastRange.size() != 2) {
                            pastRange = null;
                        }
                    }
                }
            }
            String start;
            String end;
            // Past days take their times only from planEntries, and today and later days take them
            // from the weekly schedule. If a temporary plan exists and the day falls outside its
            // dates, the day gets no times and shows "Mesai yok".
            if (isPast) {
                start = pastRange != null ? pastRange.get(0) : null;
                end = pastRange != null ? pastRange.get(1) : null;
            } else if (!outsideTemporary) {
                DataNode scheduleNode = this.scheduleSnapshot;
                start = scheduleNode != null ? (String) scheduleNode.child(weekday).child("baslangic").getValue(String.class) : null;
                DataNode scheduleNode2 = this.scheduleSnapshot;
                end = scheduleNode2 != null ? (String) scheduleNode2.child(weekday).child("bitis").getValue(String.class) : null;
            } else {
                start = null;
                end = null;
            }
            // A day counts as a shift only with both times present and a start other than "izin",
            // so days off fall to the summary fallbacks below.
            boolean hasShift = start != null && end != null && !start.equals("izin");
            LinearLayout dayCard = new LinearLayout(this);
            dayCard.setOrientation(LinearLayout.VERTICAL);
            dayCard.setPadding(32, 20, 32, 20);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(32.0f);
            gradientDrawable.setColor(isPast ? -394501 : -1);
            // Only today's card gets a stroke, and past cards use a different fill colour.
            if (dayStart == todayMidnight) {
                gradientDrawable.setStroke(3, -14800581);
            }
            dayCard.setBackground(gradientDrawable);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = 16;
            dayCard.setLayoutParams(layoutParams);
            String summary;
            if (hasShift) {
                summary = start + " – " + end;
            } else if (isPast) {
                // A past day without a shift still reads "Programsız" when any attendance record
                // starts within its window, and "Kayıt yok" when none does.
                boolean hasRecord = false;
                for (Attachment attendance : this.attendanceRecords) {
                    long recordTime = ((Number) attendance.first).longValue();
                    if (recordTime >= dayStart && recordTime < dayStart + 86400000L) {
                        hasRecord = true;
                        break;
                    }
                }
                summary = hasRecord ? "Programsız" : "Kayıt yok";
            } else {
                summary = "Mesai yok";
            }
            dayCard.addView(buildRow(weekday + "  " + dayMonthFormat.format(new Date(dayStart)), summary, -14800581, hasShift ? -14800581 : -6511697, true));
            ArrayList<Attachment> dayRecords = new ArrayList<>();
            for (Attachment attendance : this.attendanceRecords) {
                // A record belongs to a day by its check-in time alone, so a check-out after
                // midnight still counts toward the day the check-in fell on.
                if (((Number) attendance.first).longValue() >= dayStart && ((Number) attendance.first).longValue() < dayStart + 86400000L) {
                    dayRecords.add(attendance);
                }
            }
            if (!dayRecords.isEmpty()) {
                Iterator<Attachment> inIt = dayRecords.iterator();
                // dayRecords is non-empty here, so these no-such-element branches are never
                // reached.
                if (!inIt.hasNext()) {
                    MessagingCompat.throwNoSuchElement();
                    return;
                }
                // Earliest check-in of the day
                long firstIn = ((Number) inIt.next().first).longValue();
                while (inIt.hasNext()) {
                    long recordIn = ((Number) inIt.next().first).longValue();
                    if (firstIn > recordIn) {
                        firstIn = recordIn;
                    }
                }
                Iterator<Attachment> outIt = dayRecords.iterator();
                if (!outIt.hasNext()) {
                    MessagingCompat.throwNoSuchElement();
                    return;
                }
                // Latest check-out of the day
                long lastOut = ((Number) outIt.next().second).longValue();
                while (outIt.hasNext()) {
                    long recordOut = ((Number) outIt.next().second).longValue();
                    if (lastOut < recordOut) {
                        lastOut = recordOut;
                    }
                }
                // parseMinutes runs only for shift days, so "izin" or missing times leave both
                // planned bounds null and skip the late and overtime checks.
                Integer startMinutes = hasShift ? parseMinutes(start) : null;
                // Planned times are minutes after the day start, e.g. "09:30" gives 570 × 60000 ms
                // past dayStart.
                Long plannedStart = startMinutes != null ? Long.valueOf(startMinutes.intValue() * 60000L + dayStart) : null;
                Integer endMinutes = hasShift ? parseMinutes(end) : null;
                Long plannedEnd = endMinutes != null ? Long.valueOf(endMinutes.intValue() * 60000L + dayStart) : null;
                // A shift ending at or before its start runs past midnight
                if (plannedEnd != null && plannedStart != null && plannedEnd.longValue() <= plannedStart.longValue()) {
                    plannedEnd = Long.valueOf(plannedEnd.longValue() + 86400000L);
                }
                Long lateMinutes = null;
                if (plannedStart != null) {
                    // Integer division truncates toward zero: a check-in at 09:42:30 against a
                    // 09:30 plan gives 750000 / 60000 = 12, shown as "−12 dk". Arriving on time or
                    // early gives zero or less and shows nothing.
                    long minutes = (firstIn - plannedStart.longValue()) / 60000L;
                    if (minutes > 0L) {
                        lateMinutes = minutes;
                    }
                }
                boolean ongoing = false;
                for (Attachment attendance : dayRecords) {
                    // A single record with third set to true marks the whole day as ongoing, which
                    // hides the check-out time and suppresses overtime.
                    if (((Boolean) attendance.third).booleanValue()) {
                        ongoing = true;
                        break;
                    }
                }
                Long overtimeMinutes = null;
                if (!ongoing && plannedEnd != null) {
                    // Overtime is measured from the latest check-out among the day's records,
                    // truncated to whole minutes the same way as lateness.
                    long minutes = (lastOut - plannedEnd.longValue()) / 60000L;
                    if (minutes > 0L) {
                        overtimeMinutes = minutes;
                    }
                }
                StringBuilder sb = new StringBuilder();
                sb.append(timeFormat.format(new Date(firstIn)));
                sb.append(lateMinutes != null ? "  −" + lateMinutes.longValue() + " dk" : "");
                // The value colour changes only when lateness was computed, and the exit row below
                // does the same for overtime.
                dayCard.addView(buildRow("Giriş", sb.toString(), -13156015, lateMinutes != null ? -2349530 : -13156015, false));
                String exitText;
                if (ongoing) {
                    exitText = "sürüyor";
                } else {
                    exitText = timeFormat.format(new Date(lastOut)) + (overtimeMinutes != null ? "  +" + overtimeMinutes.longValue() + " dk mesai" : "");
                }
                dayCard.addView(buildRow("Çıkış", exitText, -13156015, overtimeMinutes != null ? -15293622 : -13156015, false));
            } else if (isPast && hasShift) {
                TextView noRecordText = new TextView(this);
                noRecordText.setText("Bu firmada giriş kaydı yok");
                noRecordText.setTextSize(13.0f);
                noRecordText.setTextColor(-6511697);
                noRecordText.setPadding(0, 8, 0, 0);
                dayCard.addView(noRecordText);
            }
            // Only today and upcoming days can be edited
            if (!isPast) {
                TextView editHint = new TextView(this);
                editHint.setText(hasShift ? "Değiştir ›" : "Mesai yaz ›");
                editHint.setTextSize(13.0f);
                editHint.setTextColor(-14856488);
                editHint.setPadding(0, 10, 0, 0);
                dayCard.addView(editHint);
                // The listener gets the weekday name, whether a shift exists and the current start
                // and end, which may be null.
                dayCard.setOnClickListener(new ActionClickListener(this, weekday, hasShift, start, end, (byte) 0));
            }
            LinearLayout listBox = this.contentLayout;
            if (listBox == null) {
                DiffUtils.throwUninitialized("kutu");
                throw null;
            }
            listBox.addView(dayCard);
            dayIndex = nextIndex;
        }
        LinearLayout noteBox = this.contentLayout;
        if (noteBox == null) {
            DiffUtils.throwUninitialized("kutu");
            throw null;
        }
        TextView noteText = new TextView(this);
        // The note explains that changing a day changes that weekday in every week, matching
        // saveDay's write of a single weekly program, and that check-in and check-out come only
        // from this company's records.
        noteText.setText("Plan haftalık programdır: bir günü değiştirmek her haftanın o gününü değiştirir ve mesai planına yansır. Geçmiş günler değiştirilemez; giriş / çıkış yalnız bu firmadaki kayıtlardan.");
        noteText.setTextSize(12.0f);
        noteText.setTextColor(-6511697);
        noteText.setPadding(8, 8, 8, 16);
        noteBox.addView(noteText);
        LinearLayout buttonBox = this.contentLayout;
        if (buttonBox == null) {
            DiffUtils.throwUninitialized("kutu");
            throw null;
        }
        Button editWeekButton = new Button(this);
        editWeekButton.setText("Bütün haftayı düzenle");
        editWeekButton.setOnClickListener(new WeekClickListener(this, (byte) 2));
        buttonBox.addView(editWeekButton);
        // Kuryenin son oturumları ve özeti, aynı firma/kurye bilgisiyle
        Button historyButton = new Button(this);
        historyButton.setText("Mesai geçmişi");
        // The three intent extras use the same keys that onCreate reads, so the history screen
        // gets the same company, courier phone and name as this one.
        historyButton.setOnClickListener(v -> startActivity(new android.content.Intent(this, MesaiGecmisiActivity.class)
                .putExtra("firmaKodu", this.companyCode).putExtra("kuryeTel", this.courierPhone).putExtra("kuryeAd", this.courierName)));
        buttonBox.addView(historyButton);
    }

    public final DatabaseReference scheduleRef() {
        // Resolves firmalar/<companyCode>/kuryeler/<courierPhone>/mesaiProgrami, the node that
        // onCreate listens to and saveDay writes.
        DatabaseReference referenceChild = new DatabaseReference(EmptyList.INSTANCE, null).child("firmalar");
        String code = this.companyCode;
        if (code == null) {
            DiffUtils.throwUninitialized("firmaKodu");
            throw null;
        }
        DatabaseReference couriersChild = referenceChild.child(code).child("kuryeler");
        String phone = this.courierPhone;
        if (phone == null) {
            DiffUtils.throwUninitialized("kuryeTel");
            throw null;
        }
        return couriersChild.child(phone).child("mesaiProgrami");
    }

    // Midnight of this week's Monday, shifted by weekOffset weeks
    public final long weekStartMillis() {
        Locale locale = new Locale("tr");
        Calendar calendar = Calendar.getInstance(this.istanbulZone, locale);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // DAY_OF_WEEK is 1 for Sunday through 7 for Saturday, so (d + 5) % 7 counts days since
        // Monday: Monday 2 gives 0, Wednesday 4 gives 2, Sunday 1 gives 6. On a Wednesday with
        // weekOffset −1, the calendar moves −7 − 2 = −9 days to the previous Monday.
        calendar.add(Calendar.DAY_OF_YEAR, (this.weekOffset * 7) + (-((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7)));
        return calendar.getTimeInMillis();
    }

    /**
     * The first text takes the remaining width through its weight. When header is set, the row is a
     * bold header with no top padding.
     */
    public final LinearLayout buildRow(String label, String value, int labelColor, int valueColor, boolean header) {
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(0, header ? 0 : 10, 0, 0);
        TextView labelView = new TextView(this);
        labelView.setText(label);
        labelView.setTextSize(header ? 16.0f : 15.0f);
        labelView.setTextColor(labelColor);
        if (header) {
            labelView.setTypeface(null, Typeface.BOLD);
        }
        // The value view gets no weight, so it keeps its text width at the right end while the
        // label takes the rest of the row.
        labelView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        row.addView(labelView);
        TextView valueView = new TextView(this);
        valueView.setText(value);
        valueView.setTextSize(header ? 16.0f : 15.0f);
        valueView.setTextColor(valueColor);
        if (header) {
            valueView.setTypeface(null, Typeface.BOLD);
        }
        row.addView(valueView);
        return row;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original exception is thrown unchanged. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(e)" so the
        // compiler sees the branch end.
        throw (T) thrown;
    }
}
