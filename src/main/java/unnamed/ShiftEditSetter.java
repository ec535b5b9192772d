/*
 * Writes one edited time string into the activity's dayHours map under key, then redraws the day
 * rows. Action 0 replaces the first value of the stored pair, and any other action replaces the
 * second, keeping the other half. A day with no entry starts from the activity's defaultStart and
 * defaultEnd. Every call returns ServiceFactory.TYPE_TWO.
 */
package unnamed;

import com.ixnolia.yonetici.MesaiDuzenleActivity;

import java.util.LinkedHashMap;

public final class ShiftEditSetter implements Transformer {
    public final byte action;
    public final MesaiDuzenleActivity activity;
    public final String key;

    public ShiftEditSetter(MesaiDuzenleActivity mesaiDuzenleActivity, String str, byte b) {
        this.action = b;
        this.activity = mesaiDuzenleActivity;
        this.key = str;
    }

    @Override
    public final Object apply2(Object obj) {
        int action = this.action;
        MesaiDuzenleActivity mesaiDuzenleActivity = this.activity;
        String str = this.key;
        String value = (String) obj;
        switch (action) {
            case 0: {
                int defaultIndex = MesaiDuzenleActivity.DEFAULT_INDEX;
                // getClass throws NullPointerException on a null value before the map is touched.
                value.getClass();
                LinkedHashMap map = mesaiDuzenleActivity.dayHours;
                ValuePair current = (ValuePair) map.get(str);
                // For example, if defaultStart and defaultEnd are "09:00" and "18:00" and key has
                // no entry, the value "08:30" stores ("08:30", "18:00").
                if (current == null) {
                    current = new ValuePair(mesaiDuzenleActivity.defaultStart, mesaiDuzenleActivity.defaultEnd);
                }
                // A new pair replaces the old one. Putting an existing key into a LinkedHashMap
                // keeps that day's place in the iteration order.
                map.put(str, new ValuePair(value, current.second));
                mesaiDuzenleActivity.refreshDayRows();
                return ServiceFactory.TYPE_TWO;
            }
            default: {
                int defaultIndex = MesaiDuzenleActivity.DEFAULT_INDEX;
                value.getClass();
                LinkedHashMap map = mesaiDuzenleActivity.dayHours;
                ValuePair stored = (ValuePair) map.get(str);
                ValuePair current;
                if (stored == null) {
                    current = new ValuePair(mesaiDuzenleActivity.defaultStart, mesaiDuzenleActivity.defaultEnd);
                } else {
                    current = stored;
                }
                // This branch keeps the first value and stores the new value as the second.
                map.put(str, new ValuePair(current.first, value));
                mesaiDuzenleActivity.refreshDayRows();
                return ServiceFactory.TYPE_TWO;
            }
        }
    }
}
