/*
 * Presents a window of length elements of another ImmutableListBase, starting at offset, and
 * shares the source's backing array instead of copying it. Lookups, absolute offsets and sublists
 * all shift by offset and then delegate to the source.
 */
package unnamed;

public final class OffsetList extends ImmutableListBase {
    public final transient int length;
    public final transient int offset;
    public final ImmutableListBase source;

    public OffsetList(ImmutableListBase immutableList, int i, int i2) {
        super((byte) 3);
        this.source = immutableList;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final Object get(int index) {
        // Bounds are checked against this window's length, not the source's, so index == length
        // fails even when the source has more elements.
        IndexChecks.checkIndex(index, this.length);
        return this.source.get(index + this.offset);
    }

    @Override
    public final int endOffset() {
        // The absolute end in the shared array is source start + offset + length. For example, a
        // source start of 2, offset 3 and length 4 gives 9.
        return this.source.startOffset() + this.offset + this.length;
    }

    @Override
    public final int startOffset() {
        return this.source.startOffset() + this.offset;
    }

    @Override
    public final Object[] internalArray() {
        return this.source.internalArray();
    }

    @Override
    public final ImmutableListBase subList(int fromIndex, int toIndex) {
        // A sublist is taken straight from the source with shifted bounds, so windows never nest.
        // For example, offset 3 and range 1..2 gives source range 4..5.
        IndexChecks.checkRange(fromIndex, toIndex, this.length);
        int i = this.offset;
        return this.source.subList(fromIndex + i, toIndex + i);
    }
}
