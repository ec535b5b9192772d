package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * After shift window `index` is removed, later windows move down by one: kind 0 shifts a
 * courier's rotation start index, kind 1 re-keys a courier's per-window overrides (the removed
 * window's override is dropped).
 */
public final class RotationUpdater implements Transformer {
    public final int index;
    public final byte kind;

    public RotationUpdater(int index, byte kind) {
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final Object apply2(Object value) {
        if (kind == 0) {
            int i = ((Number) value).intValue();
            return i > index ? Integer.valueOf(i - 1) : value;
        }
        LinkedHashMap out = new LinkedHashMap();
        for (Map.Entry e : (Iterable<Map.Entry>) ((Map) value).entrySet()) {
            int k = ((Number) e.getKey()).intValue();
            if (k != index) {
                out.put(k > index ? k - 1 : k, e.getValue());
            }
        }
        return out;
    }
}
