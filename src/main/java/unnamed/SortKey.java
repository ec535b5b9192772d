/*
 * Wraps a SortValue; compareTo always returns 0, so every SortKey orders as equal.
 */
package unnamed;

public final class SortKey implements Comparable {

    public final SortValue key;

    public SortKey(SortValue sortValue) {
        this.key = sortValue;
    }

    @Override
    public final int compareTo(Object obj) {
        return 0;
    }
}
