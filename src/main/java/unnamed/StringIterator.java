/*
 * Read-only iterator over the delegate of a LazyStringListView, casting each element to String;
 * remove always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

public final class StringIterator implements Iterator {
    public final Iterator source;

    public StringIterator(LazyStringListView n) {
        this.source = n.delegate.iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.source.hasNext();
    }

    @Override
    public final Object next() {
        // An element that is not a String, other than null, fails here with a ClassCastException.
        return (String) source.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
