package unnamed;

/** Thrown when a value cannot be read. */
public final class DecodingException extends RuntimeException {
    /**
     * Unchecked, so callers need not declare it.
     */
    public DecodingException(String message) {
        super(message);
    }
}
