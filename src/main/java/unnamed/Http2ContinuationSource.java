/*
 * Source that reads an HTTP/2 header block spread over CONTINUATION frames, returning payload
 * bytes and skipping padding and frame headers. When the current frame's bytes run out, it either
 * ends the stream, if the END_HEADERS flag is set, or reads and validates the next frame header.
 * The public fields carry the frame state from one read call to the next.
 */
package unnamed;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class Http2ContinuationSource implements Source {
    public int length;
    public int flags;
    public int streamId;
    /**
     * Bytes of the current frame's payload still unread. Zero makes the next read move on to the
     * next frame header.
     */
    public int left;
    public int padding;
    public final FrameSource source;

    public Http2ContinuationSource(FrameSource frameSource) {
        this.source = frameSource;
    }

    @Override
    public final long read(long j, Buffer2 buffer2) {
        try {
            buffer2.getClass();
            while (true) {
                int i = this.left;
                FrameSource frameSource = this.source;
                if (i == 0) {
                    frameSource.skip(this.padding);
                    this.padding = 0;
                    // Flag bit 4 is END_HEADERS: the header block is complete, so the read reports
                    // end of stream.
                    if ((this.flags & 4) != 0) {
                        return -1L;
                    }
                    int i2 = this.streamId;
                    int t = SourceUtils.readInt24(frameSource);
                    this.left = t;
                    this.length = t;
                    int type = frameSource.readByte() & 255;
                    this.flags = frameSource.readByte() & 255;
                    Logger logger = FrameReader.LOGGER;
                    if (logger.isLoggable(Level.FINE)) {
                        ByteSequence prefix = FrameLogger.PREFIX;
                        logger.fine(FrameLogger.format(true, this.streamId, this.length, type, this.flags));
                    }
                    // Masking clears the reserved high bit, leaving the 31-bit stream id.
                    int readInt = frameSource.readInt() & Integer.MAX_VALUE;
                    this.streamId = readInt;
                    if (type != 9) {
                        // Each frame after the first must be CONTINUATION (type 9) on the same
                        // stream; anything else aborts the read with an IOException.
                        throw new IOException(type + " != TYPE_CONTINUATION");
                    } else if (readInt != i2) {
                        DispatchHelper.throwIoException("TYPE_CONTINUATION streamId changed");
                        return 0L;
                    }
                } else {
                    // Reads at most 8192 bytes or what remains in the frame. For example, with
                    // 20000 left the first read asks for 8192 and left drops to 11808.
                    long b = frameSource.read(Math.min(8192L, i), buffer2);
                    if (b == -1) {
                        return -1L;
                    }
                    this.left -= (int) b;
                    return b;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Timeout timeout() {
        return this.source.timeout();
    }

    /**
     * Closing does nothing; the underlying frame source stays open.
     */
    @Override
    public final void close() {
    }

    // Rethrows checked exceptions (IOException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
