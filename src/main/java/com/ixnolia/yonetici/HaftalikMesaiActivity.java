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
    public ResponseHandler2 dataListener;
    public int weekOffset;
    public String companyCode;
    public String courierPhone;
    public String courierName;
    public LinearLayout contentLayout;

    public final List<String> weekdayNames = CollectionUtilsKt.listOf("Pazartesi", "Salı", "Çarşamba", "Perşembe", "Cuma", "Cumartesi", "Pazar");
    public final TimeZone istanbulZone = TimeZone.getTimeZone("Europe/Istanbul");
    public List<Attachment> attendanceRecords = EmptyList.INSTANCE;
    public DataNode scheduleSnapshot;
    public List<Pair2> planEntries = EmptyList.INSTANCE;

    // Parses "HH:mm" into minutes since midnight, or null when it is not of that form
    public static Integer parseMinutes(String str) {
        if (str != null) {
            List<String> lG = StringUtils2.split(str, new String[]{":"});
            ArrayList<Integer> arrayList = new ArrayList<>();
            for (String obj : lG) {
                Integer integerOrNull = NumberParser2.parseInteger(obj);
                if (integerOrNull != null) {
                    arrayList.add(integerOrNull);
                }
            }
            // Parts that are not numbers are dropped before the count, so "9:x" gives null. The
            // range of the values is not checked, so "25:99" still gives 1599.
            if (arrayList.size() == 2) {
                int hourMinutes = arrayList.get(0).intValue() * 60;
                return arrayList.get(1).intValue() + hourMinutes;
            }
        }
        return null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String stringExtra2 = getIntent().getStringExtra("firmaKodu");
        String str = "";
        if (stringExtra2 == null) {
            stringExtra2 = "";
        }
        this.companyCode = stringExtra2;
        String stringExtra3 = getIntent().getStringExtra("kuryeTel");
        if (stringExtra3 == null) {
            stringExtra3 = "";
        }
        this.courierPhone = stringExtra3;
        String stringExtra4 = getIntent().getStringExtra("kuryeAd");
        if (stringExtra4 != null) {
            str = stringExtra4;
        }
        this.courierName = str;
        setTitle(str.concat(" · Mesailer"));
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(32, 24, 32, 48);
        linearLayout.setBackgroundColor(-723211);
        this.contentLayout = linearLayout;
        ScrollView scrollView = new ScrollView(this);
        scrollView.setBackgroundColor(-723211);
        LinearLayout linearLayout2 = this.contentLayout;
        if (linearLayout2 == null) {
            DiffUtils.throwUninitialized("kutu");
            throw null;
        }
        scrollView.addView(linearLayout2);
        setContentView(scrollView);
        DatabaseReference scheduleQuery = scheduleRef();
        ResponseHandler2 valueListener = new ResponseHandler2(this, (byte) 4);
        scheduleQuery.addValueEventListener(valueListener);
        this.dataListener = valueListener;
        createSession();
    }

    @Override
    public final void onDestroy() {
        // The listener is removed only if onCreate got as far as attaching it.
        ResponseHandler2 valueListener = this.dataListener;
        if (valueListener != null) {
            scheduleRef();
            DatabaseReference.removeAllListeners(valueListener);
        }
        super.onDestroy();
    }

    /**
     * Every formatter is pinned to Istanbul time, so the dates and times match the day bounds
     * computed in that zone whatever the device zone is.
     */
    public final SimpleDateFormat createDateFormat(String str) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(str, new Locale("tr"));
        simpleDateFormat.setTimeZone(this.istanbulZone);
        return simpleDateFormat;
    }

    public final void createSession() {
        try {
            long weekStartMillis = weekStartMillis();
            int i = this.weekOffset;
            JSONObject jSONObject = new JSONObject();
            String str = this.companyCode;
            if (str == null) {
                DiffUtils.throwUninitialized("firmaKodu");
                throw null;
            }
            // The range runs from Monday midnight for 648000000 ms, which is 7.5 days, so it
            // reaches past the week's end by half a day, e.g. sessions that start on Sunday
            // evening and run past midnight still fall inside it.
            JSONObject request = jSONObject.put("f", str).put("bas_ms", weekStartMillis).put("bit_ms", weekStartMillis + 648000000L);
            // The captured weekOffset is handed to the callback so a reply for a week the user has
            // already navigated away from can be told apart from the current one.
            ApiClient3.call("mesai_plani_oturumlari", request).addOnSuccess(new WeeklyShiftCallback(this, i));
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    public final void showTimePicker(String str, String str2, Transformer transformer) {
        List<String> lG = StringUtils2.split(str2, new String[]{":"});
        ArrayList<Integer> arrayList = new ArrayList<>();
        for (String obj : lG) {
            Integer integerOrNull = NumberParser2.parseInteger(obj);
            if (integerOrNull != null) {
                arrayList.add(integerOrNull);
            }
        }
        TimePickedListener timePickedListener = new TimePickedListener(transformer, (byte) 1);
        // When the time cannot be parsed, the picker opens at 09:00. When only the hour is
        // present, the minutes default to 0.
        int iIntValue = ((Number) (arrayList.size() > 0 ? arrayList.get(0) : Integer.valueOf(9))).intValue();
        int iIntValue2 = ((Number) (1 < arrayList.size() ? arrayList.get(1) : Integer.valueOf(0))).intValue();
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, timePickedListener, iIntValue, iIntValue2, true);
        timePickerDialog.setTitle(str);
        timePickerDialog.show();
    }

    public final void saveDay(String str, Pair2 pair) {
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        Iterator<String> it = this.weekdayNames.iterator();
        while (it.hasNext()) {
            String str2 = it.next();
            DataNode dataNode = this.scheduleSnapshot;
            String str3 = null;
            String strE = dataNode != null ? (String) dataNode.child(str2).child("baslangic").getValue(String.class) : null;
            DataNode dataNode2 = this.scheduleSnapshot;
            if (dataNode2 != null) {
                str3 = (String) dataNode2.child(str2).child("bitis").getValue(String.class);
            }
            // The map is rebuilt from the snapshot. Weekday entries with both a start and an end
            // that are not "izin" are rebuilt, and other weekday entries, such as days off, and
            // "gecici" are copied as they are.
            if (strE != null && str3 != null && !strE.equals("izin")) {
                linkedHashMap.put(str2, MapFactory.linkedMapOf(new Pair2("baslangic", strE), new Pair2("bitis", str3)));
            } else if (dataNode2 != null) {
                Object dayValue = dataNode2.child(str2).getValue(Object.class);
                if (dayValue != null) {
                    linkedHashMap.put(str2, dayValue);
                }
            }
        }
        Object temporaryPlan = this.scheduleSnapshot != null ? this.scheduleSnapshot.child("gecici").getValue(Object.class) : null;
        if (temporaryPlan != null) {
            linkedHashMap.put("gecici", temporaryPlan);
        }
        // A null pair clears that day from the weekly program, and a non-null one sets its start
        // and end.
        if (pair == null) {
            linkedHashMap.remove(str);
        } else {
            linkedHashMap.put(str, MapFactory.linkedMapOf(new Pair2("baslangic", pair.first), new Pair2("bitis", pair.second)));
        }
        DatabaseReference scheduleReference = scheduleRef();
        Long lValueOf = Long.valueOf(System.currentTimeMillis());
        // "kaydedildi" is always added as a save timestamp, so the write is never empty even when
        // every day has been cleared.
        Map mapC = linkedHashMap.isEmpty() ? Collections.singletonMap("kaydedildi", lValueOf) : null;
        if (mapC == null) {
            LinkedHashMap<String, Object> linkedHashMap2 = new LinkedHashMap<>(linkedHashMap);
            linkedHashMap2.put("kaydedildi", lValueOf);
            mapC = linkedHashMap2;
        }
        // The map written here replaces the whole mesaiProgrami node.
        Task taskValue = scheduleReference.setValue(mapC);
        Executor2 executor2 = new Executor2(this, str, (byte) 20);
        taskValue.f(MainExecutor.MAIN, new CctUploader(executor2, (byte) 27));
        taskValue.c(new CctUploader(this, (byte) 28));
    }

    public final void renderWeek() {
        LinearLayout linearLayout = this.contentLayout;
        if (linearLayout == null) {
            DiffUtils.throwUninitialized("kutu");
            throw null;
        }
        linearLayout.removeAllViews();
        long jWeekStartMillis = weekStartMillis();
        SimpleDateFormat simpleDateFormatCreateDateFormat = createDateFormat("dd.MM");
        SimpleDateFormat simpleDateFormatCreateDateFormat2 = createDateFormat("HH:mm");
        LinearLayout linearLayout2 = this.contentLayout;
        if (linearLayout2 == null) {
            DiffUtils.throwUninitialized("kutu");
            throw null;
        }
        TextView textView = new TextView(this);
        textView.setText(WeekTitleFormatter.format(jWeekStartMillis));
        textView.setTextSize(18.0f);
        textView.setTypeface(null, Typeface.BOLD);
        textView.setTextColor(-14800581);
        textView.setPadding(8, 0, 0, 12);
        linearLayout2.addView(textView);
        LinearLayout linearLayout3 = new LinearLayout(this);
        linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
        Button button = new Button(this);
        button.setText("‹ Önceki hafta");
        button.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
        button.setOnClickListener(new WeekClickListener(this, (byte) 0));
        linearLayout3.addView(button);
        Button button2 = new Button(this);
        button2.setText("Sonraki hafta ›");
        button2.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
        button2.setOnClickListener(new WeekClickListener(this, (byte) 1));
        linearLayout3.addView(button2);
        LinearLayout linearLayout4 = this.contentLayout;
        if (linearLayout4 == null) {
            DiffUtils.throwUninitialized("kutu");
            throw null;
        }
        linearLayout4.addView(linearLayout3);
        System.currentTimeMillis();
        Locale locale = new Locale("tr");
        Calendar calendar = Calendar.getInstance(this.istanbulZone, locale);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        long timeInMillis = calendar.getTimeInMillis();
        DataNode dataNodeA = this.scheduleSnapshot;
        DataNode dataNodeA2 = dataNodeA != null ? dataNodeA.child("gecici") : null;
        SimpleDateFormat simpleDateFormatCreateDateFormat3 = createDateFormat("yyyy-MM-dd");
        Iterator<String> it = this.weekdayNames.iterator();
        int i = 0;
        while (it.hasNext()) {
            int i2 = i + 1;
            String str4 = it.next();
            // Each day's start is taken as a fixed 86400000 ms step from Monday midnight, so on a
            // week with a daylight-saving change the step is an hour off from the local midnight.
            long j2 = i * 86400000L + jWeekStartMillis;
            String strFormat = simpleDateFormatCreateDateFormat3.format(new Date(j2));
            // timeInMillis is today's local midnight in Istanbul, so today counts as not past and
            // stays editable, while every earlier day is read-only.
            boolean isPast = j2 < timeInMillis;
            // A temporary plan only covers the days between its "bas" and "bit" dates
            boolean outsideTemporary;
            if (dataNodeA2 != null && dataNodeA2.exists()) {
                String str5 = (String) dataNodeA2.child("bas").getValue(String.class);
                if (str5 == null) {
                    str5 = "";
                }
                // Dates are compared as "yyyy-MM-dd" strings, which sort the same as the dates. A
                // missing "bas" becomes "" and so never excludes a day. A missing "bit" becomes
                // "9999", which sorts after any such date, so the plan has no end.
                if (strFormat.compareTo(str5) >= 0) {
                    String str6 = (String) dataNodeA2.child("bit").getValue(String.class);
                    if (str6 == null) {
                        // If a temporary plan exists and the day falls outside its range, the day
                        // shows no plan at all rather than the weekly one.
                        str6 = "9999";
                    }
                    outsideTemporary = strFormat.compareTo(str6) > 0;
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
                for (Pair2 entry : this.planEntries) {
                    long entryTime = ((Number) entry.first).longValue();
                    // Only the first plan entry whose time falls inside the day is used, and a
                    // range that does not split into exactly two parts on "-" is ignored.
                    if (entryTime >= j2 && entryTime < j2 + 86400000L) {
                        planEntry = entry;
                        break;
                    }
                }
                if (planEntry != null) {
                    String range = (String) planEntry.second;
                    if (range != null) {
                        pastRange = StringUtils2.split(range, new String[]{"-"});
                        if (pastRange.size() != 2) {
                            pastRange = null;
                        }
                    }
                }
            }
            String start;
            String end;
            if (isPast) {
                start = pastRange != null ? pastRange.get(0) : null;
                end = pastRange != null ? pastRange.get(1) : null;
            } else if (!outsideTemporary) {
                DataNode dataNode = this.scheduleSnapshot;
                start = dataNode != null ? (String) dataNode.child(str4).child("baslangic").getValue(String.class) : null;
                DataNode dataNode2 = this.scheduleSnapshot;
                end = dataNode2 != null ? (String) dataNode2.child(str4).child("bitis").getValue(String.class) : null;
            } else {
                start = null;
                end = null;
            }
            // "izin" as a start value marks a day off, and such a day is shown as having no shift.
            boolean hasShift = start != null && end != null && !start.equals("izin");
            LinearLayout linearLayoutBuildRow = new LinearLayout(this);
            linearLayoutBuildRow.setOrientation(LinearLayout.VERTICAL);
            linearLayoutBuildRow.setPadding(32, 20, 32, 20);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(32.0f);
            gradientDrawable.setColor(isPast ? -394501 : -1);
            // The outline marks today. It only matches when the day start computed from Monday
            // equals today's midnight.
            if (j2 == timeInMillis) {
                gradientDrawable.setStroke(3, -14800581);
            }
            linearLayoutBuildRow.setBackground(gradientDrawable);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            layoutParams.bottomMargin = 16;
            linearLayoutBuildRow.setLayoutParams(layoutParams);
            String str3;
            if (hasShift) {
                str3 = start + " – " + end;
            } else if (isPast) {
                boolean hasRecord = false;
                for (Attachment attachment : this.attendanceRecords) {
                    long recordTime = ((Number) attachment.first).longValue();
                    if (recordTime >= j2 && recordTime < j2 + 86400000L) {
                        hasRecord = true;
                        break;
                    }
                }
                // On a past day with no plan, "Programsız" means there were check-ins without a
                // schedule, while "Kayıt yok" means there were none.
                str3 = hasRecord ? "Programsız" : "Kayıt yok";
            } else {
                str3 = "Mesai yok";
            }
            linearLayoutBuildRow.addView(buildRow(str4 + "  " + simpleDateFormatCreateDateFormat.format(new Date(j2)), str3, -14800581, hasShift ? -14800581 : -6511697, true));
            ArrayList<Attachment> arrayList = new ArrayList<>();
            for (Attachment attachment3 : this.attendanceRecords) {
                if (((Number) attachment3.first).longValue() >= j2 && ((Number) attachment3.first).longValue() < j2 + 86400000L) {
                    arrayList.add(attachment3);
                }
            }
            if (!arrayList.isEmpty()) {
                Iterator<Attachment> it3 = arrayList.iterator();
                // arrayList is non-empty here, so these no-such-element branches are never
                // reached.
                if (!it3.hasNext()) {
                    MessagingCompat.throwNoSuchElement();
                    return;
                }
                // Earliest check-in of the day
                long firstIn = ((Number) it3.next().first).longValue();
                while (it3.hasNext()) {
                    long recordIn = ((Number) it3.next().first).longValue();
                    if (firstIn > recordIn) {
                        firstIn = recordIn;
                    }
                }
                Iterator<Attachment> it4 = arrayList.iterator();
                if (!it4.hasNext()) {
                    MessagingCompat.throwNoSuchElement();
                    return;
                }
                // Latest check-out of the day
                long lastOut = ((Number) it4.next().second).longValue();
                while (it4.hasNext()) {
                    long recordOut = ((Number) it4.next().second).longValue();
                    if (lastOut < recordOut) {
                        lastOut = recordOut;
                    }
                }
                Integer numberParseMinutes = hasShift ? parseMinutes(start) : null;
                // Planned times are minutes after the day start, e.g. "09:30" gives 570 × 60000 ms
                // past j2.
                Long plannedStart = numberParseMinutes != null ? Long.valueOf(numberParseMinutes.intValue() * 60000L + j2) : null;
                Integer numberParseMinutes2 = hasShift ? parseMinutes(end) : null;
                Long plannedEnd = numberParseMinutes2 != null ? Long.valueOf(numberParseMinutes2.intValue() * 60000L + j2) : null;
                // A shift ending at or before its start runs past midnight
                if (plannedEnd != null && plannedStart != null && plannedEnd.longValue() <= plannedStart.longValue()) {
                    // For example, 22:00–06:00 gives an end of 360 minutes, which is not after
                    // 1320, so the end is moved to 06:00 of the next day.
                    plannedEnd = Long.valueOf(plannedEnd.longValue() + 86400000L);
                }
                Long lateMinutes = null;
                if (plannedStart != null) {
                    // Lateness is floored to whole minutes and only shown when it is positive.
                    // Arriving early produces no entry.
                    long minutes = (firstIn - plannedStart.longValue()) / 60000L;
                    if (minutes > 0L) {
                        lateMinutes = minutes;
                    }
                }
                boolean ongoing = false;
                for (Attachment attachment4 : arrayList) {
                    if (((Boolean) attachment4.third).booleanValue()) {
                        ongoing = true;
                        break;
                    }
                }
                Long overtimeMinutes = null;
                // Overtime is not computed while any record of the day is still open, because
                // lastOut is not yet final then.
                if (!ongoing && plannedEnd != null) {
                    long minutes = (lastOut - plannedEnd.longValue()) / 60000L;
                    if (minutes > 0L) {
                        overtimeMinutes = minutes;
                    }
                }
                StringBuilder sb = new StringBuilder();
                sb.append(simpleDateFormatCreateDateFormat2.format(new Date(firstIn)));
                sb.append(lateMinutes != null ? "  −" + lateMinutes.longValue() + " dk" : "");
                linearLayoutBuildRow.addView(buildRow("Giriş", sb.toString(), -13156015, lateMinutes != null ? -2349530 : -13156015, false));
                String exitText;
                if (ongoing) {
                    exitText = "sürüyor";
                } else {
                    exitText = simpleDateFormatCreateDateFormat2.format(new Date(lastOut)) + (overtimeMinutes != null ? "  +" + overtimeMinutes.longValue() + " dk mesai" : "");
                }
                linearLayoutBuildRow.addView(buildRow("Çıkış", exitText, -13156015, overtimeMinutes != null ? -15293622 : -13156015, false));
            } else if (isPast && hasShift) {
                TextView textView2 = new TextView(this);
                textView2.setText("Bu firmada giriş kaydı yok");
                textView2.setTextSize(13.0f);
                textView2.setTextColor(-6511697);
                textView2.setPadding(0, 8, 0, 0);
                linearLayoutBuildRow.addView(textView2);
            }
            // Only today and upcoming days can be edited
            if (!isPast) {
                TextView textView3 = new TextView(this);
                textView3.setText(hasShift ? "Değiştir ›" : "Mesai yaz ›");
                textView3.setTextSize(13.0f);
                textView3.setTextColor(-14856488);
                textView3.setPadding(0, 10, 0, 0);
                linearLayoutBuildRow.addView(textView3);
                linearLayoutBuildRow.setOnClickListener(new ActionClickListener(this, str4, hasShift, start, end, (byte) 0));
            }
            LinearLayout linearLayout6 = this.contentLayout;
            if (linearLayout6 == null) {
                DiffUtils.throwUninitialized("kutu");
                throw null;
            }
            linearLayout6.addView(linearLayoutBuildRow);
            i = i2;
        }
        LinearLayout linearLayout7 = this.contentLayout;
        if (linearLayout7 == null) {
            DiffUtils.throwUninitialized("kutu");
            throw null;
        }
        TextView textView4 = new TextView(this);
        textView4.setText("Plan haftalık programdır: bir günü değiştirmek her haftanın o gününü değiştirir ve mesai planına yansır. Geçmiş günler değiştirilemez; giriş / çıkış yalnız bu firmadaki kayıtlardan.");
        textView4.setTextSize(12.0f);
        textView4.setTextColor(-6511697);
        textView4.setPadding(8, 8, 8, 16);
        linearLayout7.addView(textView4);
        LinearLayout linearLayout8 = this.contentLayout;
        if (linearLayout8 == null) {
            DiffUtils.throwUninitialized("kutu");
            throw null;
        }
        Button button3 = new Button(this);
        button3.setText("Bütün haftayı düzenle");
        button3.setOnClickListener(new WeekClickListener(this, (byte) 2));
        linearLayout8.addView(button3);
        // Kuryenin son oturumları ve özeti, aynı firma/kurye bilgisiyle
        Button button4 = new Button(this);
        button4.setText("Mesai geçmişi");
        button4.setOnClickListener(v -> startActivity(new android.content.Intent(this, MesaiGecmisiActivity.class)
                .putExtra("firmaKodu", this.companyCode).putExtra("kuryeTel", this.courierPhone).putExtra("kuryeAd", this.courierName)));
        linearLayout8.addView(button4);
    }

    /**
     * The path is firmalar/<company code>/kuryeler/<courier phone>/mesaiProgrami. The same path is
     * used to listen, to stop listening and to save.
     */
    public final DatabaseReference scheduleRef() {
        DatabaseReference referenceChild = new DatabaseReference(EmptyList.INSTANCE, null).child("firmalar");
        String str = this.companyCode;
        if (str == null) {
            DiffUtils.throwUninitialized("firmaKodu");
            throw null;
        }
        DatabaseReference couriersChild = referenceChild.child(str).child("kuryeler");
        String str2 = this.courierPhone;
        if (str2 == null) {
            DiffUtils.throwUninitialized("kuryeTel");
            throw null;
        }
        return couriersChild.child(str2).child("mesaiProgrami");
    }

    // Midnight of this week's Monday, shifted by weekOffset weeks
    public final long weekStartMillis() {
        Locale locale = new Locale("tr");
        Calendar calendar = Calendar.getInstance(this.istanbulZone, locale);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        // Calendar.DAY_OF_WEEK runs Sunday=1 to Saturday=7, so (dow+5)%7 is days since Monday:
        // Monday gives 0, Sunday gives 5 and then +5 = 12 % 7 = 5... Sunday (1) gives 6, Saturday
        // (7) gives 5. Subtracting that lands on Monday, then weekOffset*7 moves whole weeks, e.g.
        // offset -1 is the previous Monday.
        calendar.add(6, (this.weekOffset * 7) + (-((calendar.get(7) + 5) % 7)));
        return calendar.getTimeInMillis();
    }

    /**
     * The first text takes the remaining width through its weight. When z is set, the row is a
     * bold header with no top padding.
     */
    public final LinearLayout buildRow(String str, String str2, int i, int i2, boolean z) {
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setPadding(0, z ? 0 : 10, 0, 0);
        TextView textView = new TextView(this);
        textView.setText(str);
        textView.setTextSize(z ? 16.0f : 15.0f);
        textView.setTextColor(i);
        if (z) {
            textView.setTypeface(null, Typeface.BOLD);
        }
        textView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
        linearLayout.addView(textView);
        TextView textView2 = new TextView(this);
        textView2.setText(str2);
        textView2.setTextSize(z ? 16.0f : 15.0f);
        textView2.setTextColor(i2);
        if (z) {
            textView2.setTypeface(null, Typeface.BOLD);
        }
        linearLayout.addView(textView2);
        return linearLayout;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
