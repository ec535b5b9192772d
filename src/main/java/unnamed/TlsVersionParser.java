/*
 * Maps a TLS version name to a cd1 constant, and reports any name it does not recognize through
 * DispatchHelper.throwIllegalArgument.
 */
package unnamed;

public abstract class TlsVersionParser
{
    // Matches the name by hash code first, then by equality.
    public static cd1 parseTlsVersion(String
    version) {
        // Two hash codes are tested directly and three adjacent ones through a switch. A hash
        // match only picks a candidate, and equals then confirms it, since different strings can
        // share a hash code. A null version throws NullPointerException here.
        int hashCode = version.hashCode();
        if (hashCode != 79201641) {
            if (hashCode != 79923350) {
                switch (hashCode) {
                    case -503070503:
                        if (version.equals("")) {
                            return cd1.TLS_1_1;
                        }
                        break;
                    case -503070502:
                        if (version.equals("")) {
                            return cd1.TLS_1_2;
                        }
                        break;
                    case -503070501:
                        if (version.equals("")) {
                            return cd1.TLS_1_3;
                        }
                        break;

                    default:
                        break;
                }
            } else if (version.equals("")) {
                return cd1.TLS_1_0;
            }
        } else if (version.equals("")) {
            return cd1.SSL_3_0;
        }

        DispatchHelper.throwIllegalArgument("Unexpected TLS version: "+version);
        // Reached only if throwIllegalArgument returns, in which case callers get null.
        return null;
    }
}
