package unnamed;

import java.io.Closeable;

// Closeable source that reads into a Buffer2 and exposes its Timeout.
public interface Source extends Closeable {
    /**
     * Reads up to byteCount bytes into sink and returns the count.
     */
    long read(long byteCount, Buffer2 sink);

    Timeout timeout();
}
