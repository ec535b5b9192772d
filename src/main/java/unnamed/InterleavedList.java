/*
 * Immutable one-element list that exposes a single slot of a backing array, chosen by a
 * constructor flag.
 */
package unnamed;

public final class InterleavedList extends AbstractImmutableList {
    public final transient Object[] elements;
    public final transient boolean keysOnly;

    public InterleavedList(int i, Object[] objArr) {
        super((byte) 2);
        this.elements = objArr;
        this.keysOnly = i != 0;
    }

    @Override
    public final Object get(int i) {
        // Only index 0 passes; a nonzero flag reads elements[1], otherwise elements[0], and
        // getClass throws if that slot is null.
        IndexChecks.checkElementIndex(i, 1);
        Object obj = this.elements[this.keysOnly ? i + i + 1 : i + i];
        obj.getClass();
        return obj;
    }

    @Override
    public final int size() {
        return 1;
    }
}
