/*
 * Exposes the entries of an ImmutableEntrySet as an indexed list. Element i is built on demand
 * from the interleaved key/value array, and size reports the set's entry count.
 */
package unnamed;

import java.util.AbstractMap;

public final class ImmutableEntryList extends a82 {
    public final ImmutableEntrySet backingMap;

    public ImmutableEntryList(ImmutableEntrySet immutableEntrySet) {
        super((byte) 1);
        this.backingMap = immutableEntrySet;
    }

    @Override
    public final Object get(int i) {
        ImmutableEntrySet immutableEntrySet = this.backingMap;
        lw2.a(i, immutableEntrySet.entryCount);
        // keys and values alternate in the backing array
        int i2 = i + i;
        Object obj = immutableEntrySet.keysAndValues[i2];
        // getClass() is called to throw a NullPointerException at once if a key or value slot is
        // null.
        obj.getClass();
        Object obj2 = immutableEntrySet.keysAndValues[i2 | 1];
        obj2.getClass();
        return new AbstractMap.SimpleImmutableEntry(obj, obj2);
    }

    @Override
    public final int size() {
        return this.backingMap.entryCount;
    }
}
