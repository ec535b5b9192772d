/*
 * A set view over one of two map types, chosen by kind. Kind 0 views a CacheMap, and any other
 * kind views the entries of a SafeMap. Only kind 1 overrides add, clear, contains and remove. For
 * other kinds these fall back to AbstractSet, where add throws UnsupportedOperationException and
 * the rest go through the iterator.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapViewSet extends AbstractSet {
    public final byte kind;
    public final Map map;

    public MapViewSet(Map map, byte b) {
        this.kind = b;
        this.map = map;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public boolean add(Object obj) {
        switch (this.kind) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                // Adding an entry whose key and value already match is a no-op and returns false.
                // Adding a different value for an existing key replaces it through putEntry.
                if (contains(entry)) {
                    return false;
                }
                ((SafeMap) this.map).putEntry((Comparable) entry.getKey(), entry.getValue());
                return true;
            default:
                return super.add(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public void clear() {
        switch (this.kind) {
            case 1:
                ((SafeMap) this.map).clear();
                break;
            default:
                super.clear();
                break;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public boolean contains(Object obj) {
        switch (this.kind) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                Object storedValue = ((SafeMap) this.map).get(entry.getKey());
                Object value = entry.getValue();
                // Values match by identity or by equals, so a stored null matches only an entry
                // whose value is null.
                return storedValue == value || (storedValue != null && storedValue.equals(value));
            default:
                return super.contains(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new CacheMapIterator((CacheMap) this.map);
            default:
                return new SafeMapEntryIterator((SafeMap) this.map);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public boolean remove(Object obj) {
        switch (this.kind) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                // Removal needs both key and value to match. An entry with the right key but a
                // different value leaves the map unchanged.
                if (!contains(entry)) {
                    return false;
                }
                ((SafeMap) this.map).remove(entry.getKey());
                return true;
            default:
                return super.remove(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final int size() {
        switch (this.kind) {
            case 0:
                // Kind 0 reads the CacheMap's count field directly.
                return ((CacheMap) this.map).count;
            default:
                return ((SafeMap) this.map).size();
        }
    }
}
