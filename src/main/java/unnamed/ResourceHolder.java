/*
 * Holds several providers, a buffer and a timeout holder. Closing it closes only the EventDatabase
 * obtained from resource.get(), which fails if resource is null, and leaves every other field
 * untouched.
 */
package unnamed;

import java.io.Closeable;

public final class ResourceHolder implements Closeable {
    public ValueProvider resource;
    public ValueProvider primary;
    public ValueProvider secondary;
    public ValueProvider pending;
    public DataBuffer buffer;
    public ContentHolder timeout;

    @Override
    public final void close() {
        ((EventDatabase)this.resource.get()).close();
    }
}
