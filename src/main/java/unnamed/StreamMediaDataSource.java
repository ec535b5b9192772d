/*
 * Adapts a SourceStream to MediaDataSource, reporting an unknown size and tracking position so
 * that sequential reads skip seeking. readAt seeks only when the requested offset differs from the
 * last position, and refuses offsets beyond what the stream reports as available. Each read is
 * capped at available(). An IOException or end of stream sets position to -1, so the next read
 * must seek.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;
import java.io.InputStream;

public final class StreamMediaDataSource extends MediaDataSource {
    public long position;

    public final SourceStream source;

    public StreamMediaDataSource(SourceStream stream) {
        this.source = stream;
    }

    @Override
    public final void close() {
    }

    @Override
    public final long getSize() {
        return -1L;
    }

    @Override
    public final int readAt(long offsetInSource, byte[] buffer, int offset, int length) {
        SourceStream source = this.source;
        InputStream inputStream = source.stream;
        if (length == 0) {
            return 0;
        }
        try {
            if (offsetInSource < 0L) {
                return -1;
            }
            long current = this.position;
            if (current != offsetInSource) {
                // With position 100 and 50 bytes available, any offset of 150 or more returns -1
                // without seeking.
                if (current >= 0L && offsetInSource >= current + inputStream.available()) {
                    return -1;
                }
                source.seek(offsetInSource);
                this.position = offsetInSource;
            }
            int read = source.read(buffer, offset, length > inputStream.available() ? inputStream.available() : length);
            if (read >= 0) {
                this.position += (long) read;
                return read;
            }
        } catch (IOException e) {
            // falls through and marks the position as unknown
        }
        this.position = -1L;
        return -1;
    }
}
