/*
 * Builds a new CodedException from the given error code and message.
 */
package unnamed;

public abstract class ExceptionFactory {
    public static Exception createError(ErrorCode errorCode, String message, CodedException existing) {
        return new CodedException(errorCode, message);
    }
}
