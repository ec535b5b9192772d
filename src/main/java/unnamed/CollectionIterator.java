/*
 * One iterator class walks the keys or values of a SimpleArrayMap, or the elements of an
 * IndexedSet, as chosen by the kind byte. It counts from 0 up to a size snapshot taken at
 * construction. remove() deletes the element last returned and steps index and size back, so
 * iteration continues at the element that shifted into its place.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMutableIterator;

public final class CollectionIterator implements Iterator, KMutableIterator {
    // 0: keys of a SimpleArrayMap, 1: values of a SimpleArrayMap, 2: elements of an IndexedSet
    public byte kind;
    /**
     * Set by next() and cleared by remove(), so each returned element can be removed at most once.
     */
    public boolean canRemove;
    public int index;
    public int size;
    public Object source;

    public CollectionIterator(IndexedSet indexedSet) {
        this(indexedSet.count);
        this.kind = (byte) 2;
        this.source = indexedSet;
    }

    public CollectionIterator(SimpleArrayMap cacheMap, byte kind) {
        this(cacheMap.size());
        this.kind = kind;
        this.source = cacheMap;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = this.index;
        byte b = this.kind;
        Object obj = this.source;
        Object element = b != 0 ? b != 1 ? ((IndexedSet) obj).values[i] : ((SimpleArrayMap) obj).valueAt(i) : ((SimpleArrayMap) obj).keyAt(i);
        this.index++;
        this.canRemove = true;
        return element;
    }

    @Override // java.util.Iterator
    public final void remove() {
        if (!this.canRemove) {
            Preconditions2.throwIllegalState("Call next() before removing an element.");
            return;
        }
        // Removing slot index-1 shifts later elements down, so stepping index back makes the next
        // call return the element that followed. For example, with size 3 after two next() calls,
        // index becomes 1 and size becomes 2.
        int i = this.index - 1;
        this.index = i;
        byte b = this.kind;
        Object obj = this.source;
        if (b != 0) {
            if (b == 1) {
                ((SimpleArrayMap) obj).removeAt(i);
            } else {
                ((IndexedSet) obj).removeAt(i);
            }
        } else {
            ((SimpleArrayMap) obj).removeAt(i);
        }
        this.size--;
        this.canRemove = false;
    }

    public CollectionIterator(int size) {
        this.size = size;
    }
}
