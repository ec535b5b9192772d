/*
 * IllegalStateException carrying both a message and a causing throwable.
 */
package unnamed;

public final class WrappedIllegalStateException extends IllegalStateException {
    public WrappedIllegalStateException(String message, Throwable cause) {
        super(message, cause);
    }
}
