package unnamed;

import java.util.Comparator;

/** Kind 0: orders by each selector in turn, the first that differs decides (nulls first). */
public final class CompositeTask implements Comparator {
    public final Transformer[] selectors;
    public final byte kind;

    public CompositeTask(Transformer[] selectors, byte kind) {
        this.selectors = selectors;
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        // The first selector that differs decides; with no selectors all pairs are equal.
        for (Transformer selector : selectors) {
            // Each selector runs on both sides of every compare, so it has to return the same
            // value for the same item.
            int result = ComparatorUtils.compareNullable((Comparable) selector.apply2(a), (Comparable) selector.apply2(b));
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }
}
