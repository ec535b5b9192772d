/*
 * Wraps an object array together with a count of how many leading slots belong to the list. Size,
 * get and copying all stop at length, and the array is stored by reference rather than copied.
 * EMPTY is a shared zero-length instance.
 */
package unnamed;

public final class ImmutableObjectArray extends ImmutableCollection {
    public static final ImmutableObjectArray EMPTY = new ImmutableObjectArray(0, new Object[0]);
    public final transient Object[] array;
    public final transient int length;

    public ImmutableObjectArray(int i, Object[] objArr) {
        super((byte) 3);
        this.array = objArr;
        this.length = i;
    }

    @Override
    public final int copyIntoArray(Object[] objArr) {
        Object[] objArr2 = this.array;
        int i = this.length;
        // The target must have room for length elements, which are copied to its start. The
        // returned count tells the caller how many were written.
        System.arraycopy(objArr2, 0, objArr, 0, i);
        return i;
    }

    @Override
    public final Object get(int i) {
        Preconditions.checkIndex(i, this.length);
        Object obj = this.array[i];
        // A null element in range throws NullPointerException instead of being returned.
        obj.getClass();
        return obj;
    }

    @Override
    public final Object[] internalArray() {
        // The backing array itself is returned, and it may be longer than length.
        return this.array;
    }

    @Override
    public final int internalLength() {
        return this.length;
    }

    @Override
    public final int internalOffset() {
        return 0;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
