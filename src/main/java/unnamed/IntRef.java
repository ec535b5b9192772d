package unnamed;

/** A mutable int shared with callbacks. */
public final class IntRef {
    /**
     * Lambdas cannot reassign captured locals, so they update this field instead.
     */
    public int element;
}
