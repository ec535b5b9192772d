/*
 * Reads a body whose length is known in advance. It passes out at most the remaining count, and
 * never more than 8192 bytes, per read. Each read lowers the remaining count, and reaching zero
 * marks the source closed. An early end of stream marks the session's connection failed and raises
 * a ProtocolException. Closing with bytes still unread first tries to discard them through IoUtil,
 * and marks the connection failed if that does not succeed.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public final class FixedLengthSource extends BodySource {
    public final ExchangeSession session;
    public long remaining;

    public FixedLengthSource(ExchangeSession exchangeSession, long remaining) {
        this.session = exchangeSession;
        super(exchangeSession);
        this.remaining = remaining;
        // A zero-length body is already complete, so the source is marked closed at once.
        if (remaining == 0L) {
            markClosed();
        }
    }

    @Override
    public final long read(long byteCount, Buffer2 buffer2) {
        try {
            buffer2.getClass();
            if (!this.closed) {
                long remaining = this.remaining;
                if (remaining == 0L) {
                    return -1L;
                }
                // For example, remaining 20000 asks for 8192 and remaining 300 asks for 300, so no
                // read goes past the body's end.
                long jRead = super.read(Math.min(remaining, 8192L), buffer2);
                // The stream ended before the declared length arrived.
                if (jRead == -1L) {
                    this.session.connection.markFailed();
                    ProtocolException protocolException = new ProtocolException("unexpected end of stream");
                    markClosed();
                    throw protocolException;
                }
                if ((this.remaining -= jRead) == 0L) {
                    markClosed();
                }
                return jRead;
            }
            // Reading after close fails with a "closed" state error.
            StateChecks.fail("closed");
            return 0L;
        } catch (Throwable thrown) {
            // Lets checked exceptions such as ProtocolException escape even though read declares
            // none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void close() {
        if (this.closed) {
            return;
        }
        if (this.remaining != 0L) {
            byte[] defaultBytes = IoUtil.DEFAULT_BYTES;
            boolean discarded = false;
            try {
                // keeps the IOException handler valid when discard declares no checked exception
                if (false) {
                    throw (IOException) null;
                }
                // An IOException leaves discarded false, the same as a false return.
                discarded = IoUtil.discard(this, 100);
            } catch (IOException e) {
            }
            if (!discarded) {
                this.session.connection.markFailed();
                markClosed();
            }
        }
        // Set whether or not the discard succeeded.
        this.closed = true;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
