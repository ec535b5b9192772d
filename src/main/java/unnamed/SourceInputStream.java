/*
 * Presents a byte buffer as an InputStream. Kind 0 reads straight from a Buffer2 and never closes
 * it. Any other kind reads through a BufferedSource: when its buffer is empty, it refills it from
 * the underlying source with 8192-byte requests. It passes "closed" to
 * DispatchHelper.throwIoException once that source is closed, and it closes the source when the
 * stream is closed.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SourceInputStream extends InputStream {
    public final byte kind;
    public final BufferSource source;

    public SourceInputStream(BufferSource source, byte kind_) {
        this.kind = kind_;
        this.source = source;
    }

    private final void noOp() {
    }

    @Override
    public final int available() {
        switch(this.kind) {
        case 0:
            // Clamped to Integer.MAX_VALUE, so a buffer of more than 2^31 - 1 bytes still gives a
            // positive int.
            return (int)Math.min(((Buffer2)this.source).size, 2147483647L);
        default: {
            BufferedSource buffered = (BufferedSource)this.source;
            int result;
            if (!buffered.closed) {
               result = (int)Math.min(buffered.buffer.size, 2147483647L);
            } else {
               // Availability is checked on the BufferedSource's closed flag before the buffer is
               // read.
               DispatchHelper.throwIoException("closed");
               result = 0;
            }
            return result;
        }
        }
    }

    @Override
    public final void close() throws IOException {
        switch(this.kind) {
        case 0:
            // Closing a kind-0 stream leaves the Buffer2 untouched.
            break;
        default:
            ((BufferedSource)this.source).close();
            break;
        }
    }

    @Override
    public final int read() {
        int result = -1;
        switch(this.kind) {
        case 0: {
            Buffer2 buffer = (Buffer2)this.source;
            // & 0xff maps the signed byte to 0–255, for example -1 to 255. Only an empty buffer
            // therefore yields the end-of-stream value -1.
            return buffer.size > 0L ? buffer.readByte() & 0xff : result;
        }
        default: {
              BufferedSource buffered = (BufferedSource)this.source;
              Buffer2 sink = buffered.buffer;
              if (!buffered.closed) {
                 // The source is read only when the buffer is empty. A -1 from that read means it
                 // is exhausted, and result stays -1.
                 if (sink.size != 0L || buffered.source.read(8192L, sink) != -1L) {
                    result = sink.readByte() & 0xff;
                 }
              } else {
                 DispatchHelper.throwIoException("closed");
                 result = 0;
              }
              return result;
        }
        }
    }

    @Override
    public final String toString() {
        switch(this.kind) {
        case 0:
            // Names the wrapped buffer followed by ".inputStream()".
            return (Buffer2)this.source + ".inputStream()";
        default:
            return (BufferedSource)this.source + ".inputStream()";
        }
    }

    @Override
    public final int read(byte[] data, int off, int len) {
        switch(this.kind) {
        case 0:
            return ((Buffer2)this.source).read(data, off, len);
        default: {
            BufferedSource buffered = (BufferedSource)this.source;
            Buffer2 sink = buffered.buffer;
            int result;
            if (!buffered.closed) {
                // Offset and length are checked against the array before any refill, so bad bounds
                // are caught without reading from the source.
                Bounds2.checkOffsetAndCount(data.length, off, len);
                // -1 is returned only when the buffer is empty and the refill reports end.
                // Otherwise bytes are copied from whatever is now buffered.
                result = sink.size == 0L && buffered.source.read(8192L, sink) == -1L ? -1 : sink.read(data, off, len);
            } else {
                DispatchHelper.throwIoException("closed");
                result = 0;
            }
            return result;
        }
        }
    }
}
