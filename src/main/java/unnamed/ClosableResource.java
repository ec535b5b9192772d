/*
 * Bundles a source and a sink with the StreamExchange that owns them, so that closing the bundle
 * asks the exchange to complete.
 */
package unnamed;

import java.io.Closeable;

public final class ClosableResource implements Closeable {

    public final StreamExchange closer;
    public final ByteSource source;
    public final ByteSink sink;

    public ClosableResource(
            final ByteSource source,
            final ByteSink sink,
            final StreamExchange closer
    ) {
        super();
        this.closer = closer;
        this.source = source;
        this.sink = sink;
    }

    @Override
    public void close() {
        // The two true flags and the null argument are interpreted by StreamExchange.complete.
        this.closer.complete(true, true, null);
    }
}
