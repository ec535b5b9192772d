/*
 * Iterates over the bytes of either a ByteString3 (kind 0) or a ByteStringValue (kind 1),
 * returning each one boxed as a Byte. The size is read once in the constructor, so the iterator
 * ends at that count whatever happens to the source later. Calling next past the end goes to
 * MessagingCompat.throwNoSuchElement, and remove is unsupported.
 */
package unnamed;

import java.util.Iterator;

public final class IndexedIterator implements Iterator {
    public final byte kind;
    public final Object source;
    public int index;
    public final int size;

    public IndexedIterator(ByteStringValue byteStringValue) {
        this.kind = (byte) 1;
        this.source = byteStringValue;
        this.index = 0;
        this.size = byteStringValue.size();
    }

    public IndexedIterator(ByteString3 byteString3) {
        this.kind = (byte) 0;
        this.source = byteString3;
        this.index = 0;
        this.size = byteString3.size();
    }

    @Override  // java.util.Iterator
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override  // java.util.Iterator
    public final Object next() {
        if (!hasNext()) {
            MessagingCompat.throwNoSuchElement();
            return null;
        }
        int current = this.index;
        // The index advances before the byte is read, so the read uses the old value in current.
        this.index = current + 1;
        switch (this.kind) {
            case 0:
                return Byte.valueOf(((ByteString3) this.source).byteAt(current));
            default:
                return Byte.valueOf(((ByteStringValue) this.source).byteAt(current));
        }
    }

    @Override  // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
