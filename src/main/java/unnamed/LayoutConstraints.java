/*
 * Checks two positions, a start and an end, against two anchors under a comparison mask.
 * isSatisfied runs up to four comparisons, each gated by its own 3-bit group of the mask. It
 * returns false at the first comparison whose result is not allowed.
 */
package unnamed;

public final class LayoutConstraints {
    public int constraints;
    public int anchorStart;
    public int anchorEnd;
    public int positionStart;
    public int positionEnd;

    // Each 3-bit group of the constraints allows the results greater (1), equal (2) or less (4) for one comparison.
    public final boolean isSatisfied() {
        int mask = this.constraints;
        // Bits 0 to 2 compare positionStart with anchorStart. A zero group skips that test.
        if ((mask & 7) != 0) {
            int position = this.positionStart;
            int anchor = this.anchorStart;
            // Example: mask 6 allows equal or less. positionStart 5 with anchorStart 5 gives 2,
            // and 2 & 6 is nonzero, so it passes. positionStart 7 gives 1, and 1 & 6 is 0, so it
            // fails.
            if ((((position > anchor) ? 1 : ((position == anchor) ? 2 : 4)) & mask) == 0) {
                return false;
            }
        }
        // Bits 4 to 6 compare positionStart with anchorEnd, and bit 3 is never tested.
        if ((mask & 112) != 0) {
            int position = this.positionStart;
            int anchor = this.anchorEnd;
            if ((((position > anchor) ? 1 : ((position == anchor) ? 2 : 4)) << 4 & mask) == 0) {
                return false;
            }
        }
        // Bits 8 to 10 compare positionEnd with anchorStart.
        if ((mask & 1792) != 0) {
            int position = this.positionEnd;
            int anchor = this.anchorStart;
            if ((((position > anchor) ? 1 : ((position == anchor) ? 2 : 4)) << 8 & mask) == 0) {
                return false;
            }
        }
        // Bits 12 to 14 compare positionEnd with anchorEnd.
        if ((mask & 28672) != 0) {
            int position = this.positionEnd;
            int anchor = this.anchorEnd;
            if ((((position > anchor) ? 1 : ((position == anchor) ? 2 : 4)) << 12 & mask) == 0) {
                return false;
            }
        }
        return true;
    }
}
