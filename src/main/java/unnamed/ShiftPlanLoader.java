/*
 * Callback that fills a MesaiPlaniActivity from loaded data, with the branch chosen by mode. Mode
 * 0 takes a map result, keeps staff whose "bolum" matches the activity's currentScope and who have
 * no "ayrilma" value, and fills three activity fields in order: staff maps keyed by id, a sorted
 * ShiftEntry list, and per-staff ShiftSchedule maps from program keys to start/end pairs. It then
 * refreshes the view. Any other mode reads a string from a DataNode and swaps it into the
 * activity's vehicle courier pairs for the stored department. Both branches return
 * ServiceFactory.TYPE_TWO.
 */
package unnamed;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.MesaiPlaniActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ShiftPlanLoader implements Transformer {
    /**
     * Selects the branch in apply2: 0 loads the staff plan, and any other value updates vehicle
     * couriers.
     */
    public final byte mode;
    public final MesaiPlaniActivity activity;
    /**
     * In mode 0 this is compared with activity.currentScope; in other modes it is the key of the
     * courier pair to replace.
     */
    public final String department;

    public ShiftPlanLoader(MesaiPlaniActivity activity, String department, byte mode) {
        this.mode = mode;
        this.activity = activity;
        this.department = department;
    }

    @Override
    public final Object apply2(Object o) {
        byte mode = this.mode;
        String text = null;
        String department = this.department;
        MesaiPlaniActivity activity = this.activity;
        switch (mode) {
            case 0:
                {
                    ServiceFactory result = ServiceFactory.TYPE_TWO;
                    // If currentScope no longer equals the department this loader was built for,
                    // nothing is written and TYPE_TWO is still returned.
                    if (DiffUtils.safeEquals(activity.currentScope, department)) {
                        Map map;
                        if (o instanceof Map) {
                            map = (Map) o;
                        } else {
                            map = null;
                        }
                        ArrayList staffList = BaseActivity.asList(map != null ? map.get("calisanlar") : null);
                        ArrayList filtered = new ArrayList<>();
                        int size = staffList.size();
                        int index = 0;
                        int scan = 0;
                        while (scan < size) {
                            Object item = staffList.get(scan);
                            scan++;
                            // Each item is cast to Map, so a non-map entry in "calisanlar" throws
                            // ClassCastException.
                            Map staffMap = (Map) item;
                            // Keeps staff whose "bolum" equals currentScope and whose "ayrilma" is
                            // missing or null.
                            if (DiffUtils.safeEquals(staffMap.get("bolum"), activity.currentScope) && staffMap.get("ayrilma") == null) {
                                filtered.add(item);
                            }
                        }
                        int capacity = CapacityCalculator.mapCapacity(CollectionUtils3.sizeOrDefault(filtered));
                        int minCapacity = 16;
                        // The computed capacity is floored at 16: a computed 5 becomes 16, while a
                        // computed 40 stays 40.
                        int byIdCapacity = capacity < 16 ? 16 : capacity;
                        Map byId = new LinkedHashMap<>(byIdCapacity);
                        int size1 = filtered.size();
                        int scan1 = 0;
                        while (scan1 < size1) {
                            Object item = filtered.get(scan1);
                            scan1++;
                            // Ids go through asLong, a long cast and String.valueOf, so the same
                            // id yields the same key here, in the ShiftEntry list and in
                            // staffRecords. A duplicate id keeps its first insertion position but
                            // takes the later staff map.
                            byId.put(String.valueOf((long) BaseActivity.asLong(((Map) item).get("id"))), item);
                        }
                        activity.staffSchedules = byId;
                        ArrayList list2 = new ArrayList<>(CollectionUtils3.sizeOrDefault(filtered));
                        int size2 = filtered.size();
                        int scan2 = 0;
                        while (scan2 < size2) {
                            Object item = filtered.get(scan2);
                            scan2++;
                            Map staffMap = (Map) item;
                            String name;
                            // A missing or non-string "adSoyad" falls back to "İsimsiz", and every
                            // entry is tagged "ana".
                            list2.add(new ShiftEntry(String.valueOf((long) BaseActivity.asLong(staffMap.get("id"))),
                                    name = (name = BaseActivity.asString(staffMap.get("adSoyad"))) == null
                                    ? "İsimsiz" : name, "ana"));
                        }
                        // The staff list is ordered by the ActivityHandler comparator built with
                        // 16.
                        activity.staff = CollectionUtils.sorted(list2, new ActivityHandler((byte) 16));
                        int capacity2 = CapacityCalculator.mapCapacity(CollectionUtils3.sizeOrDefault(filtered));
                        int mapCapacity = capacity2 >= 16 ? capacity2 : minCapacity;
                        Map staffRecordsMap = new LinkedHashMap<>(mapCapacity);
                        int size3 = filtered.size();
                        // The index counter was set to 0 earlier and is used for the first time in
                        // this loop.
                        while (index < size3) {
                            Object item = filtered.get(index);
                            index++;
                            Map staffMap = (Map) item;
                            String staffId = String.valueOf((long) BaseActivity.asLong(staffMap.get("id")));
                            Object programValue = staffMap.get("program");
                            Map program;
                            if (programValue instanceof Map) {
                                program = (Map) programValue;
                            } else {
                                program = null;
                            }
                            // A missing or non-map "program" is treated as empty, which gives that
                            // staff member an empty shift map.
                            if (program == null) {
                                program = EmptyMap.INSTANCE;
                            }
                            ArrayList pairs = new ArrayList<>();
                            for (Map.Entry entry : (Set<Map.Entry>) program.entrySet()) {
                                Object key = entry.getKey();
                                Object value = entry.getValue();
                                Map shift;
                                if (value instanceof Map) {
                                    shift = (Map) value;
                                } else {
                                    shift = null;
                                }
                                String start = BaseActivity.asString(shift != null ? shift.get("bas") : null);
                                String end = BaseActivity.asString(shift != null ? shift.get("bit") : null);
                                Pair2 pair;
                                // An entry is kept only if its key is a String and both "bas" and
                                // "bit" resolve to strings. For example, an entry holding only
                                // "bas" is dropped.
                                if (key instanceof String && start != null && end != null) {
                                    Pair2 range = new Pair2(start, end);
                                    pair = new Pair2(key, range);
                                } else {
                                    pair = null;
                                }
                                if (pair != null) {
                                    pairs.add(pair);
                                }
                            }
                            // Builds the key-to-Pair2(start, end) map; the schedule's notes are
                            // always null here.
                            Map shiftMap = MapFactory.toMap(pairs);
                            staffRecordsMap.put(staffId, new ShiftSchedule(shiftMap, null));
                        }
                        // staffRecords is the last field assigned before refreshView, so the
                        // refresh sees all three updated fields.
                        activity.staffRecords = staffRecordsMap;
                        activity.refreshView();
                    }
                    return result;
                }
            default:
                {
                    // The input must be a DataNode; a non-string value leaves vehicleCouriers
                    // untouched.
                    Object value = ((DataNode) o).value;
                    if (value instanceof String) {
                        text = (String) value;
                    }
                    if (text != null) {
                        Object couriers = activity.vehicleCouriers;
                        // A null courier list is treated as empty, so the rebuilt list is then
                        // empty too.
                        Iterable iterable = (Iterable) (couriers == null ? EmptyList.INSTANCE : couriers);
                        ArrayList list = new ArrayList<>(CollectionUtils3.sizeOrDefault(iterable));
                        for (Pair2 pair : (Iterable<Pair2>) iterable) {
                            // Every pair whose first equals department becomes (department, text),
                            // and order is kept. If no pair matches, the list is rebuilt unchanged
                            // and no new pair is added.
                            if (DiffUtils.safeEquals(pair.first, department)) {
                                pair = new Pair2(department, text);
                            }
                            list.add(pair);
                        }
                        activity.vehicleCouriers = list;
                    }
                    return ServiceFactory.TYPE_TWO;
                }
        }
    }
}
