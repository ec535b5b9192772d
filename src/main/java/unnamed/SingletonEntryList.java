package unnamed;

/**
 * Always exactly one element, taken from a pair of slots in the backing array.
 */
public final class SingletonEntryList extends ImmutableListBase {
    public final transient Object[] elements;
    public final transient boolean startOffset;

    public SingletonEntryList(int offset, Object[] elements) {
        super((byte) 3);
        this.elements = elements;
        this.startOffset = offset != 0;
    }

    @Override
    public final Object get(int index) {
        // Only index 0 is valid; any other index throws.
        IndexChecks.checkElementIndex(index, 1);
        // slots come in pairs; the offset picks the first or second slot of the pair
        Object obj = this.elements[index + index + (this.startOffset ? 1 : 0)];
        // A null element throws NullPointerException here instead of being returned.
        obj.getClass();
        return obj;
    }

    @Override
    public final int size() {
        return 1;
    }
}
