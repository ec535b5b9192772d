package unnamed;

/** Compares two ints: -1, 0 or 1. */
public abstract class Comparisons {
    public static int compare(int first, int second) {
        // Integer.compare does no subtraction, so extreme values cannot overflow.
        return Integer.compare(first, second);
    }
}
