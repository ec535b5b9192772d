package unnamed;

/** Takes two values and gives nothing back. */
public interface PairConsumer {
    /**
     * Called only for its effect; nothing is returned to the caller.
     */
    void accept(Object first, Object second);
}
