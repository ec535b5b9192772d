/*
 * A ListIterator over ItemList2 that moves a cursor between 0 and the list size captured at
 * construction, reading elements through list.get. The cursor sits between elements: next returns
 * the element at the cursor and then advances, while previous steps back and returns that element.
 * add and set throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class ReadOnlyListIterator extends IteratorBase implements ListIterator {
    public final int size;
    public int cursor;
    public final ItemList2 list;

    public ReadOnlyListIterator(ItemList2 source, int index) {
        super((byte) 4);
        int sourceSize = source.size();
        // index may equal the size, which places the cursor after the last element; e.g. on a
        // 3-element list the values 0 to 3 are valid.
        if (index < 0 || index > sourceSize) {
            MessagingCompat.throwIndexOutOfBounds(IndexMessages.positionMessage(index, sourceSize, "index"));
            throw null;
        }
        // The size is fixed here, so hasNext does not reflect later changes to the source's
        // length.
        this.size = sourceSize;
        this.cursor = index;
        list = source;
    }

    public final Object elementAt(int i) {
        return list.get(i);
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            int cursor = this.cursor;
            this.cursor = cursor + 1;
            return elementAt(cursor);
        } else {
            MessagingCompat.throwNoSuchElement();
            return null;
        }
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            int cursor = this.cursor - 1;
            this.cursor = cursor;
            return elementAt(cursor);
        } else {
            MessagingCompat.throwNoSuchElement();
            return null;
        }
    }

    @Override
    public final int previousIndex() {
        // Returns -1 when the cursor is at the start.
        return this.cursor - 1;
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
