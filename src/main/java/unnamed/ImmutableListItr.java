/*
 * Read-only two-way cursor over an AbstractImmutableList whose position sits between elements,
 * from 0 up to the list size read at construction. next returns the element at the position and
 * then advances, while previous steps back first and then returns. add and set always throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class ImmutableListItr extends IteratorBase implements ListIterator {
    public final AbstractImmutableList list;
    public int index;
    public final int size;

    public ImmutableListItr(AbstractImmutableList list, int index) {
        super((byte) 3);
        this.list = list;
        int size = list.size();
        // An index equal to the size is accepted and places the cursor after the last element; for
        // a size of 3 and an index of 3, hasNext is false and hasPrevious is true.
        if (index < 0 || index > size) {
            MessagingCompat.throwIndexOutOfBounds(IndexChecks.formatIndexError(index, size, "index"));
            throw null;
        }
        // The size is read only once, and hasNext compares against this cached value.
        this.size = size;
        this.index = index;
    }

    public final Object elementAt(int index) {
        return this.list.get(index);
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (hasNext()) {
            int i = this.index;
            this.index = i + 1;
            return elementAt(i);
        }
        // Reached only when the cursor is already at the end.
        MessagingCompat.throwNoSuchElement();
        return null;
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.index;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        if (hasPrevious()) {
            int i = this.index - 1;
            this.index = i;
            return elementAt(i);
        }
        MessagingCompat.throwNoSuchElement();
        return null;
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        return this.index - 1;
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
