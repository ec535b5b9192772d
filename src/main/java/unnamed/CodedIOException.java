/*
 * An IOException that also carries a numeric code for callers to inspect alongside the message.
 */
package unnamed;

import java.io.IOException;

public final class CodedIOException extends IOException {
    public final int code;

    public CodedIOException(final int code, final String errorMessage) {
        super(errorMessage);
        this.code = code;
    }
}
