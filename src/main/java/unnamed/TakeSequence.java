/*
 * Sequence limited to a count that must be non-negative when it is built; iteration is delegated
 * to an IteratorWrapper over this instance.
 */
package unnamed;

import java.util.Iterator;

public final class TakeSequence implements IterableSource {
    public final IterableSource source;
    public final int count;

    public TakeSequence(IterableSource sequence, int count) {
        sequence.getClass();
        this.source = sequence;
        this.count = count;
        if (count < 0) {
            // A negative count such as -1 fails here with a message that includes the value.
            ArgumentErrors.fail(count, 46, "count must be non-negative, but was ");
            throw null;
        }
    }

    @Override
    public final Iterator iterator() {
        return new IteratorWrapper(this);
    }
}
