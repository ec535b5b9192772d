/*
 * Fixed-size list over the first length slots of a backing array. Reads go through bounds-checked
 * get, and the same array and range are exposed to the ItemList2 base through its internal-array
 * hooks.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableObjectList2 extends ItemList2 {
    /**
     * Shared empty instance with a zero-length array.
     */
    public static final ImmutableObjectList2 EMPTY2 = new ImmutableObjectList2(0, new Object[0]);
    /**
     * Stored as given, not copied; only slots below length are read.
     */
    public final transient Object[] elements;
    public final transient int length;

    public ImmutableObjectList2(int length, Object[] elements) {
        this.elements = elements;
        this.length = length;
    }

    @Override // unnamed.ItemList2
    public final int copyInto(Object[] out) {
        int i = this.length;
        // Copies length elements to the start of out, which must hold at least that many, and
        // returns the count.
        System.arraycopy(this.elements, 0, out, 0, i);
        return i;
    }

    @Override // unnamed.ItemList2
    public final int internalArrayEnd() {
        return this.length;
    }

    @Override // unnamed.ItemList2
    public final int internalArrayStart() {
        return 0;
    }

    @Override // unnamed.ItemList2
    public final Object get(int i) {
        // Rejects i outside 0 to length - 1; a null slot then raises NullPointerException instead
        // of being returned.
        Preconditions3.checkElementIndex(i, this.length);
        Object obj = this.elements[i];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override // unnamed.ItemList2
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override // unnamed.ItemList2
    public final int size() {
        return this.length;
    }
}
