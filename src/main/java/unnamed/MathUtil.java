package unnamed;

import java.util.Random;

/** Number helpers: clamping and int ranges. */
public final class MathUtil {

    public static int clamp(int value, int min, int max) {
        // min wins when min > max, e.g. clamp(5, 10, 3) gives 10.
        return value < min ? min : Math.min(value, max);
    }

    /** from, from + 1, ..., to - 1. */
    public static IntProgression until(int from, int to) {
        // until(0, 3) gives first 0 and last 2.
        return new IntProgression(from, to - 1, 1);
    }

    /** from, from + 1, ..., to. */
    public static IntProgression rangeTo(int from, int to) {
        return new IntProgression(from, to, 1);
    }

    /** A random int of the range (first and last included). */
    public static int randomInRange(IntProgression range) {
        // last - first + 1 must be positive, or nextInt throws IllegalArgumentException.
        return range.first + new Random().nextInt(range.last - range.first + 1);
    }
}
