/*
 * Segment in a doubly linked ring of byte buffers: readable bytes sit in data from start up to
 * limit, in an array of up to 8192 bytes, and prev and next reach the neighbours. remove and
 * insertAfter expect prev and next to be non-null, as in a ring. writeTo moves bytes from this
 * segment's read side onto the end of another segment and compacts that sink first when needed.
 */
package unnamed;

public final class BufferSegment {
    public final byte[] data;

    public BufferSegment prev;

    public BufferSegment next;

    public int start;

    public int limit;

    public boolean owner;

    public final boolean shared;


    public BufferSegment(byte[] data, int start, int limit, boolean owner, boolean shared) {
        this.data = data;
        this.start = start;
        this.limit = limit;
        this.owner = owner;
        this.shared = shared;
    }

    public final BufferSegment remove() {
        BufferSegment bufferSegment = this.prev;
        // In a ring of one, prev is this segment itself, so null is returned in place of a
        // neighbour.
        BufferSegment bufferSegment2 = bufferSegment != this ? bufferSegment : null;
        BufferSegment result = this.next;
        result.prev = this.prev;
        BufferSegment bufferSegment3 = this.prev;
        bufferSegment3.next = this.next;
        this.prev = null;
        this.next = null;
        return bufferSegment2;
    }

    public final void insertAfter(BufferSegment segment) {
        // Links the given segment between this.prev and this, which puts it just before this
        // segment in ring order.
        segment.next = this;
        segment.prev = this.prev;
        BufferSegment prevSegment = this.prev;
        prevSegment.next = segment;
        this.prev = segment;
    }

    public final BufferSegment sharedCopy() {
        this.owner = true;
        return new BufferSegment(this.data, this.start, this.limit, true, false);
    }

    public final void writeTo(BufferSegment bufferSegment, int size) {
        byte[] bArr = bufferSegment.data;
        if (bufferSegment.shared) {
            int size2 = bufferSegment.limit + size;
            if (size2 > 8192) {
                if (bufferSegment.owner) {
                    throw new IllegalArgumentException();
                }
                // Example: sink start 3000, limit 8000, size 1000 gives 9000, which is over 8192,
                // and 9000 - 3000 - 8192 is negative. So bytes 3000..8000 move to 0, limit becomes
                // 5000, and after the copy it is 6000.
                if ((size2 - bufferSegment.start) - 8192 > 0) {
                    throw new IllegalArgumentException();
                }
                // compact the sink to the front to make room
                ArrayUtils.copyInto(bArr, bArr, 0, bufferSegment.start, bufferSegment.limit);
                bufferSegment.limit -= bufferSegment.start;
                bufferSegment.start = 0;
            }
            ArrayUtils.copyInto(this.data, bArr, bufferSegment.limit, this.start, this.start + size);
            bufferSegment.limit += size;
            this.start += size;
            return;
        }
        Preconditions2.fail("only owner can write");
    }

    public BufferSegment() {
        this(new byte[8192], 0, 0, false, true);
    }
}
