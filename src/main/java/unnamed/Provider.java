package unnamed;

/** Gives a value when asked (javax.inject's Provider). */
public interface Provider {
    /**
     * Each call may return the same or a new value, depending on the implementation.
     */
    Object get();
}
