/*
 * Abstract comparator base whose reverseOrder wraps this instance in a ReversedComparator;
 * subclasses supply compare.
 */
package unnamed;

import java.util.Comparator;

public abstract class ChainedComparator implements Comparator {
    public ChainedComparator() {
    }

    public ChainedComparator reverseOrder() {
        return new ReversedComparator(this);
    }

    public ChainedComparator(int i) {
    }
}
