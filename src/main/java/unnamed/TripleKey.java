/*
 * Immutable three-part key. Its hash is computed once in the constructor from all three parts, and
 * equality compares each part with Equality2.equal.
 */
package unnamed;

import java.util.Arrays;

public final class TripleKey {
    public final RatingHelper primary;
    public final KeyOptions secondary;
    public final String suffix;
    public final int hash;
    public TripleKey(RatingHelper key1, KeyOptions key2, String key3) {
        this.primary = key1;
        this.secondary = key2;
        this.suffix = key3;
        // Arrays.hashCode accepts null parts, counting each as 0, and the result is stored so
        // hashCode never recomputes it.
        this.hash = Arrays.hashCode(new Object[]{key1, key2, key3});
    }
    public final boolean equals(Object other) {
        // Null and other types give false, the same instance gives true, and otherwise all three
        // parts must match.
        if (other != null) {
            if (other != this) {
                if (other instanceof TripleKey) {
                    TripleKey tripleKey = (TripleKey) other;
                    if (Equality2.equal(this.primary, tripleKey.primary) &&
                            Equality2.equal(this.secondary, tripleKey.secondary) &&
                            Equality2.equal(this.suffix, tripleKey.suffix)) {
                        return true;
                    }
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }
        return false;
    }
    public final int hashCode() {
        return this.hash;
    }
}
