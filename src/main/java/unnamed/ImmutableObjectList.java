/*
 * Immutable hash set of objects that keeps its elements twice. An insertion-order array serves
 * iteration, copying and list views, and an open-addressed table masked by mask serves contains.
 * Iteration goes through asList(), which createAsList builds over the first size elements.
 * hashCode returns the stored hash unchanged, so whoever builds an instance must supply a hash
 * consistent with its elements.
 */
package unnamed;

import java.util.Iterator;

public final class ImmutableObjectList extends ImmutableSetBase {
    public static final Object[] EMPTY_ARRAY;
    public static final ImmutableObjectList EMPTY;
    public final transient int hash;
    public final transient Object[] elements;
    public final transient Object[] table;
    public final transient int mask;
    public final transient int size;

    static {
        // One shared zero-length array backs both arrays of EMPTY. Its empty table makes contains
        // return false without hashing.
        Object[] empty = new Object[0];
        EMPTY_ARRAY = empty;
        EMPTY = new ImmutableObjectList(0, 0, 0, empty, empty);
    }

    /**
     * The arrays are stored as given. mask must be below table.length to keep probes in bounds,
     * and the table needs at least one null slot, or a lookup for a missing element never ends.
     */
    public ImmutableObjectList(int hash, int mask, int size, Object[] elements, Object[] table) {
        this.elements = elements;
        this.hash = hash;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public final int copyIntoArray(Object[] target) {
        Object[] elements = this.elements;
        int size = this.size;
        // Copies the first size elements to the start of target, which must hold at least size
        // slots.
        System.arraycopy(elements, 0, target, 0, size);
        return size;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj != null) {
            Object[] table = this.table;
            if (table.length != 0) {
                // Open-addressed lookup starting at the mixed hash of the element
                int index = (int) (Integer.rotateLeft((int) (obj.hashCode() * -862048943L), 15) * 461845907L);
                while (true) {
                    // Linear probing: the index wraps through the mask, and a null slot proves the
                    // element is absent.
                    index &= this.mask;
                    Object candidate = table[index];
                    if (candidate == null) {
                        return false;
                    }
                    if (candidate.equals(obj)) {
                        return true;
                    }
                    index++;
                }
            }
        }
        return false;
    }

    @Override
    public final int elementCount() {
        return this.size;
    }

    @Override
    public final int getOffset() {
        // Elements start at index 0 of the array returned by internalArray.
        return 0;
    }

    @Override
    public final IteratorBase unmodifiableIterator() {
        return asList().listIterator(0);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final Iterator iterator() {
        return asList().listIterator(0);
    }

    @Override
    public final ItemList2 createAsList() {
        return ItemList2.ofArray(this.size, this.elements);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
