/*
 * Tests whether an integer status code falls in an allowed set. Each instance accepts a contiguous
 * range starting at 0: kinds 0, 2 and 6 accept 0–2; kinds 1, 3 and 5 accept 0–3; kind 4 accepts
 * 0–1; kind 7 accepts 0–4. The eight shared instances are immutable and can be reused freely.
 */
package unnamed;

public final class StatusFilter implements IntPredicate {
    public static final StatusFilter KIND_0 = new StatusFilter((byte) 0);
    public static final StatusFilter KIND_1 = new StatusFilter((byte) 1);
    public static final StatusFilter KIND_2 = new StatusFilter((byte) 2);
    public static final StatusFilter KIND_3 = new StatusFilter((byte) 3);
    public static final StatusFilter KIND_4 = new StatusFilter((byte) 4);
    public static final StatusFilter KIND_5 = new StatusFilter((byte) 5);
    public static final StatusFilter KIND_6 = new StatusFilter((byte) 6);
    public static final StatusFilter KIND_7 = new StatusFilter((byte) 7);
    /**
     * Any byte outside 0–6, not just 7, falls to the default branch and accepts 0–4.
     */
    public final byte kind;

    public StatusFilter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final boolean matches(int statusCode) {
        // Negative codes are rejected by every kind. For example, kind 4 rejects 2, while kind 7
        // accepts 4.
        switch (this.kind) {
            case 0:
                if (statusCode != 0 && statusCode != 1 && statusCode != 2) {
                    return false;
                }
                return true;
            case 1:
                if (statusCode != 0 && statusCode != 1 && statusCode != 2 && statusCode != 3) {
                    return false;
                }
                return true;
            case 2:
                if (statusCode != 0 && statusCode != 1 && statusCode != 2) {
                    return false;
                }
                return true;
            case 3:
                if (statusCode != 0 && statusCode != 1 && statusCode != 2 && statusCode != 3) {
                    return false;
                }
                return true;
            case 4:
                if (statusCode != 0 && statusCode != 1) {
                    return false;
                }
                return true;
            case 5:
                if (statusCode != 0 && statusCode != 1 && statusCode != 2 && statusCode != 3) {
                    return false;
                }
                return true;
            case 6:
                if (statusCode != 0 && statusCode != 1 && statusCode != 2) {
                    return false;
                }
                return true;
            default:
                if (statusCode != 0 && statusCode != 1 && statusCode != 2 && statusCode != 3 && statusCode != 4) {
                    return false;
                }
                return true;
        }
    }
}
