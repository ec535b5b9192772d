package unnamed;

import java.util.Comparator;
import java.util.Map;

/** Havuzları çizilen alanı kapsama oranına göre, büyükten küçüğe sıralar (4: ekranın alanı, 5: verilen alan). */
public final class Comparators2 implements Comparator {
    public final byte kind;
    public final Object source;

    public Comparators2(Object source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Kind 4 reads the screen's drawnArea on every compare; other kinds use source itself as
        // the map.
        Map area = this.kind == 4 ? ((PoolScreenBase) this.source).drawnArea : (Map) this.source;
        // b before a gives descending order. A missing map, entry or value counts as 0.0.
        return Double.compare(ratio(area, b), ratio(area, a));
    }

    static double ratio(Map area, Object pool) {
        // Entries are keyed by the pool's "havuz" value as a string.
        Double value = area != null ? (Double) area.get(String.valueOf(((Map) pool).get("havuz"))) : null;
        return value != null ? value : 0.0d;
    }
}
