/*
 * Read-only list iterator that forwards navigation to a wrapped ListIteratorImpl. Elements
 * returned by next and previous pass through the ObjectFormatter held by the source list. Index
 * queries go straight to the delegate, and add, remove and set always throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.ListIterator;

/**
 * List iterator that delegates to another list iterator and transforms each element using {@link
 * #mapElement}.
 */
public final class MappingListIterator2 implements ListIterator, Iterator {
    public final Iterator delegate;
    /**
     * Chooses how mapElement casts source: 0 treats it as a MappedList, any other value as a
     * TransformedList; a mismatch fails with ClassCastException at the first mapped element.
     */
    public final byte kind;

    public final AbstractList source;


    public MappingListIterator2(AbstractList source, ListIteratorImpl iterator, byte kind) {
        this.kind = kind;
        this.source = source;
        // getClass makes a null iterator fail here with NullPointerException rather than at the
        // first traversal.
        iterator.getClass();
        this.delegate = iterator;
    }

    /**
     * Reads the mapper from the source list on every call rather than caching it.
     */
    public final Object mapElement(Object element) {
        byte kind = this.kind;
        AbstractList source = this.source;
        switch (kind) {
            case 0:
                return ((ObjectFormatter) ((MappedList) source).mapper).format(element);
            default:
                return ((ObjectFormatter) ((TransformedList) source).mapper).format(element);

        }
    }

    @Override
    public final void add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final boolean hasPrevious() {
        // The delegate field is typed Iterator, so the bidirectional calls cast it back to
        // ListIterator.
        return ((ListIterator) delegate).hasPrevious();
    }

    @Override
    public final Object next() {
        return mapElement(delegate.next());
    }

    @Override
    public final int nextIndex() {
        return ((ListIterator)delegate).nextIndex();
    }

    @Override
    public final Object previous() {
        return mapElement(((ListIterator)delegate).previous());
    }

    @Override
    public final int previousIndex() {
        return ((ListIterator)delegate).previousIndex();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object e) {
        throw new UnsupportedOperationException();
    }
}
