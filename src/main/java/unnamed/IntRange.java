package unnamed;

/** The ints from first to last, both included (Kotlin's IntRange). */
public final class IntRange extends IntProgression {
    public static final Object COMPANION = new Object();

    public IntRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }

    /**
     * Only the two bounds are compared, and the step is not checked.
     */
    public boolean contains(int value) {
        return this.first <= value && value <= this.last;
    }
}
