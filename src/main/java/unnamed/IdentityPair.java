/*
 * Hash key pairing a target with an index. Two keys match only when they hold the very same target
 * object and the same index.
 */
package unnamed;

/**
 * Hedef nesnenin kimliği (identity) ve bir sıra numarasıyla karşılaştırılan çift.
 */
public final class IdentityPair {
    public final Object target;
    public final int index;

    public IdentityPair(TargetRef target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof IdentityPair)) {
            return false;
        }
        IdentityPair that = (IdentityPair) other;
        return this.target == that.target && this.index == that.index;
    }

    @Override
    public final int hashCode() {
        // The identity hash agrees with the == test in equals. For example, identity 2 and index 3
        // give 131073, and overflow simply wraps.
        return System.identityHashCode(this.target) * 65535 + this.index;
    }
}
