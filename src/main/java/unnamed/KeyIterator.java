/*
 * Iterator over a map's keys that walks the entries of a delegate iterator. Removing a key also
 * clears that entry's value collection.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class KeyIterator implements Iterator {

    /**
     * Entry last returned by next. It is null when remove is not allowed.
     */
    public Map.Entry entry;
    public final Iterator delegate;

    public KeyIterator(KeySetView keySetView, Iterator it) {
        this.delegate = it;
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        Map.Entry entry = (Map.Entry) this.delegate.next();
        this.entry = entry;
        return entry.getKey();
    }

    @Override
    public final void remove() {
        Map.Entry entry = this.entry;
        if (entry != null) {
            // The value must be a Collection. It is emptied after the entry leaves the map, and
            // entry is reset so that a second remove fails.
            Collection collection = (Collection) entry.getValue();
            this.delegate.remove();
            collection.size();
            collection.clear();
            this.entry = null;
            return;
        }
        Preconditions2.failState("no calls to next() since the last call to remove()");
    }
}
