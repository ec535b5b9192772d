package unnamed;

/** A range of the old and new lists still to be compared by the diff. */
public final class ClassName {
    public int oldStart;
    public int oldEnd;
    public int newStart;
    public int newEnd;

    public final int oldSize() {
        // Exclusive end: oldStart 2 and oldEnd 5 give 3 items.
        return oldEnd - oldStart;
    }

    public final int newSize() {
        return newEnd - newStart;
    }
}
