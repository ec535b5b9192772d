/*
 * Set view over a MapHolder: mode 0 presents entries and any other mode presents keys. Each
 * operation first asks the holder for a backing Map and, when one exists, delegates to that map's
 * entrySet or keySet. Otherwise it works directly on the holder's hash table and parallel hashes,
 * keys and values arrays. Entry removal in that fallback path updates the holder's size and
 * modCount itself.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapCollectionView extends AbstractSet {
    public final byte mode;
    public final MapHolder map;

    public MapCollectionView(MapHolder mapHolder, byte b) {
        this.mode = b;
        this.map = mapHolder;
    }

    @Override
    public final void clear() {
        // Both modes clear the whole underlying map.
        switch (this.mode) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.mode) {
            case 0:
                MapHolder mapHolder = this.map;
                Map mapBackingMap = mapHolder.backingMap();
                // Without a backing map, an entry matches only if its key is present and the
                // stored value equals the entry's value by Equality.equal.
                if (mapBackingMap != null) {
                    return mapBackingMap.entrySet().contains(obj);
                }
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                int iIndexOf = mapHolder.indexOf(entry.getKey());
                return iIndexOf != -1 && Equality.equal(mapHolder.values[iIndexOf], entry.getValue());
            default:
                return this.map.containsKey(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                Map mapBackingMap = this.map.backingMap();
                // EntryIterator mode 1 walks entries and mode 0 walks keys, matching this view's
                // mode.
                return mapBackingMap != null ? mapBackingMap.entrySet().iterator() : new EntryIterator(this.map, (byte) 1);
            default:
                Map mapBackingMap2 = this.map.backingMap();
                return mapBackingMap2 != null ? mapBackingMap2.keySet().iterator() : new EntryIterator(this.map, (byte) 0);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.mode) {
            case 0:
                MapHolder mapHolder = this.map;
                Map mapBackingMap = mapHolder.backingMap();
                if (mapBackingMap != null) {
                    return mapBackingMap.entrySet().remove(obj);
                }
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                // An uninitialized holder has no table, so there is nothing to remove.
                if (mapHolder.isUninitialized()) {
                    return false;
                }
                int iHashSize = mapHolder.hashSize();
                Object key = entry.getKey();
                Object value = entry.getValue();
                // These getClass calls throw NullPointerException at once if the table or any
                // array is null, before find uses them.
                Object obj2 = mapHolder.table;
                obj2.getClass();
                int[] iArr = mapHolder.hashes;
                iArr.getClass();
                Object[] objArr = mapHolder.keys;
                objArr.getClass();
                Object[] objArr2 = mapHolder.values;
                objArr2.getClass();
                // find matches key and value together, so an entry whose key is present with a
                // different value is not removed; -1 means no match.
                int iFind = EntryHashing.find(key, value, iHashSize, obj2, iArr, objArr, objArr2);
                if (iFind == -1) {
                    return false;
                }
                mapHolder.removeEntry(iFind, iHashSize);
                mapHolder.size--;
                // The size and modCount bookkeeping happens here after removeEntry, with modCount
                // advanced in steps of 32.
                mapHolder.modCount += 32;
                return true;
            default:
                MapHolder mapHolder2 = this.map;
                Map mapBackingMap2 = mapHolder2.backingMap();
                if (mapBackingMap2 != null) {
                    return mapBackingMap2.keySet().remove(obj);
                }
                // Key mode returns true when lookupKey's result differs from NOT_FOUND, and false
                // otherwise.
                if (mapHolder2.lookupKey(obj) != MapHolder.NOT_FOUND) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final int size() {
        switch (this.mode) {
            case 0:
                // Both modes report the holder's entry count.
                return this.map.size();
            default:
                return this.map.size();
        }
    }
}
