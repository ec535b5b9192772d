/*
 * A key-set view over a KeyedMap. Membership is answered by a map lookup, while iteration and
 * copying go through the separate KeyList. Size comes from the map's entryCount, so the key list
 * and the map must stay in step.
 */
package unnamed;

import java.util.Iterator;

public final class MapKeySet extends IndexedSetBase {
    public final transient KeyedMap map;
    public final transient KeyList keys;

    public MapKeySet(KeyedMap map, KeyList keys) {
        super((byte) 1);
        this.map = map;
        this.keys = keys;
    }

    @Override
    public final boolean contains(Object object) {
        // A key mapped to a null value counts as absent.
        return map.get(object) != null;
    }

    @Override
    public final int copyInto(Object[] dst) {
        return keys.copyInto(dst);
    }

    @Override
    public final Iterator iterator() {
        return keys.listIterator(0);
    }

    @Override
    public final int size() {
        return map.entryCount;
    }
}
