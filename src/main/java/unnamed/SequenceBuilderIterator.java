/*
 * Iterates values handed out by a producer that is resumed through a stored continuation. hasNext
 * resumes the producer when nothing is buffered. The producer either buffers a single value
 * through yieldValue or ends through resumeWith, which marks the iterator done. next returns the
 * buffered value or the current element of a nested iterator, and the state byte records which of
 * these holds.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SequenceBuilderIterator implements Iterator, Continuation, Sequence {
    // 0: resume the producer, 1: inside an iterator, 2: iterator element ready,
    // 3: single value ready, 4: done, 5: resuming or failed
    public byte state;
    public Object value;
    public Iterator iterator;
    public Continuation continuation;

    @Override
    public final CoroutineContext getContext() {
        return CoroutineUtils.INSTANCE;
    }

    @Override
    public final void resumeWith(Object obj) {
        // A failed result is rethrown before the state changes, so a failing producer leaves state
        // at 5 and later calls report Iterator has failed.
        ExceptionUnwrapper.throwIfFailed(obj);
        this.state = 4;
    }

    public final RuntimeException failure() {
        byte current = this.state;
        if (current == 4) {
            return new NoSuchElementException();
        }
        if (current != 5) {
            return new IllegalStateException("Unexpected state of the iterator: " + this.state);
        }
        return new IllegalStateException("Iterator has failed.");
    }

    public final void yieldValue(Object value, ContinuationStep step) {
        this.value = value;
        this.state = 3;
        this.continuation = step;
    }

    @Override
    public final boolean hasNext() {
        while (true) {
            byte current = this.state;
            if (current != 0) {
                if (current != 1) {
                    if (current != 2 && current != 3) {
                        if (current != 4) {
                            throw failure();
                        }
                        return false;
                    }
                    return true;
                }
                Iterator items = this.iterator;
                if (items.hasNext()) {
                    this.state = 2;
                    return true;
                }
                // An exhausted nested iterator is dropped, and control falls through to resume the
                // producer.
                this.iterator = null;
            }
            // State 5 stays set while the producer runs; the loop then reads whatever state
            // yieldValue or resumeWith left.
            this.state = 5;
            Continuation step = this.continuation;
            this.continuation = null;
            step.resumeWith(ServiceFactory.TYPE_TWO);
        }
    }

    @Override
    public final Object next() {
        byte current = this.state;
        if (!(current == 0 || current == 1)) {
            if (current != 2) {
                if (current != 3) {
                    throw failure();
                }
                // A single value is handed out once: state returns to 0 and the buffer is cleared.
                this.state = 0;
                Object result = this.value;
                this.value = null;
                return result;
            }
            this.state = 1;
            Iterator items = this.iterator;
            return items.next();
        } else if (hasNext()) {
            return next();
        } else {
            CollectionErrors.throwNoSuchElement();
            return null;
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
