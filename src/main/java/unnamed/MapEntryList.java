/*
 * Presents the first pair of a KeyValueArray's flat entries array, with the key at the even index
 * and the value at the odd one, as a one-element read-only list of immutable entries.
 */
package unnamed;

import java.util.AbstractMap;

public final class MapEntryList extends ReadOnlyList {
    public final KeyValueArray backing;

    public MapEntryList(KeyValueArray array) {
        super((byte) 3);
        backing = array;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkIndex(index, 1);
        Object[] keysAndValues = (Object[]) backing.entries;
        Object k = keysAndValues[index + index];
        // A null key or value throws NullPointerException.
        k.getClass();
        Object v = keysAndValues[index + index + 1];
        v.getClass();
        return new AbstractMap.SimpleImmutableEntry(k, v);
    }

    @Override
    public final int size() {
        return 1;
    }
}
