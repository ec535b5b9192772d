/*
 * A read-only ListIterator over an ImmutableCollection, with a cursor that moves between 0 and the
 * size captured at construction. next reads at the cursor and then advances; previous steps back
 * and then reads. Calling next and then previous therefore returns the same element twice. add and
 * set throw UnsupportedOperationException unconditionally.
 */
package unnamed;

import java.util.ListIterator;

public final class ObjectListIterator extends IteratorBase implements ListIterator {
    /**
     * Holds the collection size taken at construction and serves as the upper bound for hasNext.
     * Later size changes are not seen.
     */
    public final int index;
    public int position;
    public final ImmutableCollection list;

    public ObjectListIterator(ImmutableCollection immutableCollection, int start) {
        super((byte) 2);
        int size = immutableCollection.size();
        // start may equal the size, which places the cursor after the last element. For example,
        // start 3 on a size of 3 gives hasNext false and hasPrevious true.
        Preconditions.checkPositionIndex(start, size);
        this.index = size;
        this.position = start;
        this.list = immutableCollection;
    }

    public final Object getAt(int i) {
        return this.list.get(i);
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final boolean hasNext() {
        return this.position < this.index;
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final Object next() {
        if (!hasNext()) {
            MessagingCompat.throwNoSuchElement();
            return null;
        }
        return getAt(this.position++);
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.position;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        if (!hasPrevious()) {
            MessagingCompat.throwNoSuchElement();
            return null;
        }
        return getAt(--this.position);
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        // Returns -1 when the cursor is at 0, matching the ListIterator contract.
        return this.position - 1;
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
