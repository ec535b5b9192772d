/*
 * Exposes a prefix of an array as an immutable list: only the first length slots count, the offset
 * is always zero, and the array is kept by reference rather than copied.
 */
package unnamed;

public final class ImmutableArrayList extends ImmutableCollection {
    /**
     * Shared empty instance with zero length.
     */
    public static final ImmutableArrayList EMPTY = new ImmutableArrayList(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int length;

    public ImmutableArrayList(int length, Object[] elements) {
        super((byte) 1);
        this.elements = elements;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        Preconditions.checkIndex(index, this.length);
        Object obj = this.elements[index];
        // Calling getClass on the element throws NullPointerException for a null slot, so get
        // never returns null.
        obj.getClass();
        return obj;
    }

    @Override
    public final int copyInto(Object[] objArr) {
        int i = this.length;
        // Copies only the first length elements to the start of objArr and returns how many were
        // written; objArr needs at least length slots.
        System.arraycopy(this.elements, 0, objArr, 0, i);
        return i;
    }

    @Override
    public final int length() {
        return this.length;
    }

    @Override
    public final int startIndex() {
        return 0;
    }

    @Override
    public final Object[] backingArray() {
        return this.elements;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
