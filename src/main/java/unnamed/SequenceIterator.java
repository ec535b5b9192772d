/*
 * Lazily generates a sequence: the first element comes from the source's Callable2, each later one
 * from the callback applied to the previous element, and a null result ends it. For a seed of 1
 * and a callback returning x+1 until 3 and then null, iteration yields 1, 2, 3.
 */
package unnamed;

import java.util.Iterator;

public final class SequenceIterator implements Iterator<Object>, Sequence {
    public Object current;
    public final TraversableWrapper source;
    // -2: nothing fetched yet, -1: next element must be computed, 0: exhausted, 1: element ready
    public int state;

    public SequenceIterator(TraversableWrapper traversableWrapper) {
        this.source = traversableWrapper;
        this.state = -2;
    }

    public final void fetchNext() {
        Object value;
        int currentState = this.state;
        TraversableWrapper wrapper = this.source;
        if (currentState == -2) {
            value = ((Callable2) wrapper.source).call();
        } else {
            Transformer transformer = wrapper.callback;
            value = transformer.apply2(this.current);
        }
        this.current = value;
        // A null value ends the sequence, so null can never be returned as an element.
        this.state = value == null ? 0 : 1;
    }

    @Override
    public final boolean hasNext() {
        if (this.state < 0) {
            fetchNext();
        }
        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (this.state < 0) {
            fetchNext();
        }
        if (this.state != 0) {
            Object value = this.current;
            // State -1 makes the next call compute from the element just returned.
            this.state = -1;
            return value;
        }
        CollectionErrors.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
