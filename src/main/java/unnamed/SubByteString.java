/*
 * Read-only window of length bytes, starting at offset, over a shared byte array, with both
 * checked and unchecked element access.
 */
package unnamed;

public final class SubByteString extends ByteStringValue {
    public final int offset;
    public final int length;

    public SubByteString(byte[] bytes, int offset, int length) {
        super(bytes);
        // Validates the window against the array length before any field is set.
        ByteStringValue.checkRange(offset, offset + length, bytes.length);
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final byte byteAt(int index) {
        int length = this.length;
        // The OR is negative when either part is: an index below 0, or an index at or past length.
        // E.g. with length 5, index 5 gives -1 and throws, while index 2 gives 2 and reads
        // bytes[offset+2].
        if (((length - (index + 1)) | index) < 0) {
            if (index < 0) {
                throw new ArrayIndexOutOfBoundsException(JsonUtils2.messageWithIndex(index, "Index < 0: "));
            }
            throw new ArrayIndexOutOfBoundsException(JsonUtils2.messageWithIndexAndLength(index, length, "Index > length: ", ", "));
        }
        int offset = this.offset;
        return this.bytes[offset + index];
    }

    /**
     * Skips the bounds check, so callers must pass an index from 0 to length-1.
     */
    @Override
    public final byte internalByteAt(int index) {
        int offset = this.offset;
        return this.bytes[offset + index];
    }

    @Override
    public final int getOffsetIntoBytes() {
        return this.offset;
    }

    @Override
    public final int size() {
        return this.length;
    }

    /**
     * Copies count bytes from the start of the window into target, beginning at index 0.
     */
    @Override
    public final void copyToInternal(byte[] target, int count) {
        int offset = this.offset;
        System.arraycopy(this.bytes, offset, target, 0, count);
    }
}
