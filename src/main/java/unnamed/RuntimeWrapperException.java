/*
 * Unchecked exception that wraps another throwable as its cause.
 */
package unnamed;

public final class RuntimeWrapperException extends RuntimeException {
    public RuntimeWrapperException(Throwable cause) {
        super(cause);
    }
}
