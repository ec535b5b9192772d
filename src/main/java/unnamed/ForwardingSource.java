/*
 * Wraps a session's underlying byte source, forwarding reads and exposing a timeout that wraps the
 * underlying one. When a read fails with an IOException, the session's connection is cancelled and
 * the session is closed before that exception propagates. Other exceptions pass through untouched.
 */
package unnamed;

import java.io.IOException;

public abstract class ForwardingSource implements ByteSource {

    public final ExchangeSession source;
    public boolean closed;
    public final DelegatingTimeout timeout;

    public ForwardingSource(ExchangeSession source) {
        this.source = source;
        this.timeout = new DelegatingTimeout(source.delegate.timeout());
    }

    @Override
    public long read(long byteCount, Buffer2 sink) {
        ExchangeSession session = this.source;
        try {
            return session.delegate.read(byteCount, sink);
        } catch (Exception e) {
            if (!(e instanceof IOException)) {
                throw e;
            }
            session.connection.cancel();
            markClosed();
            throw sneakyThrow(e);
        }
    }

    // detaches the timeout and moves the session into its closed state
    public final void markClosed() {
        ExchangeSession session = this.source;
        byte state = session.state;
        // State 6 is already closed, so repeat calls return quietly. Only state 5 may move to 6,
        // and any other state throws IllegalStateException naming the state.
        if (state == 6) {
            return;
        }
        if (state == 5) {
            DelegatingTimeout timeout = this.timeout;
            IoTimeout delegate = timeout.delegate;
            // NONE is swapped in before the old delegate is cleared, so timeout settings made
            // later on the wrapper no longer reach the old delegate.
            timeout.delegate = IoTimeout.NONE;
            delegate.clearDeadline();
            delegate.clearTimeout();
            session.state = (byte) 6;
            return;
        }
        throw new IllegalStateException("state: " + ((int) session.state));
    }

    @Override
    public final IoTimeout timeout() {
        return this.timeout;
    }

    // rethrows the checked IOException without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
