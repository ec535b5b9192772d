/*
 * Processes a stored weekly schedule map, keyed by day name, in one of two modes set by the
 * constructor used. Mode 0 turns the entry for the "gun" day in params into a label, stores it in
 * the activity's currentShifts under the schedule's id, and re-renders. Mode 1 rebuilds all seven
 * days with normalized hours and overrides the chosen day from params. It then posts the whole
 * program back under the firm's courier node, with an ApprovalAction passed along.
 */
package unnamed;

import com.ixnolia.yonetici.AsistanActivity;
import com.ixnolia.yonetici.BaseActivity;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ScheduleCallback implements Transformer {
   public final byte mode;
   public final AsistanActivity activity;
   public final Map params;
   public final Map schedule;

   public ScheduleCallback(AsistanActivity asistanActivity, Map map, Map map2) {
      // This constructor sets mode 1; the other one, taking the two maps in the opposite order,
      // sets mode 0.
      this.mode = 1;
      this.activity = asistanActivity;
      this.params = map;
      this.schedule = map2;
   }

   @Override
   public final Object apply2(Object result) {
      byte mode = this.mode;
      Map params = this.params;
      Map schedule = this.schedule;
      AsistanActivity activity = this.activity;
      switch (mode) {
         case 0: {
            Map stored = (Map) result;
            int defaultFlag = AsistanActivity.defaultFlag;
            Object dayValue;
            if (stored != null) {
               dayValue = stored.get(params.get("gun"));
            } else {
               dayValue = null;
            }

            Map dayMap;
            if (dayValue instanceof Map) {
               dayMap = (Map) dayValue;
            } else {
               dayMap = null;
            }

            Map currentShifts = activity.currentShifts;
            Long id = (long) BaseActivity.toLong(schedule.get("id"));
            Object start = "09:00";
            Object end = "18:00";
            String label = "izin";
            // A null result gives a fixed text label. A day whose "baslangic" is "izin" keeps the
            // "izin" label, and every other case builds a time range.
            if (stored == null) {
               label = "kayıtlı program yok";
            } else if (!Equality.areEqual(dayMap != null ? dayMap.get("baslangic") : null, "izin")) {
               StringBuilder builder = new StringBuilder();
               if (dayMap != null) {
                  Object storedStart = dayMap.get("baslangic");
                  if (storedStart != null) {
                     start = storedStart;
                  }
               }
               // Start and end fall back to 09:00 and 18:00 separately, so a day map holding only
               // a "baslangic" of 08:30 gives 08:30–18:00.
               StringBuilder withStart = builder.append(start).append('–');
               if (dayMap != null) {
                  Object storedEnd = dayMap.get("bitis");
                  if (storedEnd != null) {
                     end = storedEnd;
                  }
               }
               label = withStart.append(end).toString();
            }

            currentShifts.put(id, label);
            activity.renderContent();
            return UnitValue.INSTANCE;
         }
         default: {
            Map stored = (Map) result;
            int defaultFlag = AsistanActivity.defaultFlag;
            // The fixed day order combined with the LinkedHashMap writes the program in that
            // order.
            List days = ListFactory.listOf(new String[]{"Pazartesi", "Salı", "Çarşamba", "Perşembe", "Cuma", "Cumartesi", "Pazar"});
            Map program = new LinkedHashMap<>();

            for (String day : (List<String>) days) {
               Object dayValue;
               if (stored != null) {
                  dayValue = stored.get(day);
               } else {
                  dayValue = null;
               }

               Map dayMap;
               if (dayValue instanceof Map) {
                  dayMap = (Map) dayValue;
               } else {
                  dayMap = null;
               }

               Map hours;
               // With nothing stored, every day is written as "izin" for both keys.
               if (stored == null) {
                  hours = MapFactory.linkedMapOf(new Pair2("baslangic", "izin"), new Pair2("bitis", "izin"));
               } else if (Equality.areEqual(dayMap != null ? dayMap.get("baslangic") : null, "izin")) {
                  hours = MapFactory.linkedMapOf(new Pair2("baslangic", "izin"), new Pair2("bitis", "izin"));
               } else {
                  // The null checks give 09:00 or 18:00 for any side where formatTime produced no
                  // text.
                  String start = BaseActivity.formatTime(dayMap != null ? dayMap.get("baslangic") : null);
                  if (start == null) {
                     start = "09:00";
                  }
                  Pair2 startPair = new Pair2("baslangic", start);
                  String end = BaseActivity.formatTime(dayMap != null ? dayMap.get("bitis") : null);
                  if (end == null) {
                     end = "18:00";
                  }
                  hours = MapFactory.linkedMapOf(startPair, new Pair2("bitis", end));
               }

               program.put(day, hours);
            }

            String selectedDay = String.valueOf(params.get("gun"));
            Map selectedHours;
            // Only Boolean.TRUE counts here. Any other "izin" value uses the "baslangic" and
            // "bitis" from params as given, without formatTime or defaults.
            if (Equality.areEqual(params.get("izin"), Boolean.TRUE)) {
               selectedHours = MapFactory.linkedMapOf(new Pair2("baslangic", "izin"), new Pair2("bitis", "izin"));
            } else {
               Pair2[] pairs = new Pair2[2];
               pairs[0] = new Pair2("baslangic", params.get("baslangic"));
               pairs[1] = new Pair2("bitis", params.get("bitis"));
               selectedHours = MapFactory.linkedMapOf(pairs);
            }

            // This runs after the loop, so the chosen day overrides its stored hours. A "gun"
            // missing from params becomes the key "null" through String.valueOf.
            program.put(selectedDay, selectedHours);
            // The temporary plan ("gecici") is kept, as the whole node is replaced below.
            if (stored != null && stored.get("gecici") != null) {
               program.put("gecici", stored.get("gecici"));
            }
            // Save time in epoch milliseconds.
            program.put("kaydedildi", System.currentTimeMillis());
            // The key holds the firm id and the "tel" value from params, and the single-entry map
            // replaces that whole mesaiProgrami node.
            Map update = Collections.singletonMap("firmalar/" + activity.getFirmId() + "/kuryeler/" + params.get("tel")
                  + "/mesaiProgrami", program);
            // The ApprovalAction in mode 0 carries both the schedule and the params.
            activity.postNormalized(update, new ApprovalAction(activity, schedule, params, (byte) 0));
            return UnitValue.INSTANCE;
         }
      }
   }

   public ScheduleCallback(Map map, AsistanActivity asistanActivity, Map map2) {
      this.mode = 0;
      this.params = map;
      this.activity = asistanActivity;
      this.schedule = map2;
   }
}
