/*
 * An IOException subtype that carries only a message string.
 */
package unnamed;

import java.io.IOException;

public final class AuthException2 extends IOException {
    public AuthException2(String str) {
        super(str);
    }
}
