/*
 * Buffers writes in memory and passes them on to a wrapped Sink. Each write method appends to
 * bufferField and then calls emitCompleteSegments, which forwards everything but a partly filled
 * tail segment, so small writes collect until a segment fills. emit forwards all buffered bytes,
 * flush does the same and then flushes the sink, and close forwards, closes the sink and sets
 * closed. Once closed, each write, emit and flush goes to Preconditions2.illegalState instead.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class RealBufferedSink implements BufferedSink {
    public final Buffer2 bufferField;
    /**
     * Set only by close and checked first by each write, emit and flush method.
     */
    public boolean closed;
    public final Sink sink;

    @Override
    public final Timeout timeout() {
        return this.sink.timeout();
    }

    @Override
    public final void write(long j, Buffer2 buffer) {
        if (!this.closed) {
            this.bufferField.write(j, buffer);
            this.emitCompleteSegments();
            return;
        }
        Preconditions2.illegalState("closed");
    }

    @Override
    public final BufferedSink d(long j) {
        if (!this.closed) {
            this.bufferField.appendLong(j);
            return this.emitCompleteSegments();
        }
        Preconditions2.illegalState("closed");
        return null;
    }

    @Override
    public final BufferedSink write(byte[] byArray) {
        if (!this.closed) {
            // Appends the whole array, so byArray must not be null.
            this.bufferField.appendBytes(byArray, byArray.length);
            return this.emitCompleteSegments();
        }
        Preconditions2.illegalState("closed");
        return null;
    }

    @Override
    public final BufferedSink writeByte(int n) {
        if (!this.closed) {
            this.bufferField.appendByte(n);
            return this.emitCompleteSegments();
        }
        Preconditions2.illegalState("closed");
        return null;
    }

    @Override
    public final BufferedSink write(ByteString byteString) {
        if (!this.closed) {
            this.bufferField.appendByteString(byteString);
            return this.emitCompleteSegments();
        }
        Preconditions2.illegalState("closed");
        return null;
    }

    @Override
    public final BufferedSink writeUtf8(String string) {
        if (!this.closed) {
            this.bufferField.appendUtf8(string);
            return this.emitCompleteSegments();
        }
        Preconditions2.illegalState("closed");
        return null;
    }

    @Override
    public final BufferedSink writeInt(int n) {
        if (!this.closed) {
            this.bufferField.appendInt(n);
            return this.emitCompleteSegments();
        }
        Preconditions2.illegalState("closed");
        return null;
    }

    @Override
    public final BufferedSink writeShort(int n) {
        if (!this.closed) {
            this.bufferField.appendShort(n);
            return this.emitCompleteSegments();
        }
        Preconditions2.illegalState("closed");
        return null;
    }

    @Override
    public final BufferedSink emit() {
        if (!this.closed) {
            // Unlike emitCompleteSegments, sends the partly filled tail too; an empty buffer makes
            // no sink call.
            long l = this.bufferField.size;
            if (l > 0L) {
                this.sink.write(l, this.bufferField);
            }
            return this;
        }
        Preconditions2.illegalState("closed");
        return null;
    }

    @Override
    public final Buffer2 i() {
        return this.bufferField;
    }

    @Override
    public final void flush() {
        if (!this.closed) {
            long l = this.bufferField.size;
            Sink sink = this.sink;
            if (l > 0L) {
                sink.write(l, this.bufferField);
            }
            // The sink is flushed even when nothing was buffered.
            sink.flush();
            return;
        }
        Preconditions2.illegalState("closed");
    }

    @Override
    public final boolean isOpen() {
        return !this.closed;
    }

    @Override
    public final int write(ByteBuffer byteBuffer) {
        if (!this.closed) {
            // Returns the byte count reported by bufferField.write for the ByteBuffer.
            int n = this.bufferField.write(byteBuffer);
            this.emitCompleteSegments();
            return n;
        }
        Preconditions2.illegalState("closed");
        return 0;
    }

    @Override
    public final String toString() {
        return "buffer(" + this.sink + ')';
    }

    /** Writes only the full segments, keeping a partly filled tail segment buffered. */
    public final BufferedSink emitCompleteSegments() {
        if (!this.closed) {
            Buffer2 buffer = this.bufferField;
            long l = buffer.size;
            // Empty buffer: nothing to send.
            if (l == 0L) {
                l = 0L;
            } else {
                BufferSegment bufferSegment = buffer.head;
                // Looks at the segment reached through head.prev; if it is under 8192 bytes full
                // and owned, its unread bytes stay buffered. Example: size 10000 with that segment
                // at pos 0 and limit 1808 sends 10000 - 1808 = 8192 bytes.
                bufferSegment = bufferSegment.prev;
                int n = bufferSegment.limit;
                int n2 = 8192;
                // A full or unowned tail segment is sent whole.
                if (n < n2 && bufferSegment.owner) {
                    l -= (long) (n - bufferSegment.pos);
                }
            }
            if (l > 0L) {
                this.sink.write(l, buffer);
            }
            return this;
        }
        Preconditions2.illegalState("closed");
        return null;
    }

    @Override
    public final void close() {
        if (this.closed) {
            return;
        }
        Sink sink = this.sink;
        Throwable throwable = null;
        // Buffered data is written before the sink is closed; a failure here is kept so the close
        // below still runs.
        try {
            Buffer2 buffer = this.bufferField;
            long l = buffer.size;
            if (l > 0L) {
                sink.write(l, buffer);
            }
        }
        catch (Throwable throwable2) {
            throwable = throwable2;
        }
        try {
            sink.close();
        }
        catch (Throwable throwable3) {
            // The first failure wins; a close failure after a write failure is dropped.
            if (throwable == null) {
                throwable = throwable3;
            }
        }
        // Marked closed even when writing or closing failed, so a second close returns at once.
        this.closed = true;
        if (throwable != null) {
            throw rethrow(throwable);
        }
    }

    /**
     * Starts open with an empty buffer.
     */
    public RealBufferedSink(Sink sink) {
        this.sink = sink;
        this.bufferField = new Buffer2();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
