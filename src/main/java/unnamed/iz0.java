package unnamed;

/** A mutable int shared between a callback and its caller (Kotlin's IntRef). */
public final class iz0 {
    /**
     * Not volatile or synchronized: no visibility guarantee across threads.
     */
    public int c;
}
