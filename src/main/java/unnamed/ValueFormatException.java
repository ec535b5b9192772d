package unnamed;

/** Thrown when a value cannot be read. */
public final class ValueFormatException extends RuntimeException {
    /**
     * Unchecked, so callers need not declare or catch it.
     */
    public ValueFormatException(String message) {
        super(message);
    }
}
