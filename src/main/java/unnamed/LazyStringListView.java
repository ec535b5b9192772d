/*
 * Read-only, random-access list view over the list held in the delegate's d field. size, getItemAt
 * and asList read that list directly, while get goes through the delegate's own get method. copy
 * returns this same instance, since the view holds nothing but the delegate.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class LazyStringListView extends AbstractList implements RandomAccess, ChainableList {
    public final c42 delegate;

    public LazyStringListView(c42 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final ChainableList copy() {
        return this;
    }

    @Override
    public final List asList() {
        // Callers of asList cannot change the delegate's list through the wrapper, but they still
        // see later changes made to it.
        return Collections.unmodifiableList(this.delegate.d);
    }

    @Override
    public final Object getItemAt(int index) {
        return this.delegate.d.get(index);
    }

    @Override
    public final Object get(int index) {
        // Unlike getItemAt, this reads through the delegate's get rather than indexing its d list
        // directly.
        return this.delegate.get(index);
    }

    @Override
    public final Iterator iterator() {
        return new StringIterator(this);
    }

    @Override
    public final ListIterator listIterator(int startIndex) {
        return new LazyStringListIterator(this, startIndex);
    }

    @Override
    public final int size() {
        return this.delegate.d.size();
    }
}
