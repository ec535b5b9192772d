/*
 * Comparator that inverts a wrapped ChainedComparator by swapping the two arguments before
 * delegating to it. thenOrdering hands back the wrapped comparator unchanged. Equality follows the
 * wrapped comparator, and the hash is the wrapped comparator's hash negated.
 */
package unnamed;

import java.io.Serializable;

public final class ReversedComparator extends ChainedComparator implements Serializable {
    public final ChainedComparator comparator;

    public ReversedComparator(ChainedComparator comparator) {
        super(0);
        this.comparator = comparator;
    }

    @Override
    public final ChainedComparator thenOrdering() {
        return this.comparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // Swapping turns compare(a, b) into the wrapped compare(b, a), so an ascending order
        // becomes descending.
        return this.comparator.compare(second, first);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof ReversedComparator) {
            return this.comparator.equals(((ReversedComparator) other).comparator);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -this.comparator.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.comparator.toString().concat(".reverse()");
    }
}
