package unnamed;

import java.io.IOException;
import java.util.zip.Deflater;

public final class DeflaterSink implements DataSink {
    public final byte kind;
    public final Object inner;
    public final Object owner;

    public boolean closed;


    public DeflaterSink(
            Buffer2 sink,
            Deflater deflater) {
        this.kind = (byte) (0);
        BufferingSink bufferedSink = new BufferingSink(sink);
        inner = bufferedSink;
        this.owner = deflater;
    }

    public DeflaterSink(
            ExchangeSession exchange) {
        this.kind = (byte) (1);
        DelegatingTimeout forwardingTimeout = new DelegatingTimeout(exchange.sink.timeout());
        this.inner = forwardingTimeout;
        this.owner = exchange;
    }

    @Override
    public TimeoutPolicy timeout() {
        Object timeout;

        switch (kind) {
            case 0:
                timeout = this.inner;
                return ((BufferingSink) timeout).sink.timeout();
            default:
                timeout = this.inner;
                return (DelegatingTimeout) timeout;
        }
    }

    @Override
    public void close() {
        byte kind = this.kind;
        Object inner = this.inner;
        Object owner = this.owner;

        switch (kind) {
            default:
                ExchangeSession exchange = (ExchangeSession) owner;
                if (!closed) {
                    closed = true;
                    TimeoutPolicy oldDelegate = ((DelegatingTimeout)inner).delegate;
                    ((DelegatingTimeout)inner).delegate = TimeoutPolicy.NONE;
                    oldDelegate.clearDeadline();
                    oldDelegate.clearTimeout();
                    exchange.state = 3;
                }
                break;
            case 0:
                Deflater deflater = (Deflater) owner;
                if (!closed) {
                    Throwable thrown = null;

                    try {
                        deflater.finish();
                        deflate(false);
                    } catch (Throwable throwable) {
                        thrown = throwable;
                    }

                    try {
                        deflater.end();
                    } catch (Throwable throwable) {
                        if (thrown == null) {
                            thrown = throwable;
                        }
                    }

                    try {
                        ((BufferingSink) inner).close();
                    } catch (Throwable throwable) {
                        if (thrown == null) {
                            thrown = throwable;
                        }
                    }

                    closed = true;
                    if (thrown != null) {
                        throw sneakyThrow(thrown);

                    }
                }
                break;
        }
    }

    public void deflate(boolean syncFlush) {
        Deflater deflater = (Deflater) owner;
        BufferingSink bufferedSink = (BufferingSink)inner;
        Buffer2 buffer = bufferedSink.buffer;

        int i;
        while (true) {
            BufferSegment bufferSegment = buffer.writableSegment((int) (1));

            byte[] data = bufferSegment.data;
            int limit = bufferSegment.limit;
            int maxByteCount = (int) (8192) - limit;
            try {
                if (syncFlush) {
                    i = deflater.deflate(data, limit, maxByteCount, (int) (2));
                } else {
                    i = deflater.deflate(data, limit, maxByteCount);
                }
            } catch (NullPointerException e) {
                throw sneakyThrow(new IOException("Deflater already closed", e));
            }

            if (i > 0) {
                bufferSegment.limit += i;
                buffer.size += i;
                bufferedSink.emitCompleteSegments2();
            } else if (deflater.needsInput()) {

                if (bufferSegment.start == bufferSegment.limit) {
                    buffer.head = bufferSegment.remove();
                    SegmentRecycler.recycle(bufferSegment);
                }
                break;
            }
        }
    }

    @Override
    public void flush() {
        byte kind = this.kind;
        Object inner = this.inner;
        Object owner = this.owner;

        switch (kind) {
            default:
                if (!closed) {
                    ((ExchangeSession) owner).sink.flush();
                }
                break;
            case 0:
                deflate(true);
                ((BufferingSink) inner).flush();
                break;
        }
    }

    @Override
    public void write(long src, Buffer2 limit) {
        byte kind = this.kind;
        Object owner = this.owner;

        long k;
        switch (kind) {
            default:
                if (!closed) {
                    SourceUtils.checkOffsetAndCount(limit.size, 0L, src);
                    ((ExchangeSession) owner).sink.write(src, limit);
                } else {
                    Preconditions2.throwIllegalState("closed");
                }
                break;
            case 0:
                Bounds2.checkOffsetAndCount(limit.size, 0L, src);

                for (long byteCount = src; byteCount > 0L; byteCount -= k) {
                    BufferSegment remove = limit.head;

                    int toWrite = (int) Math.min(byteCount, remove.limit - remove.start);
                    ((Deflater) owner).setInput(remove.data, remove.start, toWrite);
                    deflate(false);
                    long n = limit.size;
                    k = (long) toWrite;
                    limit.size = n - k;
                    remove.start += toWrite;
                    if (remove.start == remove.limit) {
                        limit.head = remove.remove();
                        SegmentRecycler.recycle(remove);
                    }
                }
        }
    }

    @Override
    public String toString() {
        byte kind = this.kind;
        Object inner = this.inner;
        Object owner = this.owner;
        String result;
        switch (kind) {
            case 0:
                result = "DeflaterSink(" + inner + ')';
                break;
            default:
                result = super.toString();
        }

        return result;
    }

    // rethrows a checked throwable from methods that declare none
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
