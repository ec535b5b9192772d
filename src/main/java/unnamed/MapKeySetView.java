/*
 * Presents the keys of a ListSet as a java.util.Set view. Reads, removals and clear go straight to
 * the backing map, so changes show through in both directions, while add and addAll throw
 * UnsupportedOperationException. Several methods walk the map by position with elementAt and
 * removeAt, which ListSet inherits as an IndexedMap subtype.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySetView implements Set {
    public final ListSet map;

    public MapKeySetView(ListSet listSet) {
        this.map = listSet;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean containsAll(Collection elements) {
        return this.map.containsAll(elements);
    }

    @Override
    public final boolean equals(Object obj) {
        ListSet listSet = this.map;
        // The Set contract is applied here: same size, and the backing map contains every element
        // of the other set. A NullPointerException or ClassCastException raised during that check
        // counts as not equal.
        if (this != obj) {
            if (!(obj instanceof Set)) {
                return false;
            }
            Set set = (Set) obj;
            try {
                if (listSet.size != set.size() || !listSet.containsAll(set)) {
                    return false;
                }
            } catch (NullPointerException unused) {
                return false;
            } catch (ClassCastException unused2) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Sums the element hashes, with null counting 0, as Set.hashCode requires, so an equal set
        // of another Set type gets the same hash.
        IndexedMap indexedMap = this.map;
        int i = 0;
        for (int i2 = indexedMap.size - 1; i2 >= 0; i2--) {
            Object elementAt = indexedMap.elementAt(i2);
            i += elementAt != null ? elementAt.hashCode() : 0;
        }
        return i;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new CollectionIterator(this.map, (byte) 0);
    }

    @Override
    public final boolean remove(Object obj) {
        IndexedMap indexedMap = this.map;
        // Looks up the key's position and removes the whole entry; an absent key returns false and
        // leaves the map untouched.
        int indexOf = indexedMap.indexOf(obj);
        if (indexOf >= 0) {
            indexedMap.removeAt(indexOf);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection elements) {
        return this.map.removeAll(elements);
    }

    @Override
    public final boolean retainAll(Collection elements) {
        IndexedMap indexedMap = this.map;
        int i = indexedMap.size;
        // Walks from the last index down so that removeAt never shifts an entry that has not yet
        // been checked. The result is true only when the size changed.
        for (int i2 = i - 1; i2 >= 0; i2--) {
            if (!elements.contains(indexedMap.elementAt(i2))) {
                indexedMap.removeAt(i2);
            }
        }
        return i != indexedMap.size;
    }

    @Override
    public final int size() {
        return this.map.size;
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        IndexedMap indexedMap = this.map;
        int size = indexedMap.size;
        // A too-small array is replaced by a new one of the same component type. When the given
        // array is longer, the slot right after the last key is set to null; for example, a
        // length-5 array holding 3 keys gets index 3 nulled and index 4 left untouched.
        if (objArr.length < size) {
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), size);
        }
        for (int i = 0; i < size; i++) {
            objArr[i] = indexedMap.elementAt(i);
        }
        if (objArr.length > size) {
            objArr[size] = null;
        }
        return objArr;
    }

    @Override
    public final Object[] toArray() {
        IndexedMap indexedMap = this.map;
        int size = indexedMap.size;
        Object[] objArr = new Object[size];
        for (int i = 0; i < size; i++) {
            objArr[i] = indexedMap.elementAt(i);
        }
        return objArr;
    }
}
