/*
 * Handles the reply to a weekly shift request and ignores it unless the activity is still alive
 * and still showing the week this callback was created for. The reply is read as a list of maps.
 * The list is scanned twice, and each pass keeps only maps whose value under a key matches the
 * courier phone. The first pass builds start/program pairs into planEntries, the second builds
 * start/end/open attachments into attendanceRecords, and then the week is redrawn.
 */
package unnamed;

import com.ixnolia.yonetici.HaftalikMesaiActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class WeeklyShiftCallback implements ActionHandler {
    /**
     * Holds the weekOffset passed to the constructor, and onSuccess compares it against the
     * activity's current value.
     */
    public final int expectedRequestId;

    public final HaftalikMesaiActivity activity;

    public WeeklyShiftCallback(HaftalikMesaiActivity haftalikMesaiActivity, int weekOffset) {
        this.activity = haftalikMesaiActivity;
        this.expectedRequestId = weekOffset;
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = HaftalikMesaiActivity.DEFAULT_OFFSET;

        HaftalikMesaiActivity activity = this.activity;
        // A reply that arrives after the user has moved to another week no longer matches
        // weekOffset and is dropped, so stale data cannot overwrite the current week.
        if (!activity.isFinishing() && this.expectedRequestId == activity.weekOffset) {
            List arrayList2 = obj instanceof List ? (List) obj : null;
            // A non-list reply is treated as empty, so both planEntries and attendanceRecords
            // become empty lists rather than keeping old data.
            Iterable list = (Iterable) (arrayList2 == null ? EmptyList.INSTANCE : arrayList2);
            ArrayList arrayList3 = new ArrayList();
            for (Object obj2 : list) {
                if (obj2 instanceof Map) {
                    arrayList3.add(obj2);
                }
            }
            ArrayList arrayList5 = new ArrayList();
            Iterator it = arrayList3.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                Object phone = ((Map) next).get("");
                String phoneText = phone != null ? phone.toString() : null;
                String kuryeTel = activity.courierPhone;
                if (kuryeTel == null) {
                    // An unset courierPhone is reported through throwUninitialized. The throw null
                    // after it raises a NullPointerException if that call ever returns.
                    DiffUtils.throwUninitialized("kuryeTel");
                    throw null;
                }
                // The stored value is stringified before comparing, so numeric and string phone
                // values with the same text both match.
                if (DiffUtils.safeEquals(phoneText, kuryeTel)) {
                    arrayList5.add(next);
                }
            }
            ArrayList arrayList6 = new ArrayList();
            Iterator it2 = arrayList5.iterator();
            while (it2.hasNext()) {
                Map map = (Map) it2.next();
                Object obj3 = map.get("baslangic");
                Number number = obj3 instanceof Number ? (Number) obj3 : null;
                Pair2 entry;
                // A record needs both a Number "baslangic" and a String "program". For example,
                // {baslangic: 1000, program: "x"} gives the pair (1000, "x"), and a record missing
                // either key is skipped.
                if (number != null) {
                    long longValue = number.longValue();
                    Object obj5 = map.get("program");
                    String program = obj5 instanceof String ? (String) obj5 : null;
                    if (program != null) {
                        entry = new Pair2(Long.valueOf(longValue), program);
                    } else {
                        entry = null;
                    }
                } else {
                    entry = null;
                }
                if (entry != null) {
                    arrayList6.add(entry);
                }
            }
            activity.planEntries = arrayList6;
            // The second pass refilters the raw reply from scratch instead of reusing the earlier
            // filtered list.
            List list3 = obj instanceof List ? (List) obj : null;
            Iterable iterable = (Iterable) (list3 != null ? list3 : EmptyList.INSTANCE);
            ArrayList arrayList8 = new ArrayList();
            for (Object obj6 : iterable) {
                if (obj6 instanceof Map) {
                    arrayList8.add(obj6);
                }
            }
            ArrayList arrayList10 = new ArrayList();
            Iterator it3 = arrayList8.iterator();
            while (it3.hasNext()) {
                Object next = it3.next();
                Object phone = ((Map) next).get("");
                String phoneText = phone != null ? phone.toString() : null;
                String kuryeTel = activity.courierPhone;
                if (kuryeTel == null) {
                    DiffUtils.throwUninitialized("kuryeTel");
                    throw null;
                }
                if (DiffUtils.safeEquals(phoneText, kuryeTel)) {
                    arrayList10.add(next);
                }
            }
            ArrayList arrayList11 = new ArrayList();
            Iterator it4 = arrayList10.iterator();
            while (it4.hasNext()) {
                Map map2 = (Map) it4.next();
                Object obj8 = map2.get("baslangic");
                Number start = obj8 instanceof Number ? (Number) obj8 : null;
                Attachment attachment;
                if (start != null) {
                    Long longValue2 = start.longValue();
                    Object obj10 = map2.get("bitis");
                    Number end = obj10 instanceof Number ? (Number) obj10 : null;
                    // A missing or non-numeric "bitis" makes the end time the current time:
                    // {baslangic: 1000} becomes (1000, now, open).
                    Long longValue3 = end != null ? end.longValue() : System.currentTimeMillis();
                    // A record is open when "acik" equals TRUE or "bitis" is absent. A non-numeric
                    // "bitis" with no "acik" therefore gets the current time as its end but stays
                    // closed.
                    Boolean open = DiffUtils.safeEquals(map2.get("acik"), Boolean.TRUE) || map2.get("bitis") == null;
                    attachment = new Attachment(longValue2, longValue3, open);
                } else {
                    attachment = null;
                }
                if (attachment != null) {
                    arrayList11.add(attachment);
                }
            }
            activity.attendanceRecords = arrayList11;
            // Both lists are assigned before the redraw so renderWeek sees them together.
            activity.renderWeek();
        }
    }
}
