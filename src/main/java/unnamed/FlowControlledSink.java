/*
 * Buffers outgoing bytes for one Http2Stream and sends them as data frames that fit within the
 * peer's remaining write window. write fills the buffer and drains it in window-sized pieces once
 * 16384 bytes or more are held. flush drains everything, and close drains the rest with the
 * end-of-stream flag and then closes the stream's output. Waiting for window space happens under
 * the stream's monitor, while the frame itself is written outside it.
 */
package unnamed;

import java.io.InterruptedIOException;

public final class FlowControlledSink implements Sink {
    /**
     * Set by close, and read and written under the stream's lock. Once true, it stops writeData
     * from waiting for window space.
     */
    public boolean finished;
    public final Http2Stream stream;
    public final boolean unbounded;
    public final Buffer2 buffer;

    public FlowControlledSink(Http2Stream http2Stream, boolean bl) {
        this.stream = http2Stream;
        this.unbounded = bl;
        this.buffer = new Buffer2();
    }

    @Override
    public final Timeout timeout() {
        return this.stream.writeTimeout;
    }

    @Override
    public final void close() {
        boolean bl;
        byte[] byArray = SourceUtils.EMPTY_BYTES;
        Http2Stream http2Stream = this.stream;
        synchronized (http2Stream) {
            if (this.finished) {
                return;
            }
            Http2Stream http2Stream2 = this.stream;
            synchronized (http2Stream2) {
                // bl records whether the stream had no error code, which decides whether an empty
                // final frame is still sent.
                bl = this.stream.errorCode == 0;
            }
        }
        Http2Stream http2Stream4 = this.stream;
        // If data is still buffered, the last writeData call carries the end flag. If nothing is
        // buffered and there is no error, a zero-length frame marks the end instead.
        if (!http2Stream4.settings.unbounded) {
            boolean bl2 = this.buffer.size > 0L;
            if (bl2) {
                while (this.buffer.size > 0L) {
                    this.writeData(true);
                }
            } else if (bl) {
                http2Stream4.writer.data(http2Stream4.id, true, null, 0L);
            }
        }
        Http2Stream http2Stream3 = this.stream;
        synchronized (http2Stream3) {
            this.finished = true;
        }
        this.stream.writer.flush();
        this.stream.closeOutput();
    }

    /**
     * Sends one frame from the buffer, sized to fit the write window. bl asks for the
     * end-of-stream mark, which is only set if this frame empties the buffer.
     */
    public final void writeData(boolean bl) {
        try {
            Http2Stream http2Stream = this.stream;
            long l;
            boolean bl2;
            synchronized (http2Stream) {
                http2Stream.writeTimeout.enter();
                try {
                    // Wait until the peer's write window has room, the stream fails or this sink is closed
                    while (http2Stream.bytesSent >= http2Stream.writeWindowSize && !this.unbounded && !this.finished) {
                        int n;
                        synchronized (http2Stream) {
                            n = http2Stream.errorCode;
                        }
                        // A stream error ends the wait early, leaving checkOutNotClosed to decide
                        // whether writing may go on.
                        if (n != 0) break;
                        try {
                            http2Stream.wait();
                        }
                        catch (InterruptedException interruptedException) {
                            // Restores the thread's interrupt flag before turning the interruption
                            // into an InterruptedIOException.
                            Thread.currentThread().interrupt();
                            throw new InterruptedIOException();
                        }
                    }
                }
                finally {
                    http2Stream.writeTimeout.exit();
                }
                http2Stream.checkOutNotClosed();
                // For example, with a window of 65535, 60000 already sent and 10000 buffered, l is
                // 5535. The end flag then stays false even when it was requested.
                l = Math.min(http2Stream.writeWindowSize - http2Stream.bytesSent, this.buffer.size);
                // bytesSent is increased while the lock is still held, so any other writer sees
                // the smaller window.
                http2Stream.bytesSent += l;
                bl2 = bl && l == this.buffer.size;
            }
            this.stream.writeTimeout.enter();
            try {
                Http2Stream http2Stream2 = this.stream;
                // The frame is written outside the stream's lock but still under the write
                // timeout.
                http2Stream2.writer.data(http2Stream2.id, bl2, this.buffer, l);
            }
            finally {
                this.stream.writeTimeout.exit();
            }
        }
        catch (Throwable throwable) {
            // Rethrows any throwable unchecked, so IOExceptions pass through unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void flush() {
        byte[] byArray = SourceUtils.EMPTY_BYTES;
        Http2Stream http2Stream = this.stream;
        synchronized (http2Stream) {
            this.stream.checkOutNotClosed();
        }
        while (this.buffer.size > 0L) {
            this.writeData(false);
            this.stream.writer.flush();
        }
    }

    @Override
    public final void write(long l, Buffer2 buffer2) {
        byte[] byArray = SourceUtils.EMPTY_BYTES;
        Buffer2 buffer22 = this.buffer;
        buffer22.write(l, buffer2);
        // Sends frames until fewer than 16384 bytes remain. Smaller writes stay buffered until
        // flush or close.
        while (buffer22.size >= 16384L) {
            this.writeData(false);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
