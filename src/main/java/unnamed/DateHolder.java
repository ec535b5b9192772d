package unnamed;

/** The time (ms) a date field holds; its picker writes the new choice back here. */
public final class DateHolder {
    /**
     * Plain mutable field: the picker writes to it, and the form reads it later.
     */
    public long millis;
}
