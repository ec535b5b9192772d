/*
 * Readable end of one stream owned by a StreamOwner: incoming bytes sit in receiveBuffer, and read
 * drains them into the caller's buffer. State checks, waits and window accounting all happen while
 * holding the owner's monitor, and close wakes blocked readers with notifyAll on that monitor.
 * After a read, a window update is sent to the connection once enough unacknowledged bytes have
 * built up.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;

public final class StreamSource implements Source {
    public boolean closed;
    public final long id;
    public boolean finished;
    public final StreamOwner owner;
    public final Buffer2 readBuffer = new Buffer2();
    public final Buffer2 receiveBuffer = new Buffer2();

    public StreamSource(StreamOwner streamOwner, long j, boolean z) {
        this.owner = streamOwner;
        this.id = j;
        this.finished = z;
    }

    @Override
    public final void close() {
        long j;
        StreamOwner streamOwner = this.owner;
        // Marking closed and discarding buffered bytes under the lock means any reader woken by
        // notifyAll sees closed and throws "stream closed".
        synchronized (streamOwner) {
            this.closed = true;
            Buffer2 buffer2 = this.receiveBuffer;
            j = buffer2.size;
            buffer2.skip(j);
            streamOwner.notifyAll();
        }
        if (j > 0) {
            // The discarded byte count is given back to the connection outside the lock, and only
            // when something was buffered.
            this.owner.connection.releaseBytes(j);
        }
        this.owner.cleanup();
    }

    @Override
    public final long read(long j, Buffer2 buffer2) {
        try {
            buffer2.getClass();
            while (true) {
                StreamOwner streamOwner = this.owner;
                IOException iOException;
                boolean z;
                long j2;
                synchronized (streamOwner) {
                    streamOwner.timeout.enter();
                    try {
                        iOException = null;
                        // A pending error is reported only while the stream is unfinished, and it
                        // is thrown only when no bytes were read, so buffered data is delivered
                        // first.
                        if (streamOwner.errorCode != 0 && !this.finished) {
                            iOException = streamOwner.errorException;
                            if (iOException == null) {
                                iOException = new StreamErrorException(streamOwner.errorCode);
                            }
                        }
                        if (this.closed) {
                            throw new IOException("stream closed");
                        }
                        Buffer2 buffer2M = this.receiveBuffer;
                        long j3 = buffer2M.size;
                        z = false;
                        if (j3 > 0) {
                            // Copies at most 8192 bytes per call, or fewer if less is buffered.
                            j2 = buffer2M.read(Math.min(8192L, j3), buffer2);
                            long j4 = (streamOwner.totalBytesRead += j2) - streamOwner.bytesAcknowledged;
                            // Acknowledge consumed bytes once half of the peer's window is used
                            if (iOException == null && j4 >= streamOwner.connection.peerSettings.initialWindowSize() / 2) {
                                streamOwner.connection.sendWindowUpdate(streamOwner.id, j4);
                                streamOwner.bytesAcknowledged = streamOwner.totalBytesRead;
                            }
                        } else {
                            if (!this.finished && iOException == null) {
                                try {
                                    // Blocks on the owner's monitor; setting z makes the loop
                                    // re-check closed, error and buffer state after waking.
                                    streamOwner.wait();
                                    z = true;
                                } catch (InterruptedException unused) {
                                    Thread.currentThread().interrupt();
                                    // Restores the interrupt flag before reporting the
                                    // interruption as InterruptedIOException.
                                    throw new InterruptedIOException();
                                }
                            }
                            // -1 marks that nothing was read this pass.
                            j2 = -1;
                        }
                    } finally {
                        // The timeout is exited in finally, so it is always left even when a throw
                        // or wait ends the pass.
                        streamOwner.timeout.exit();
                    }
                }
                if (z) {
                    continue;
                }
                if (j2 != -1) {
                    return j2;
                }
                if (iOException != null) {
                    throw iOException;
                }
                // End of stream: the source is finished, the buffer is empty and no error is
                // pending.
                return -1L;
            }
        } catch (Throwable th) {
            // The throwable is rethrown unwrapped, so IOException escapes even though read
            // declares no checked exceptions.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final Timeout timeout() {
        return this.owner.timeout;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
