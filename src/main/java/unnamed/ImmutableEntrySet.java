/*
 * Presents the entries of an ArrayBackedMap as an immutable set whose size is the stored
 * entryCount. Iteration and copying go through an ImmutableEntryList built over this set on first
 * use and kept in the inherited entryList field, while membership checks ask the map itself.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet extends ImmutableSetBase {
    public final transient ArrayBackedMap map;
    public final transient Object[] keysAndValues;
    public final transient int entryCount;

    public ImmutableEntrySet(ArrayBackedMap map, Object[] keysAndValues, int entryCount) {
        super((byte) 1);
        this.map = map;
        this.keysAndValues = keysAndValues;
        this.entryCount = entryCount;
    }

    @Override
    public final int copyInto(Object[] array) {
        // The entry list is built lazily and cached, so copyInto and iterator reuse the same list
        // after the first call.
        ImmutableListBase entryList = this.entryList;
        if (entryList == null) {
            entryList = new ImmutableEntryList(this);
            this.entryList = entryList;
        }
        return entryList.copyInto(array);
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Object key = entry.getKey();
        Object value = entry.getValue();
        // An entry matches only when its value is non-null and equals the map's value for its key,
        // so an entry with a null value is never reported as contained.
        return value != null && value.equals(this.map.get(key));
    }

    @Override
    public final Iterator iterator() {
        ImmutableListBase entryList = this.entryList;
        if (entryList == null) {
            entryList = new ImmutableEntryList(this);
            this.entryList = entryList;
        }
        return entryList.listIterator(0);
    }

    @Override
    public final int size() {
        return this.entryCount;
    }
}
