/*
 * Wraps another stream and stops yielding data once 1048577 bytes have been consumed; after that,
 * reads return -1 as if at end of stream. Each read and skip subtracts what the inner stream
 * actually delivered from remaining. mark and reset save and restore that counter, so the limit
 * stays in step with the inner stream's position.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {
    /**
     * -1 means no mark has been taken yet, and reset refuses to run in that state.
     */
    public long markRemaining = -1;
    public long remaining = 1048577;

    public LimitedInputStream(InputStream inputStream) {
        super(inputStream);
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int available() throws IOException {
        return (int) Math.min(super.available(), this.remaining);
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized void mark(int i) {
        super.mark(i);
        this.markRemaining = this.remaining;
    }

    @Override // java.io.InputStream
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        long j = this.remaining;
        if (j == 0) {
            return -1;
        }
        int read = super.read(bArr, i, (int) Math.min(i2, j));
        if (read != -1) {
            this.remaining -= read;
        }
        return read;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized void reset() throws IOException {
        // Both checks run before super.reset, so the counter is restored only when the inner
        // stream actually rewinds.
        if (!this.in.markSupported()) {
            throw new IOException("Mark not supported");
        }
        if (this.markRemaining == -1) {
            throw new IOException("Mark not set");
        }
        super.reset();
        this.remaining = this.markRemaining;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final long skip(long j) throws IOException {
        // Subtracts the count the inner stream reports as skipped, which can be less than
        // requested.
        long min = Math.min(j, this.remaining);
        long skip = super.skip(min);
        this.remaining -= skip;
        return skip;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read() throws IOException {
        if (this.remaining == 0) {
            return -1;
        }
        int read = super.read();
        if (read != -1) {
            this.remaining--;
        }
        return read;
    }
}
