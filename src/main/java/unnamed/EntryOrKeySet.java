/*
 * Presents a one-element set view of a SingletonMap, acting as its entry set in mode 0 and as its
 * key set in any other mode. Membership tests go through map.get. Iteration and array copying go
 * through a list view: a lazily built SetAsList for entries, or the supplied InterleavedList for
 * keys. size reports 1 in every mode, and equals and hashCode follow the java.util.Set contract,
 * so it can compare equal to any set with the same members.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class EntryOrKeySet extends ImmutableSetBase implements Set {
    public final byte mode;
    public final transient SingletonMap map;
    public final transient Serializable keyList;
    /**
     * Built on first use by iterator or copyIntoArray in entry mode, then reused; it is transient,
     * so it is not serialized.
     */
    public transient AbstractImmutableList asList;

    public EntryOrKeySet(SingletonMap singletonMap, Serializable serializable, byte b) {
        super((byte) 2);
        this.mode = b;
        this.map = singletonMap;
        this.keyList = serializable;
    }

    @Override // java.util.Collection
    public final boolean contains(Object obj) {
        byte b = this.mode;
        SingletonMap singletonMap = this.map;
        switch (b) {
            case 0:
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    // An entry matches only if its value is non-null and equals the map's value
                    // for its key, so an entry with a null value is never contained.
                    return value != null && value.equals(singletonMap.get(key));
                }
                return false;
            default:
                // In key mode, a key counts as present when get returns a non-null value.
                return singletonMap.get(obj) != null;
        }
    }

    @Override // java.util.Collection, java.util.Set
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                AbstractImmutableList abstractImmutableList = this.asList;
                if (abstractImmutableList == null) {
                    // Cached after creation, so later iterations and copies share one list view
                    // and see the same order.
                    abstractImmutableList = new SetAsList(this);
                    this.asList = abstractImmutableList;
                }
                return abstractImmutableList.listIterator(0);
            default:
                // In key mode, keyList is cast to InterleavedList, so the constructor must receive
                // one whenever mode is not 0.
                return ((InterleavedList) this.keyList).listIterator(0);
        }
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Set)) {
            return false;
        }
        Set set = (Set) obj;
        try {
            // Because this set always reports size 1, an equal set must also hold exactly one
            // element, and that element must pass contains here.
            if (size() != set.size()) {
                return false;
            }
            return containsAll(set);
        } catch (NullPointerException | ClassCastException unused) {
            return false;
        }
    }

    @Override // java.util.Collection, java.util.Set
    public final int hashCode() {
        Iterator it = iterator();
        int hash = 0;
        while (it.hasNext()) {
            Object next = it.next();
            // The Set contract's sum of element hashes, with null counting as 0; with one element,
            // the result is just that element's hash.
            hash += next != null ? next.hashCode() : 0;
        }
        return hash;
    }

    @Override // unnamed.ImmutableSetBase
    public final int copyIntoArray(Object[] objArr) {
        switch (this.mode) {
            case 0:
                AbstractImmutableList abstractImmutableList = this.asList;
                if (abstractImmutableList == null) {
                    abstractImmutableList = new SetAsList(this);
                    this.asList = abstractImmutableList;
                }
                // Uses the same list view as iterator, so the array order matches the iteration
                // order.
                return abstractImmutableList.copyIntoArray(objArr);
            default:
                return ((InterleavedList) this.keyList).copyIntoArray(objArr);
        }
    }

    @Override
    public final int size() {
        switch (this.mode) {
        }
        return 1;
    }
}
