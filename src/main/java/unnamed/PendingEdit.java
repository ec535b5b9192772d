package unnamed;

/** A move found while dispatching a diff: its position, how far it is from the list's end, and whether it inserts. */
public final class PendingEdit {
    public final int index;
    /**
     * Only distance is mutable, so it can be adjusted after the edit is recorded.
     */
    public int distance;
    public final boolean insert;

    public PendingEdit(int index, int distance, boolean insert) {
        this.index = index;
        this.distance = distance;
        this.insert = insert;
    }
}
