/*
 * Wraps a checked IOException in an unchecked exception and keeps it in both cause and lastCause.
 */
package unnamed;

import java.io.IOException;

public final class IoRuntimeException extends RuntimeException {

    public final IOException cause;
    
    public IoRuntimeException(IOException cause) {
        super(cause);
        this.cause = cause;
        this.lastCause = this.cause;
    }
    
    public IOException lastCause;
}
