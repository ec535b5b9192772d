package unnamed;

/** A run of matching items: length items from x in the old list and y in the new one. */
public final class DiffChunk {
    public final int x;
    public final int y;
    public final int length;

    /**
     * The run covers old items x to x+length-1 and new items y to y+length-1.
     */
    public DiffChunk(int x, int y, int length) {
        this.x = x;
        this.y = y;
        this.length = length;
    }
}
