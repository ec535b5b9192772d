/*
 * Defers iteration to one of two iterator types chosen by kind. Each iterator gets this wrapper
 * and so reads source and callback from it.
 */
package unnamed;

import java.util.Iterator;

public final class TraversableWrapper implements IterableSource {

    public final byte kind;

    public final Object source;

    public final Transformer callback;

    public TraversableWrapper(Object obj, Transformer function1, byte b) {
        this.kind = b;
        this.source = obj;
        this.callback = function1;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                // Each call creates a fresh iterator: kind 0 gets a SequenceIterator, and any
                // other kind gets a FilteringIterator.
                return new SequenceIterator(this);
            default:
                return new FilteringIterator(this);
        }
    }
}
