package unnamed;

/** A path found by the diff search, from (startX, startY) to (endX, endY); reverse when found searching backwards. */
public final class Snake {
    public int startX;
    public int startY;
    public int endX;
    public int endY;
    public boolean reverse;

    // the matching (diagonal) part
    public final int length() {
        // This is the smaller span, e.g. (2,3) to (7,6) gives min(5,3) = 3.
        return Math.min(endX - startX, endY - startY);
    }
}
