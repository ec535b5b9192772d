/*
 * Writes a body in chunked framing onto the codec's shared sink. Each non-empty write emits the
 * byte count, CRLF, the bytes and CRLF. close emits the terminating chunk once, detaches the
 * timeout and sets the codec state.
 */
package unnamed;

public final class ChunkedSink implements DataSink {
    public boolean closed;
    public final ExchangeSession codec;
    public final DelegatingTimeout timeout;

    public ChunkedSink(ExchangeSession codec) {
        this.codec = codec;
        // The sink's timeout is wrapped so that close can swap the delegate out.
        this.timeout = new DelegatingTimeout(codec.sink.timeout());
    }

    @Override
    public final IoTimeout timeout() {
        return this.timeout;
    }

    @Override
    public final synchronized void close() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        // zero-length chunk ends the chunked body
        this.codec.sink.writeUtf8("0\r\n\r\n");
        DelegatingTimeout forwarding = this.timeout;
        IoTimeout timeout = forwarding.delegate;
        // The delegate is replaced before clearing, so this sink's timeout stops forwarding to the
        // shared one.
        forwarding.delegate = IoTimeout.NONE;
        timeout.clearDeadline();
        timeout.clearTimeout();
        this.codec.state = 3;
    }

    @Override
    public final synchronized void flush() {
        if (this.closed) {
            return;
        }
        this.codec.sink.flush();
    }

    @Override
    public final void write(long byteCount, Buffer2 Buffer) {
        BufferedDataSink sink = this.codec.sink;
        if (this.closed) {
            Preconditions2.throwIllegalState("closed");
        } else if (byteCount == 0) {
            return;
        } else {
            sink.writeDecimalLong(byteCount);
            sink.writeUtf8("\r\n");
            sink.write(byteCount, Buffer);
            sink.writeUtf8("\r\n");
        }
    }
}
