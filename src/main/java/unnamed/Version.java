/*
 * Comparable version marker with one shared instance. Every instance gets the same code, so any
 * two Versions compare as 0, are equal and share a hash, and toString returns fixed text.
 */
package unnamed;

public final class Version implements Comparable {
    public static final Version CURRENT = new Version();
    public final int code = 131594;

    @Override // java.lang.Comparable
    public final int compareTo(Object other) {
        Version version = (Version) other;
        // getClass throws NullPointerException for a null argument before any code is read.
        version.getClass();
        return this.code - version.code;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        Version version;
        if (this == other) {
            return true;
        }
        if (other instanceof Version) {
            version = (Version) other;
        } else {
            version = null;
        }
        if (version == null) {
            return false;
        }
        return this.code == version.code;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.code;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "2.2.10";
    }
}
