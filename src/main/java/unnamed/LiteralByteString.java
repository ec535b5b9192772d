/*
 * A byte sequence backed directly by an array, with equality that compares contents against other
 * ByteString3 values.
 */
package unnamed;

public class LiteralByteString extends ByteString3
{
    public final byte[] bytes;
    
    public LiteralByteString(final byte[] bytes) {
        this.hash = 0;
        // A null array fails here with NullPointerException. The array reference is kept as is, so
        // later changes to the caller's array show through.
        bytes.getClass();
        this.bytes = bytes;
    }
    
    /**
     * An index outside 0..size()-1 throws ArrayIndexOutOfBoundsException from the array access.
     */
    @Override
    public byte b(final int index) {
        return this.bytes[index];
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if ((o instanceof ByteString3) && this.size() == ((ByteString3)o).size()) {
            if (this.size() == 0) {
                return true;
            }
            if (o instanceof LiteralByteString) {
                final LiteralByteString other = (LiteralByteString)o;
                final int thisHash = this.hash;
                final int otherHash = other.hash;
                // Cached hashes are compared only when both are nonzero, so differing hashes end
                // the check early without reading any bytes.
                if (thisHash != 0 && otherHash != 0 && thisHash != otherHash) {
                    return false;
                }
                final int size = this.size();
                if (size > other.size()) {
                    throw new IllegalArgumentException("Length too large: " + size + this.size());
                }
                if (size > other.size()) {
                    DispatchHelper.throwIllegalArgument(JsonUtils2.concat(size, other.size(), "Ran off end of other: 0, ", ", "));
                    return false;
                }
                int i = 0;
                int j = 0;
                while (i < size) {
                    if (this.bytes[i] != other.bytes[j]) {
                        return false;
                    }
                    ++i;
                    ++j;
                }
                return true;
            }
            // For other ByteString3 types, the comparison is handed to that object's equals with
            // this as the argument.
            return o.equals(this);
        }
        return false;
    }
    
    /**
     * Reads the same array slot as b, with the same bounds behavior.
     */
    @Override
    public byte f(final int index) {
        return this.bytes[index];
    }
    
    @Override
    public int size() {
        return this.bytes.length;
    }
}
