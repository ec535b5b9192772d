package unnamed;

import java.util.Comparator;

/** Kind 6: orders diff chunks by their start in the old list. */
public final class OrderingComparator implements Comparator {
    public final byte kind;

    public OrderingComparator(byte kind) {
        this.kind = kind;
    }

    /**
     * Ascending by x: negative when a starts before b in the old list.
     */
    @Override
    public final int compare(Object a, Object b) {
        return ((DiffChunk) a).x - ((DiffChunk) b).x;
    }
}
