/*
 * Value object keyed by a library name. Equality and the hash depend only on that name, while the
 * other settings shown by toString are fixed constants.
 */
package unnamed;

public final class LoggingOptions {
    public final String libraryName;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LoggingOptions)) {
            return false;
        }
        LoggingOptions o = (LoggingOptions) obj;
        String str = o.libraryName;
        return this.libraryName.equals(str);
    }

    @Override
    public final int hashCode() {
        // The name's hash is mixed with the multiplier 1000003, and the constants 1231 and 1 are
        // then folded in; 1231 equals Boolean.hashCode(true). Equal names therefore always give
        // equal hashes.
        return ((((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ 1231) * 1000003) ^ 1;
    }

    @Override
    public final String toString() {
        return Errors.concatAll("MLKitLoggingOptions{libraryName=", this.libraryName, ", enableFirelog=true, firelogEventType=1}");
    }

    public LoggingOptions(String str) {
        this.libraryName = str;
    }
}
