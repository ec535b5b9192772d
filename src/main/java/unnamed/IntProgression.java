package unnamed;

import java.util.Iterator;

/** The ints from first to last (inclusive) by step; last is moved back onto the step. */
public class IntProgression implements Iterable {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int start, int endInclusive, int step) {
        this.first = start;
        this.last = lastElement(start, endInclusive, step);
        this.step = step;
    }

    /**
     * Gives a remainder in [0, b) for positive b, e.g. mod(-7, 3) = 2 where % gives -1.
     */
    private static int mod(int a, int b) {
        int m = a % b;
        return m >= 0 ? m : m + b;
    }

    /**
     * Moves end back to the last value reachable from start, e.g. start 1, end 10, step 4 gives 9.
     * If start is already past end, end is kept. A step of 0 throws ArithmeticException.
     */
    private static int lastElement(int start, int end, int step) {
        if (step > 0) {
            return start >= end ? end : end - mod(mod(end, step) - mod(start, step), step);
        }
        return start <= end ? end : end + mod(mod(start, -step) - mod(end, -step), -step);
    }

    @Override
    public Iterator iterator() {
        return new IntProgressionIterator(this.first, this.last, this.step);
    }
}
