/*
 * Read-only Map holding exactly one entry, with the key at elements[0] and the value at
 * elements[1]. Lookups compare against those two slots directly. The entry, key and value views
 * are built on first use and cached in transient fields, so repeated calls return the same view
 * object. kind only decides which helper classes back the views: InterleavedList and EntryOrKeySet
 * for 0, and SingletonImmutableList and SingletonEntrySet for any other value. equals, hashCode
 * and toString all go through the entry view, and every mutating method throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class SingletonMap implements Map, Serializable {
    /**
     * Typed as AbstractCollection because either helper family can be stored here; each method
     * casts it back according to kind.
     */
    public transient AbstractCollection entrySetCache;
    public transient AbstractCollection keySetCache;
    public transient AbstractCollection valuesCache;
    public final byte kind;
    /**
     * Only indexes 0 and 1 are read; the constructor keeps the array it is given rather than a
     * copy.
     */
    public final transient Object[] elements;

    public SingletonMap(Object[] elements, byte kind) {
        this.kind = kind;
        this.elements = elements;
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0: {
                throw new UnsupportedOperationException();
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    @Override
    public final boolean containsKey(Object k) {
        switch (this.kind) {
            case 0: {
                return this.get(k) != null;
            }
            default: {
                return this.get(k) != null;
            }
        }
    }

    @Override
    public final boolean containsValue(Object v) {
        switch (this.kind) {
            case 0: {
                InterleavedList interleavedList;
                InterleavedList interleavedList2 = interleavedList = (InterleavedList) this.valuesCache;
                if (interleavedList == null) {
                    interleavedList2 = new InterleavedList(1, this.elements);
                    this.valuesCache = interleavedList2;
                }
                return interleavedList2.contains(v);
            }
            default: {
                SingletonImmutableList singletonImmutableList;
                SingletonImmutableList singletonImmutableList2 = singletonImmutableList = (SingletonImmutableList) this.valuesCache;
                if (singletonImmutableList == null) {
                    singletonImmutableList2 = new SingletonImmutableList(1, this.elements);
                    this.valuesCache = singletonImmutableList2;
                }
                return singletonImmutableList2.contains(v);
            }
        }
    }

    @Override
    public final Set entrySet() {
        switch (this.kind) {
            case 0: {
                EntryOrKeySet entryOrKeySet;
                EntryOrKeySet entryOrKeySet2 = entryOrKeySet = (EntryOrKeySet) this.entrySetCache;
                if (entryOrKeySet == null) {
                    entryOrKeySet2 = new EntryOrKeySet(this, this.elements, (byte)0);
                    this.entrySetCache = entryOrKeySet2;
                }
                return entryOrKeySet2;
            }
            default: {
                SingletonEntrySet singletonEntrySet;
                SingletonEntrySet singletonEntrySet2 = singletonEntrySet = (SingletonEntrySet) this.entrySetCache;
                if (singletonEntrySet == null) {
                    singletonEntrySet2 = new SingletonEntrySet(this, this.elements, (byte)0);
                    this.entrySetCache = singletonEntrySet2;
                }
                return singletonEntrySet2;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        byte by2 = this.kind;
        boolean bl2 = false;
        boolean bl3 = false;
        switch (by2) {
            case 0: {
                if (this == obj) {
                    return true;
                }
                bl3 = bl2;
                if (!(obj instanceof Map)) return bl3;
                bl3 = this.entrySet().equals(((Map)obj).entrySet());
                return bl3;
            }
            default: {
                if (this == obj) {
                    return true;
                }
                bl3 = bl2;
                if (!(obj instanceof Map)) return bl3;
                bl3 = this.entrySet().equals(((Map)obj).entrySet());
            }
        }
        return bl3;
    }

    @Override
    public final Object get(Object object) {
        byte by2 = this.kind;
        Object[] array = this.elements;
        Object fallback = null;
        switch (by2) {
            case 0: {
                Object value;
                // Null is checked first so the stored key's equals is never called with null.
                if (object != null) {
                    Object key = array[0];
                    Objects.requireNonNull(key);
                    if (key.equals(object)) {
                        value = array[1];
                        Objects.requireNonNull(value);
                    } else {
                        value = null;
                    }
                } else {
                    value = null;
                }
                // fallback is null, so both returns give the same result.
                if (value == null) return fallback;
                return value;
            }
            default: {
                Object value;
                if (object != null) {
                    Object key = array[0];
                    Objects.requireNonNull(key);
                    if (key.equals(object)) {
                        value = array[1];
                        Objects.requireNonNull(value);
                    } else {
                        value = null;
                    }
                } else {
                    value = null;
                }
                if (value == null) return fallback;
                return value;
            }
        }
    }

    @Override
    public final Object getOrDefault(Object k, Object defaultValue) {
        switch (this.kind) {
            case 0: {
                Object result = this.get(k);
                if (result == null) return defaultValue;
                return result;
            }
            default: {
                Object result = this.get(k);
                if (result == null) return defaultValue;
                return result;
            }
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0: {
                EntryOrKeySet entryOrKeySet;
                EntryOrKeySet entryOrKeySet2 = entryOrKeySet = (EntryOrKeySet) this.entrySetCache;
                if (entryOrKeySet == null) {
                    entryOrKeySet2 = new EntryOrKeySet(this, this.elements, (byte)0);
                    this.entrySetCache = entryOrKeySet2;
                }
                Iterator iterator = entryOrKeySet2.iterator();
                int n2 = 0;
                while (iterator.hasNext()) {
                    Object e2 = iterator.next();
                    if (e2 == null) continue;
                    n2 += e2.hashCode();
                }
                return n2;
            }
            default: {
                SingletonEntrySet singletonEntrySet;
                SingletonEntrySet singletonEntrySet2 = singletonEntrySet = (SingletonEntrySet) this.entrySetCache;
                if (singletonEntrySet == null) {
                    singletonEntrySet2 = new SingletonEntrySet(this, this.elements, (byte)0);
                    this.entrySetCache = singletonEntrySet2;
                }
                Iterator iterator = singletonEntrySet2.iterator();
                int n2 = 0;
                while (iterator.hasNext()) {
                    Object e2 = iterator.next();
                    if (e2 == null) continue;
                    n2 += e2.hashCode();
                }
                return n2;
            }
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0: {
                return false;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final Set keySet() {
        switch (this.kind) {
            case 0: {
                EntryOrKeySet entryOrKeySet;
                EntryOrKeySet entryOrKeySet2 = entryOrKeySet = (EntryOrKeySet) this.keySetCache;
                if (entryOrKeySet == null) {
                    entryOrKeySet2 = new EntryOrKeySet(this, new InterleavedList(0, this.elements), (byte)1);
                    this.keySetCache = entryOrKeySet2;
                }
                return entryOrKeySet2;
            }
            default: {
                SingletonEntrySet singletonEntrySet;
                SingletonEntrySet singletonEntrySet2 = singletonEntrySet = (SingletonEntrySet) this.keySetCache;
                if (singletonEntrySet == null) {
                    singletonEntrySet2 = new SingletonEntrySet(this, new SingletonImmutableList(0, this.elements), (byte)1);
                    this.keySetCache = singletonEntrySet2;
                }
                return singletonEntrySet2;
            }
        }
    }

    @Override
    public final Object put(Object k, Object v2) {
        switch (this.kind) {
            case 0: {
                throw new UnsupportedOperationException();
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    @Override
    public final void putAll(Map map) {
        switch (this.kind) {
            case 0: {
                throw new UnsupportedOperationException();
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    @Override
    public final Object remove(Object object) {
        switch (this.kind) {
            case 0: {
                throw new UnsupportedOperationException();
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0: {
                return 1;
            }
            default: {
                return 1;
            }
        }
    }

    @Override
    public final String toString() {
        SingletonMap singletonMap = this;
        byte by2 = this.kind;
        boolean bl2 = true;
        switch (by2) {
            case 0: {
                StringBuilder sb = new StringBuilder((int)Math.min(8L, 0x40000000L));
                sb.append('{');
                Iterator iterator = ((EntryOrKeySet)singletonMap.entrySet()).iterator();
                while (iterator.hasNext()) {
                    Map.Entry next = (Map.Entry) iterator.next();
                    // bl2 marks the first entry so the comma separator is written only between
                    // entries.
                    if (!bl2) {
                        sb.append(", ");
                    }
                    sb.append(next.getKey());
                    sb.append('=');
                    sb.append(next.getValue());
                    bl2 = false;
                }
                sb.append('}');
                return sb.toString();
            }
            default: {
                StringBuilder sb = new StringBuilder((int)Math.min(8L, 0x40000000L));
                sb.append('{');
                Iterator iterator = ((SingletonEntrySet)singletonMap.entrySet()).iterator();
                while (iterator.hasNext()) {
                    Map.Entry next = (Map.Entry) iterator.next();
                    if (!bl2) {
                        sb.append(", ");
                    }
                    sb.append(next.getKey());
                    sb.append('=');
                    sb.append(next.getValue());
                    bl2 = false;
                }
                sb.append('}');
                return sb.toString();
            }
        }
    }

    @Override
    public final Collection values() {
        switch (this.kind) {
            case 0: {
                InterleavedList interleavedList;
                InterleavedList interleavedList2 = interleavedList = (InterleavedList) this.valuesCache;
                if (interleavedList == null) {
                    interleavedList2 = new InterleavedList(1, this.elements);
                    this.valuesCache = interleavedList2;
                }
                return interleavedList2;
            }
            default: {
                SingletonImmutableList singletonImmutableList;
                SingletonImmutableList singletonImmutableList2 = singletonImmutableList = (SingletonImmutableList) this.valuesCache;
                if (singletonImmutableList == null) {
                    singletonImmutableList2 = new SingletonImmutableList(1, this.elements);
                    this.valuesCache = singletonImmutableList2;
                }
                return singletonImmutableList2;
            }
        }
    }
}
