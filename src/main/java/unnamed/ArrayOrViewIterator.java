/*
 * Walks one of three sources with a single cursor, chosen by the kind byte: 0 reads an IndexedList
 * by position, 1 reads an Object array, and any other value reads the child views of a ViewGroup.
 * The index field is the next position to hand out. next advances it, and remove on a view group
 * steps it back by one before removing that child, so iteration goes on with the view that slid
 * into the freed slot. Only the view group kind supports remove; the other two kinds throw
 * UnsupportedOperationException.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ArrayOrViewIterator implements Iterator, Sequence {
    /**
     * Position of the next element; after a successful next it points one past the element just
     * returned.
     */
    public int index;
    public final byte kind;
    public final Object source;

    @Override
    public final boolean hasNext() {
        byte kind = this.kind;
        Object source = this.source;
        boolean z = false;
        switch (kind) {
            case 0:
                // The size is read again on every call, so a list that changes between calls is
                // seen as it is now.
                if (this.index < ((IndexedList) source).size()) {
                    z = true;
                }
                return z;
            case 1:
                if (this.index < ((Object[]) source).length) {
                    z = true;
                }
                return z;
            default:
                if (this.index < ((ViewGroup) source).getChildCount()) {
                    z = true;
                }
                return z;
        }
    }

    @Override
    public final Object next() {
        byte kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                // The list kind checks for a next element first; when the list is exhausted it
                // leaves index unchanged and falls through to MessagingCompat.throwNoSuchElement
                // below.
                if (hasNext()) {
                    int i = this.index;
                    this.index = i + 1;
                    return ((IndexedList) source).get(i);
                }
                break;
            case 1:
                int i2 = this.index;
                try {
                    Object[] objArr = (Object[]) source;
                    // The array kind increments before it reads; an out-of-range read undoes the
                    // increment in the catch, so an array of length 3 at index 3 stays at 3 and
                    // throws NoSuchElementException.
                    this.index = i2 + 1;
                    return objArr[i2];
                } catch (ArrayIndexOutOfBoundsException e) {
                    this.index--;
                    throw new NoSuchElementException(e.getMessage());
                }
            default:
                int i3 = this.index;
                // The view kind advances even when there is no child at that position, so index is
                // already moved when the null check throws.
                this.index = i3 + 1;
                View childAt = ((ViewGroup) source).getChildAt(i3);
                // getChildAt returns null for a position out of range, which is turned into
                // IndexOutOfBoundsException here.
                if (childAt == null) {
                    throw new IndexOutOfBoundsException();
                }
                return childAt;
        }
        MessagingCompat.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                // Removes the view that next last returned: after child 2 is read, index is 3,
                // becomes 2, and child 2 is removed, so the following next returns the view that
                // was child 3.
                int i = this.index - 1;
                this.index = i;
                ((ViewGroup) this.source).removeViewAt(i);
                return;
        }
    }

    /**
     * b selects the source type as described for hasNext; source must match that type or the casts
     * in each method fail.
     */
    public ArrayOrViewIterator(Object source, byte b) {
        this.kind = b;
        this.source = source;
    }

    public ArrayOrViewIterator(Object[] arr) {
        this.kind = (byte) 1;
        // getClass makes a null array fail here with NullPointerException rather than on first
        // use.
        arr.getClass();
        this.source = arr;
    }
}
