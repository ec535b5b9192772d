package com.ixnolia.yonetici;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionTask7;
import unnamed.ActivityTaskRunnable;
import unnamed.ActivityUpdateRunnable;
import unnamed.ApiClient3;
import unnamed.Attachment;
import unnamed.CallbackDispatcher;
import unnamed.CctUploader;
import unnamed.ChangeCollector;
import unnamed.ConflictCallback;
import unnamed.DataNode;
import unnamed.DatabaseReference;
import unnamed.DateFormats;
import unnamed.DialogHandle;
import unnamed.EmptyList;
import unnamed.FieldType;
import unnamed.MesaiDialogTask;
import unnamed.MesaiPlanCallback;
import unnamed.MesaiPlaniAction;
import unnamed.Pair2;
import unnamed.PlanSnapshot;
import unnamed.PlanSettingsCallback;
import unnamed.ProductActionCallback;
import unnamed.ResultCallback4;
import unnamed.ScheduleRange;
import unnamed.ScreenCallback;
import unnamed.ShiftDefinition;
import unnamed.ShiftEntry;
import unnamed.ShiftPlanCallback;
import unnamed.ShiftPlanHandler;
import unnamed.ShiftPlanLoader;
import unnamed.ShiftPlanTask;
import unnamed.ShiftRequestAction;
import unnamed.ShiftSchedule;
import unnamed.ShiftTypeAction;
import unnamed.SummaryCallback;
import unnamed.TableSelectionAction;
import unnamed.TimePickerClickListener3;
import unnamed.Transformer;

/** Mesai planı: bölümün çalışanlarının haftalık saatleri, vardiya pencereleri ve kurye dönüşümü. */
public class MesaiPlaniActivity extends BaseActivity {
    public static int initialOffset;
    public static final int ZERO = 0;

    public List dayNames = Arrays.asList("Pazartesi", "Salı", "Çarşamba", "Perşembe", "Cuma", "Cumartesi", "Pazar");
    public String currentScope = "kurye";
    public Map scopeLabels = new LinkedHashMap();
    public List staff = EmptyList.INSTANCE;
    public Map staffSchedules = new LinkedHashMap();
    public Map staffRecords = new LinkedHashMap();
    // kurye -> kayıtlı süreli çalışması (mesaiProgrami/gecici): program yazılırken korunur
    public Map temporaryPlans = new LinkedHashMap();
    public Map weeklyPlans = new LinkedHashMap();
    public List vehicleCouriers;
    public String selectedStaffId;
    public String selectedId;
    // personId -> {gün: Pair2(bas, bit)}: gönderilmemiş değişiklikler
    public LinkedHashMap pendingEdits = new LinkedHashMap();
    public Map weeklyCache = new LinkedHashMap();
    public Map groupOverrides = new LinkedHashMap();
    public boolean submitting;
    public boolean saving;
    public boolean loaded;
    public boolean suggestionsExpanded;
    public boolean returnShiftExpanded;
    public Map demandRules;
    public Map companyRates;
    public int weekOffset;
    public List orders = EmptyList.INSTANCE;
    public String scheduleMode = "haftalik";
    public String dayPattern = "duzenli";
    public Integer weeklyShiftHours;
    public Integer dailyShiftHours;
    public int openMinute = 9 * 60;
    public int closeMinute = 22 * 60;
    // seçilip kaydedilmemiş açılış/kapanış: gelen yanıtların yeniden çizimi onu silmez
    public ChangeCollector openPick, closePick;
    // vardiya pencereleri ve kuryelerin dönüşüm başlangıçları
    public ArrayList shiftWindows = new ArrayList();
    public ShiftDefinition nightShift = new ShiftDefinition("Gece", "00:00", "08:00", "23:30", "00:30", dayNames);
    public String windowsJson;
    public String selectedWeekStart;
    public LinkedHashMap rotationStarts = new LinkedHashMap();
    public LinkedHashMap dayOverrides = new LinkedHashMap();

    @Override
    public String getScreenTitle() {
        String t = getIntent().getStringExtra("baslik");
        return t != null ? t : "Mesai planı";
    }

    @Override
    public void loadContent() {
        String scope = getIntent().getStringExtra("bolum");
        if (scope != null) {
            currentScope = scope;
        }
        String saved = getSharedPreferences("mesai_plani", Context.MODE_PRIVATE).getString("bekleyen_" + currentScope, null);
        if (saved != null) {
            try {
                JSONObject o = new JSONObject(saved);
                for (java.util.Iterator<String> it = o.keys(); it.hasNext(); ) {
                    String id = it.next();
                    JSONObject days = o.getJSONObject(id);
                    LinkedHashMap m = new LinkedHashMap();
                    for (java.util.Iterator<String> d = days.keys(); d.hasNext(); ) {
                        String day = d.next();
                        JSONArray r = days.getJSONArray(day);
                        m.put(day, new Pair2(r.getString(0), r.getString(1)));
                    }
                    pendingEdits.put(id, m);
                }
            } catch (Exception e) {
                pendingEdits.clear();
            }
        }
        new DatabaseReference(EmptyList.INSTANCE, null).child("firmalar").child(firmId()).child("calismaSaatleri").readOnce(new PlanSettingsCallback(this, (byte) 0));
        request("calisan_bolum_adlari", new JSONObject(), new ShiftPlanHandler(this, (byte) 0));
        if ("kurye".equals(currentScope)) {
            // kendi kuryeleri ("ana") ve aracı kurumdan gelenler ("yan"); ikisi de gelince gösterilir
            LinkedHashMap okunan = new LinkedHashMap();
            LinkedHashMap planlar = new LinkedHashMap();
            DatabaseReference firma = new DatabaseReference(EmptyList.INSTANCE, null).child("firmalar").child(firmId());
            firma.child("kuryeler").readOnce(new ResultCallback4(okunan, "ana", this, currentScope, planlar));
            firma.child("yanKuryeler").readOnce(new ResultCallback4(okunan, "yan", this, currentScope, planlar));
        } else {
            request("calisanlarim", new JSONObject(), new ShiftPlanLoader(this, currentScope, (byte) 0));
        }
        loadSessions();
        refreshView();
    }

    /** Seçili haftanın mesai oturumları (orders). */
    public void loadSessions() {
        long bas = mondayOf(System.currentTimeMillis()) + weekOffset * 7L * 86400000L;
        try {
            request("mesai_plani_oturumlari", new JSONObject().put("f", firmId()).put("bas_ms", bas).put("bit_ms", bas + 648000000L), new SummaryCallback((byte) 0, weekOffset, this));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void refresh() { refreshView(); }

    /** Saat seçimi; seçilmemişse (minutes == value) kayıtlı saati izler. */
    static ChangeCollector hourPick(ChangeCollector c, int saved) {
        if (c == null) c = new ChangeCollector();
        if (c.minutes == c.value) c.minutes = c.value = saved;
        return c;
    }

    public void render() { refreshView(); }

    public void refreshView() {
        LinearLayout c = getContentLayout();
        if (c == null) {
            return;
        }
        c.removeAllViews();
        if (scopeLabels.get(currentScope) != null) {
            c.addView(createText("Bölüm: " + scopeLabels.get(currentScope), 13f, -9342598, false));
        }
        c.addView(chipRow(chip("Haftalık", "haftalik".equals(scheduleMode), new MesaiPlaniAction(this, (byte) 5)),
                chip("Günlük", "gunluk".equals(scheduleMode), new MesaiPlaniAction(this, (byte) 6)),
                chip("Part-time", "parttime".equals(scheduleMode), new MesaiPlaniAction(this, (byte) 7))));
        // kipin ayarı: haftalık ve günlük vardiya süresi, part-time'da günlerin düzeni
        if ("haftalik".equals(scheduleMode)) {
            c.addView(button("Haftalık vardiya: " + (weeklyShiftHours == null ? "—" : weeklyShiftHours + " sa"), null, new MesaiPlaniAction(this, (byte) 8)));
        } else if ("gunluk".equals(scheduleMode)) {
            c.addView(button("Günlük vardiya: " + (dailyShiftHours == null ? "—" : dailyShiftHours + " sa"), null, new MesaiPlaniAction(this, (byte) 9)));
        } else {
            c.addView(chipRow(chip("Düzenli günler", "duzenli".equals(dayPattern), new MesaiPlaniAction(this, (byte) 10)),
                    chip("Değişken günler", !"duzenli".equals(dayPattern), new MesaiPlaniAction(this, (byte) 11))));
        }
        c.addView(buttonRow(button("‹", null, new MesaiPlaniAction(this, (byte) 4)),
                button(weekOffset == 0 ? "Bu hafta" : weekDateString(weekOffset, null), null, new MesaiPlaniAction(this, (byte) 13)),
                button("›", null, new MesaiPlaniAction(this, (byte) 14))));
        c.addView(createText(orders.size() + " mesai oturumu", 12f, -9342598, false));
        if (!pendingEdits.isEmpty()) {
            c.addView(buttonRow(button(submitting ? "Gönderiliyor…" : "Değişiklikleri gönder (" + pendingEdits.size() + ")", -16484265, new MesaiPlaniAction(this, (byte) 0)),
                    button("Vazgeç", null, new MesaiPlaniAction(this, (byte) 1))));
        }
        ShiftPlanHandler row = new ShiftPlanHandler(this, (byte) 4);
        for (Object e : staff) {
            c.addView((LinearLayout) row.apply2(e));
        }
        if (staff.isEmpty()) {
            c.addView(createText("Bu bölümde çalışan yok.", 14f, -9342598, false));
        }
        c.addView(button(suggestionsExpanded ? "Önerileri gizle" : "Öneriler", null, new MesaiPlaniAction(this, (byte) 3)));
        if (suggestionsExpanded) {
            // çalışma saatleri: açılış ve kapanış seçilir, Kaydet yazar
            ChangeCollector acilis = openPick = hourPick(openPick, openMinute);
            ChangeCollector kapanis = closePick = hourPick(closePick, closeMinute);
            Button bas = button(formatMinutes(acilis.minutes), null, null);
            bas.setOnClickListener(new TimePickerClickListener3((byte) 0, acilis, bas, this));
            Button bit = button(formatMinutes(kapanis.minutes), null, null);
            bit.setOnClickListener(new TimePickerClickListener3((byte) 1, kapanis, bit, this));
            c.addView(createText("Çalışma saatleri", 12f, -9342598, false));
            c.addView(buttonRow(bas, bit, button("Kaydet", null, new ActionTask7(this, acilis, kapanis, (byte) 21))));
            c.addView(button("Plan önerisi", null, new MesaiPlaniAction(this, (byte) 12)));
            if ("kurye".equals(currentScope) && vehicleCouriers != null) {
                c.addView(vehicleCouriers.isEmpty() ? createText("Bağlı aracı kurum yok.", 12f, -9342598, false)
                        : button("Aracı kurumdan kurye iste", null, () -> {
                            requestCouriers();
                            return null;
                        }));
            }
        }
        if ("kurye".equals(currentScope)) {
            c.addView(button(returnShiftExpanded ? "Vardiyaları gizle" : "Vardiyalar", null, new MesaiPlaniAction(this, (byte) 16)));
            // vardiyalar, yanıtları gelince (windowsJson) gösterilir: Kaydet yüklenenle karşılaştırır
            if (returnShiftExpanded && windowsJson != null) {
                for (int i = 0; i < shiftWindows.size(); i++) {
                    ShiftDefinition d = (ShiftDefinition) shiftWindows.get(i);
                    LinearLayout k = card(-1, -1710101);
                    k.addView(button(windowLabel(i), null, new ShiftTypeAction(this, d, (byte) 0)));
                    k.addView(buttonRow(button("Başla " + d.startTime, null, new ShiftTypeAction(this, d, (byte) 1)),
                            button("Bitiş " + d.endTime, null, new ShiftTypeAction(this, d, (byte) 2))));
                    k.addView(buttonRow(button("Pencere " + d.windowStart, null, new ShiftTypeAction(this, d, (byte) 3)),
                            button("– " + d.windowEnd, null, new ShiftTypeAction(this, d, (byte) 4))));
                    k.addView(createText(String.join(", ", d.days), 12f, -9342598, false));
                    k.addView(button("Vardiyayı sil", null, new ActivityUpdateRunnable((byte) 1, i, this)));
                    c.addView(k);
                }
                // kuryelerin dönüşümü: haftaların vardiyaları; seçilen kuryenin vardiyaya özel saatleri
                for (Object o : staff) {
                    ShiftEntry e = (ShiftEntry) o;
                    Integer ilk = (Integer) rotationStarts.get(e.id);
                    Map ozel = dayOverrides.get(e.id) instanceof Map ? (Map) dayOverrides.get(e.id) : new LinkedHashMap();
                    LinearLayout k = card(-1, e.id.equals(selectedId) ? -16484265 : -1710101);
                    k.addView(button(e.displayName, null, new TableSelectionAction(this, e, (byte) 1)));
                    ArrayList haftalar = new ArrayList();
                    for (int w = 0; ilk != null && w < shiftWindows.size(); w++) {
                        haftalar.add(new ProductActionCallback(ilk, shiftWindows.size(), ozel, this).apply2(w));
                    }
                    k.addView(createText(ilk == null ? "Dönüşümde değil" : String.join(" › ", haftalar), 12f, -9342598, false));
                    if (e.id.equals(selectedId) && ilk != null) {
                        for (int w = 0; w < shiftWindows.size(); w++) {
                            ShiftDefinition d = (ShiftDefinition) shiftWindows.get(w);
                            Pair2 r = ozel.get(w) instanceof Pair2 ? (Pair2) ozel.get(w) : new Pair2(d.startTime, d.endTime);
                            k.addView(buttonRow(button(windowLabel(w) + " " + r.first, null, new MesaiDialogTask((byte) 0, w, e, d, r, this)),
                                    button("– " + r.second, null, new MesaiDialogTask((byte) 1, w, e, d, r, this))));
                        }
                        k.addView(button("Dönüşümden çıkar", null, new TableSelectionAction(this, e, (byte) 0)));
                    }
                    c.addView(k);
                }
                c.addView(buttonRow(button("Vardiya ekle", null, new MesaiPlaniAction(this, (byte) 2)),
                        button("Başlangıca göre ata", null, new ShiftPlanTask(this, new ArrayList(staff), (byte) 0)),
                        button("Eşit dağıt", null, new ActivityTaskRunnable(new ArrayList(staff), this, shiftWindows.size()))));
                c.addView(button(saving ? "Kaydediliyor…" : "Kaydet", -16484265, new ShiftPlanTask(this, new ArrayList(staff), (byte) 1)));
            }
        }
    }

    /** mesai_vardiyalari: [{ad, bas, bit, pencereBas, pencereBit, gunler}] → vardiya pencereleri. */
    public void applyWindows(Object result) {
        shiftWindows.clear();
        for (Object o : asList(result)) {
            Map m = (Map) o;
            shiftWindows.add(new ShiftDefinition(asString(m.get("ad")), asString(m.get("bas")), asString(m.get("bit")),
                    asString(m.get("pencereBas")), asString(m.get("pencereBit")), new ArrayList(m.get("gunler") instanceof List ? (List) m.get("gunler") : new ArrayList())));
        }
        windowsJson = windowsToJson().toString();
        loaded = true;
        refreshView();
    }

    // ---- saatler ----

    /** "HH:mm" → dakika; okunmazsa null. */
    public static Integer parseClockMinutes(String s) {
        if (s == null) {
            return null;
        }
        String[] p = s.trim().split(":");
        try {
            int h = Integer.parseInt(p[0].trim());
            int m = p.length > 1 ? Integer.parseInt(p[1].trim()) : 0;
            return h >= 0 && h < 24 && m >= 0 && m < 60 ? Integer.valueOf(h * 60 + m) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** "9", "9.30", "09:30" gibi yazımları da okur. */
    public static Integer parseClockMinutesLoose(String s) {
        return s == null ? null : parseClockMinutes(s.replace('.', ':'));
    }

    public static String formatMinutes(int minutes) {
        int m = ((minutes % 1440) + 1440) % 1440;
        return String.format(LOCALE, "%02d:%02d", m / 60, m % 60);
    }

    /** ("09:00","18:00") → (540, 1080); gece devreden bitiş ertesi güne sayılır. */
    public static Pair2 parseRange(Pair2 range) {
        if (range == null) {
            return null;
        }
        Integer a = parseClockMinutes((String) range.first);
        Integer b = parseClockMinutes((String) range.second);
        if (a == null || b == null) {
            return null;
        }
        return new Pair2(a, b <= a ? b + 1440 : b);
    }

    public static String errorMessage(Exception e) {
        String m = e.getMessage();
        return m != null ? m : e.toString();
    }

    public SimpleDateFormat dateFormat(String pattern) {
        return new SimpleDateFormat(pattern, LOCALE);
    }

    public long mondayOf(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        return c.getTimeInMillis();
    }

    public long parseDateMillis(String date) {
        try {
            return dateFormat("yyyy-MM-dd").parse(date).getTime();
        } catch (Exception e) {
            return mondayOf(System.currentTimeMillis());
        }
    }

    /** Başlangıç haftasından (yoksa bu haftadan) index hafta sonrasının Pazartesi'si, "yyyy-MM-dd". */
    public String weekDateString(int index, String start) {
        long base = start != null ? parseDateMillis(start) : mondayOf(System.currentTimeMillis());
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(base);
        c.add(Calendar.DAY_OF_MONTH, index * 7);
        return dateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** Kayıtlı dönüşümde o haftaya düşen gün planı. */
    public Map weekPlanFor(PlanSnapshot plan, long weekMillis) {
        List weeks = plan.shifts;
        if (weeks.isEmpty()) {
            return new LinkedHashMap();
        }
        long first = parseDateMillis(plan.start);
        int n = (int) Math.floorDiv(weekMillis - first + 43200000L, 7L * 86400000L);
        Object w = weeks.get(Math.floorMod(n, weeks.size()));
        return w instanceof Map ? (Map) w : new LinkedHashMap();
    }

    /** Açılıştan kapanışa yarım saatlik başlangıç saatleri (dakika). */
    public List availableStartTimes() {
        ArrayList l = new ArrayList();
        for (int m = openMinute; m <= closeMinute; m += 30) {
            l.add(Integer.valueOf(m));
        }
        return l;
    }

    /** Çalışanın programındaki ilk gün (sıraya göre) aralığı. */
    public Pair2 firstDayRange(Map schedule) {
        if (schedule == null) {
            return null;
        }
        for (Object day : dayNames) {
            Object r = schedule.get(day);
            if (r instanceof Pair2) {
                return (Pair2) r;
            }
        }
        return null;
    }

    /** Başlangıcı en yakın vardiya penceresi; pencere yoksa -1. */
    public int nearestWindowIndex(String start) {
        Integer s = parseClockMinutes(start);
        if (s == null) {
            return -1;
        }
        int best = -1;
        int bestDiff = Integer.MAX_VALUE;
        for (int i = 0; i < shiftWindows.size(); i++) {
            Integer w = parseClockMinutesLoose(((ShiftDefinition) shiftWindows.get(i)).startTime);
            if (w == null) {
                continue;
            }
            int d = Math.abs(w - s);
            d = Math.min(d, 1440 - d);
            if (d < bestDiff) {
                bestDiff = d;
                best = i;
            }
        }
        return best;
    }

    public String windowLabel(int index) {
        if (index < 0 || index >= shiftWindows.size()) {
            return (index + 1) + ". vardiya";
        }
        String n = ((ShiftDefinition) shiftWindows.get(index)).name;
        return n != null && !n.trim().isEmpty() ? n : (index + 1) + ". vardiya";
    }

    public JSONArray windowsToJson() {
        JSONArray a = new JSONArray();
        try {
            for (Object o : shiftWindows) {
                ShiftDefinition d = (ShiftDefinition) o;
                a.put(new JSONObject().put("ad", d.name).put("bas", d.startTime).put("bit", d.endTime)
                        .put("pencereBas", d.windowStart).put("pencereBit", d.windowEnd).put("gunler", new JSONArray(d.days)));
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return a;
    }

    /** {gün: {bas, bit}} düğümünü gün → Pair2 programına çevirir. */
    public ShiftSchedule parseSchedule(DataNode node) {
        LinkedHashMap days = new LinkedHashMap();
        Map notes = null;
        if (node != null && node.value instanceof Map) {
            for (Object e : ((Map) node.value).entrySet()) {
                Map.Entry en = (Map.Entry) e;
                Object v = en.getValue();
                if (!(v instanceof Map)) {
                    continue;
                }
                Map m = (Map) v;
                if ("sureli".equals(en.getKey())) {
                    notes = m;
                } else if (m.get("bas") != null && m.get("bit") != null) {
                    days.put(en.getKey(), new Pair2(String.valueOf(m.get("bas")), String.valueOf(m.get("bit"))));
                } else if (m.get("baslangic") != null && m.get("bitis") != null && !"izin".equals(m.get("baslangic"))) {
                    // kurye programı (mesaiProgrami) haftalık mesai ekranının adlarıyla yazılır
                    days.put(en.getKey(), new Pair2(String.valueOf(m.get("baslangic")), String.valueOf(m.get("bitis"))));
                }
            }
        }
        return new ShiftSchedule(days, notes);
    }

    // ---- çalışan programları ----

    /** Kayıtlı program üstüne gönderilmemiş değişiklikler: gün → Pair2(bas, bit). */
    public Map staffDayMap(String id) {
        Object edits = pendingEdits.get(id);
        if (edits != null) {
            return (Map) edits;
        }
        ShiftSchedule s = (ShiftSchedule) staffRecords.get(id);
        return s != null && s.shifts != null ? s.shifts : new LinkedHashMap();
    }

    public void saveStaffEdits(String id, LinkedHashMap days) {
        pendingEdits.put(id, days);
        persistEdits();
        refreshView();
    }

    /** Gönderilmemiş değişiklikler uygulama kapansa da kalır. */
    public void persistEdits() {
        JSONObject o = new JSONObject();
        try {
            for (Object e : pendingEdits.entrySet()) {
                Map.Entry en = (Map.Entry) e;
                JSONObject days = new JSONObject();
                for (Object d : ((Map) en.getValue()).entrySet()) {
                    Map.Entry de = (Map.Entry) d;
                    Pair2 r = (Pair2) de.getValue();
                    days.put((String) de.getKey(), new JSONArray().put(r.first).put(r.second));
                }
                o.put((String) en.getKey(), days);
            }
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        getSharedPreferences("mesai_plani", Context.MODE_PRIVATE).edit().putString("bekleyen_" + currentScope, o.toString()).apply();
    }

    /** Bekleyen programları sırayla yazar; biri bitince sıradakine geçer. */
    public static void saveStaffProgramAt(MesaiPlaniActivity a, List remaining, ChangeCollector endCounter, ChangeCollector startCounter, ArrayList errors, int index) {
        if (index >= remaining.size()) {
            a.submitting = false;
            int n = endCounter.count + startCounter.count;
            a.showMessage(n + " program kaydedildi" + (errors.isEmpty() ? "." : "; hata: " + String.join(", ", errors)));
            // bölümün listesi yeniden okunur (kuryeler ağaçtan, çalışanlar calisanlarim'dan)
            a.loadContent();
            return;
        }
        Map.Entry e = (Map.Entry) remaining.get(index);
        String id = (String) e.getKey();
        ShiftEntry entry = new ShiftEntry(id, id, "ana");
        for (Object o : a.staff) {
            if (id.equals(((ShiftEntry) o).id)) {
                entry = (ShiftEntry) o;
            }
        }
        LinkedHashMap program = new LinkedHashMap();
        for (Object d : ((Map) e.getValue()).entrySet()) {
            Map.Entry de = (Map.Entry) d;
            Pair2 r = (Pair2) de.getValue();
            LinkedHashMap gun = new LinkedHashMap();
            gun.put("bas", r.first);
            gun.put("bit", r.second);
            program.put(de.getKey(), gun);
        }
        MesaiPlanCallback done = new MesaiPlanCallback(entry, startCounter, endCounter, a, id, errors, index, remaining);
        Map person = (Map) a.staffSchedules.get(id);
        if (person == null) {
            // kurye: programı ağaçtaki yerine yazılır
            for (Object g : program.values()) {
                Map gun = (Map) g;
                gun.put("baslangic", gun.remove("bas"));
                gun.put("bitis", gun.remove("bit"));
            }
            // set düğümün tamamını değiştirir: kayıtlı süreli çalışma (gecici) korunur
            Object gecici = a.temporaryPlans.get(id);
            if (gecici != null) program.put("gecici", gecici);
            new DatabaseReference(EmptyList.INSTANCE, null).child("firmalar").child(a.firmId()).child("kuryeler").child(id).child("mesaiProgrami").set(program)
                    .addOnSuccessListener(new CctUploader(new CallbackDispatcher(done, (byte) 21), (byte) 21))
                    .addOnFailureListener(new ConflictCallback(done, (byte) 0));
            return;
        }
        LinkedHashMap c = new LinkedHashMap(person);
        c.put("program", program);
        JSONObject body;
        try {
            body = new JSONObject().put("c", new JSONObject(c));
        } catch (JSONException ex) {
            throw new RuntimeException(ex);
        }
        ConflictCallback sonuc = new ConflictCallback(done, a);
        ApiClient3.call("calisan_kaydet", body).addOnSuccess(sonuc).addOnFailure(sonuc);
    }

    // ---- kurye dönüşümü ----

    /** Vardiya penceresi için kuryeye özel saat (pencereninkiyle aynıysa silinir). */
    public static void storeOverride(MesaiPlaniActivity a, ShiftEntry entry, ShiftDefinition window, int index, Pair2 range) {
        Map m = (Map) a.dayOverrides.get(entry.id);
        if (m == null) {
            m = new LinkedHashMap();
            a.dayOverrides.put(entry.id, m);
        }
        if (range.first.equals(window.startTime) && range.second.equals(window.endTime)) {
            m.remove(index);
        } else {
            m.put(index, range);
        }
        a.refreshView();
    }

    /** Dönüşümleri sırayla yazar: Attachment(kurye, başlangıç penceresi, haftalar). */
    public static void saveConversionAt(int index, ChangeCollector approved, ChangeCollector pending, MesaiPlaniActivity a, ArrayList items, ArrayList errors) {
        if (index >= items.size()) {
            a.saving = false;
            a.showMessage(approved.count + " kurye kaydedildi" + (pending.count > 0 ? ", " + pending.count + " kurum onayı bekliyor" : "")
                    + (errors.isEmpty() ? "." : "; hata: " + String.join(", ", errors)));
            a.refreshView();
            return;
        }
        Attachment at = (Attachment) items.get(index);
        ShiftEntry entry = (ShiftEntry) at.first;
        JSONObject body = new JSONObject();
        try {
            body.put("f", a.firmId()).put("kurye", entry.id).put("bas", a.selectedWeekStart);
            body.put("haftalar", at.third == null ? JSONObject.NULL : new JSONArray(weeksJson((List) at.third)));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        ArrayList rest = new ArrayList(items.subList(index + 1, items.size()));
        ApiClient3.call("mesai_donusumu_yaz", body)
                .addOnSuccess(r -> new ShiftPlanCallback(index, pending, approved, a, items, errors).onSuccess(r))
                .addOnFailure(ex -> new ScreenCallback(errors, a, rest, approved, pending, (byte) 4).onFailure(ex));
    }

    static List weeksJson(List weeks) {
        ArrayList l = new ArrayList();
        for (Object w : weeks) {
            LinkedHashMap days = new LinkedHashMap();
            for (Object d : ((Map) w).entrySet()) {
                Map.Entry de = (Map.Entry) d;
                Pair2 r = (Pair2) de.getValue();
                LinkedHashMap gun = new LinkedHashMap();
                gun.put("bas", r.first);
                gun.put("bit", r.second);
                days.put(de.getKey(), gun);
            }
            l.add(days);
        }
        return l;
    }

    public void loadConversionStatuses() {
        request("mesai_donusum_onaylarim", new JSONObject(), r -> {
            loaded = true;
            refreshView();
            return null;
        });
    }

    // ---- diyaloglar ----

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /** Aracı kurumdan bugünün çalışma saatleri için kurye ister. */
    public void requestCouriers() {
        DateFormats form = new DateFormats(this);
        DialogHandle kurum = form.addChoice("Aracı kurum", null, vehicleCouriers);
        EditText adet = DateFormats.addInput(form, "Kurye sayısı", "1", FieldType.SAYI, "", 0);
        EditText not = DateFormats.addInput(form, "Not", "", FieldType.YAZI, "", 0);
        long gun = parseDateMillis(dateFormat("yyyy-MM-dd").format(new java.util.Date()));
        long bas = gun + openMinute * 60000L;
        long bit = gun + (closeMinute > openMinute ? closeMinute : closeMinute + 1440) * 60000L;
        DateFormats.show(form, "Kurye talebi", "Gönder", null, new ShiftRequestAction(this, kurum, bas, bit, adet, not), 0);
    }

    public void showTimePicker(Transformer onTime, String current) {
        Integer m = parseClockMinutesLoose(current);
        int v = m != null ? m : 9 * 60;
        new TimePickerDialog(this, (view, h, min) -> {
            onTime.apply2(formatMinutes(h * 60 + min));
            refreshView();
        }, v / 60, v % 60, true).show();
    }

    public void showShiftLengthDialog(Integer hours, Transformer onHours) {
        inputDialog(this, "Vardiya süresi (saat)", "", hours == null ? "" : String.valueOf(hours), true, "Tamam", text -> {
            String s = String.valueOf(text).trim();
            onHours.apply2(s.isEmpty() ? null : Integer.valueOf((int) toDouble(s)));
            refreshView();
            return null;
        });
    }

    /**
     * Seçilen kuryelerin başlangıç saatlerine göre planı ve yüklenen talep kurallarını gösterir; "Ata" vardiyayı
     * (kural yoksa haftanın günleri, from–to) seçilen kişiye verir (ActionTask7 22).
     */
    public void openPlanDetail(List people, Object rule, int from, int to, int step) {
        StringBuilder sb = new StringBuilder(formatMinutes(from) + " – " + formatMinutes(to));
        for (Object o : people) {
            sb.append('\n').append(o instanceof ShiftEntry ? ((ShiftEntry) o).displayName : String.valueOf(o));
        }
        if (demandRules != null) {
            for (Object e : demandRules.entrySet()) {
                sb.append('\n').append(((Map.Entry) e).getKey()).append(": ").append(((Map.Entry) e).getValue());
            }
        }
        ScheduleRange kural = rule instanceof ScheduleRange ? (ScheduleRange) rule : new ScheduleRange(dayNames, from, to);
        AlertDialog.Builder b = new AlertDialog.Builder(this).setTitle("Plan").setMessage(sb.toString()).setNegativeButton("Tamam", null);
        if (!people.isEmpty()) {
            b.setPositiveButton("Ata", (d, w) -> new ActionTask7(this, new ArrayList(people), kural, (byte) 22).call());
        }
        b.show();
    }

    public TextView createLabelView(String text, float size, int color, boolean bold) {
        return createText(text, size, color, bold);
    }
}
