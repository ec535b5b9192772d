/*
 * Decides whether a failed operation may be retried: auth errors never, coded I/O errors by code,
 * other IOExceptions yes, anything else no.
 */
package unnamed;

import java.io.IOException;

public abstract class RetryChecker {
    public static final boolean isRetryable(Exception exc) {
        if (exc instanceof AuthException2) {
            return false;
        }
        if (!(exc instanceof CodedIOException)) {
            return exc instanceof IOException;
        }
        int i = ((CodedIOException) exc).code;
        return i == 408 || i == 429 || (502 <= i && i < 505) || (520 <= i && i < 525);
    }
}
