package unnamed;

/** A server function's refusal whose message is meant for the user as it is. */
public final class ServiceException extends RuntimeException {
    /**
     * Unchecked, so it can pass through callbacks that declare no exceptions.
     */
    public ServiceException(String message) {
        super(message);
    }
}
