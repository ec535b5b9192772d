/*
 * Named task that discards a pushed stream's data. It skips byteCount bytes from the buffer,
 * resets the stream with code 9 and removes the stream id from the connection's push requests.
 */
package unnamed;

import java.io.IOException;

public final class StreamDiscardTask extends NamedItem{
    public final StreamConnection connection;
    public final int streamId;
    public final Buffer2 source;
    public final int byteCount;
    public final long refresh() {
        try {
            if (false) {
                throw (IOException) null;
            }
            PushListener pushObserver = this.connection.pushObserver;
            Buffer2 buffer = this.source;
            int count = this.byteCount;
            pushObserver.getClass();
            buffer.skip(count);
            this.connection.writer.resetStream(this.streamId, 9);
            StreamConnection lock = this.connection;
            // The connection object is the lock held while pushRequests is changed.
            synchronized (lock) {
                this.connection.pushRequests.remove(this.streamId);
            }
        }
        catch (IOException e) {
        }
        // Returns -1 on every path, success or IOException.
        return -1;
    }
    public StreamDiscardTask(String str, StreamConnection connection, int streamId, Buffer2 buffer, int byteCount, boolean z) {
        super(str, true);
        this.connection = connection;
        this.streamId = streamId;
        this.source = buffer;
        this.byteCount = byteCount;
    }
}
