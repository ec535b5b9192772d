package unnamed;

import java.util.Comparator;

public final class ComparatorChains {
    /** first, then second on ties. */
    public static Comparator combine(Comparator first, Comparator second) {
        return (a, b) -> {
            int r = first.compare(a, b);
            // second is asked only when first reports a tie.
            return r != 0 ? r : second.compare(a, b);
        };
    }

    /** Orders by the selectors' values in turn (nulls first). */
    public static Comparator compareBy(Transformer... selectors) {
        // With no selectors, every pair compares equal.
        return (a, b) -> {
            for (Transformer sel : selectors) {
                Comparable x = (Comparable) sel.apply2(a);
                Comparable y = (Comparable) sel.apply2(b);
                // Same reference, two nulls included, is equal; null sorts before any value. The
                // selected values must be comparable to each other.
                int r = x == y ? 0 : x == null ? -1 : y == null ? 1 : x.compareTo(y);
                if (r != 0) {
                    return r;
                }
            }
            return 0;
        };
    }
}
