/*
 * Recomputes day indices after the day at dayIndex is removed from a shift plan. It acts as a
 * combiner whose string first argument is only null-checked. Mode 0 adjusts a single Integer
 * index, and any other mode rewrites a map keyed by day index. In both cases, indices above
 * dayIndex drop by one.
 */
package unnamed;

import com.ixnolia.yonetici.MesaiPlaniActivity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ShiftIndexMapper implements Combiner {
    public final byte mode;
    public final int dayIndex;

    public ShiftIndexMapper(int i, byte b) {
        this.mode = b;
        this.dayIndex = i;
    }

    @Override
    public final Object combine(Object obj, Object value) {
        int intValue;
        String str = (String) obj;
        switch (this.mode) {
            case 0:
                Integer num = (Integer) value;
                int i = MesaiPlaniActivity.initialOffset;
                str.getClass();
                num.getClass();
                int dz = ((Number) num).intValue();
                int i2 = this.dayIndex;
                // With dayIndex 2, index 3 becomes 2, while 2 and 1 stay the same. In this mode an
                // index equal to dayIndex is kept unchanged.
                return Integer.valueOf(dz > i2 ? dz - 1 : dz);
            default:
                Map src = (Map) value;
                int i3 = MesaiPlaniActivity.initialOffset;
                str.getClass();
                src.getClass();
                // Drop the removed day, then shift the indices after it down by one
                Map filtered = new LinkedHashMap();
                for (Map.Entry entry : (Set<Map.Entry>) src.entrySet()) {
                    if (((Number) entry.getKey()).intValue() != this.dayIndex) {
                        filtered.put(entry.getKey(), entry.getValue());
                    }
                }
                // With dayIndex 1, keys {0:a, 1:b, 2:c} give {0:a, 1:c}. Keys come out as Integer,
                // and LinkedHashMap keeps the input order. Shifting cannot collide, because the
                // dropped slot is exactly the one the next key moves into.
                Map shifted = new LinkedHashMap(CapacityCalculator.mapCapacity(filtered.size()));
                for (Map.Entry entry2 : (Set<Map.Entry>) filtered.entrySet()) {
                    int intValue2 = ((Number) entry2.getKey()).intValue();
                    if (intValue2 <= this.dayIndex) {
                        intValue = intValue2;
                    } else {
                        intValue = intValue2 - 1;
                    }
                    shifted.put(Integer.valueOf(intValue), entry2.getValue());
                }
                return new LinkedHashMap(shifted);
        }
    }
}
