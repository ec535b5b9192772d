/*
 * Runs one of three deferred HTTP/2 connection jobs, chosen by kind. Kind 0 hands merged peer
 * settings to the connection listener. Kind 1 hands a new stream to the listener and closes that
 * stream if the listener throws an IOException. Any other kind merges incoming peer settings into
 * the connection's current ones, stores them and acknowledges them, then schedules a kind 0 task
 * on the connection's settings queue so the listener is told in a separate queued job. The
 * connection and handler fields hold different types for each kind and are cast inside each
 * branch, and refresh returns -1 from every branch.
 */
package unnamed;

import java.io.IOException;

public final class Http2ReaderTask extends NamedItem {
    public final byte kind;
    public final Object connection;
    public final Object handler;

    /**
     * The name and true go to NamedItem; obj becomes connection, obj2 becomes handler, and b
     * selects the branch in refresh.
     */
    public Http2ReaderTask(String str, Object obj, Object obj2, byte b) {
        super(str, true);
        this.kind = b;
        this.connection = obj;
        this.handler = obj2;
    }

    @Override
    public final long refresh() {
        switch (this.kind) {
            case 0:
                MuxConnection settingsConnection = (MuxConnection) this.connection;
                // The holder's value was filled by the merge branch before that branch scheduled
                // this kind 0 task.
                settingsConnection.listener.onSettings(settingsConnection, (PeerSettings) ((SerializableHolder) this.handler).value);
                return -1L;
            case 1:
                try {
                    // Makes the IOException catch legal for calls that do not declare it.
                    if (false) {
                        throw (IOException) null;
                    }
                    ((MuxConnection) this.connection).listener.onStream((MuxStream) this.handler);
                } catch (IOException e) {
                    LogPlatform platform = LogPlatform.INSTANCE;
                    LogPlatform platform2 = LogPlatform.INSTANCE;
                    String str = "Http2Connection.Listener failure for " + ((MuxConnection) this.connection).connectionName;
                    // Logs at level 4 with the connection name, then closes the stream with code 2
                    // and the same exception; an IOException from that close is swallowed, so the
                    // task still returns -1.
                    LogPlatform.log(str, 4, e);
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        ((MuxStream) this.handler).close(2, e);
                    } catch (IOException unused) {
                    }
                }
                return -1L;
            default:
                SettingsReader reader = (SettingsReader) this.connection;
                PeerSettings incoming = (PeerSettings) this.handler;
                SerializableHolder holder = new SerializableHolder();
                MuxConnection muxConnection = reader.connection;
                int index;
                long delta;
                MuxStream[] streams;
                // The writer lock is held across both the settings swap and the acknowledgement,
                // so no other call synchronized on the writer can run between storing the new
                // settings and acking them.
                synchronized (muxConnection.writer) {
                    synchronized (muxConnection) {
                        PeerSettings previous = muxConnection.peerSettings;
                        PeerSettings merged = new PeerSettings();
                        index = 0;
                        // Each of the 10 ids whose bit is set in previous.set is copied first, and
                        // then the incoming values overwrite them, so incoming wins; for example,
                        // previous id 3 = 100 and incoming id 3 = 250 give merged id 3 = 250,
                        // while an id set only in previous keeps its old value.
                        for (int id = 0; id < 10; id++) {
                            if ((1 << id & previous.set) != 0) {
                                merged.put(id, previous.values[id]);
                            }
                        }
                        for (int id = 0; id < 10; id++) {
                            if ((1 << id & incoming.set) != 0) {
                                merged.put(id, incoming.values[id]);
                            }
                        }
                        holder.value = merged;
                        // For example, an initial window moving from 65535 to 100000 gives delta
                        // 34465, which is later added to every open stream's send window.
                        delta = (long) merged.getInitialWindowSize() - previous.getInitialWindowSize();
                        if (delta != 0L && !muxConnection.streams.isEmpty()) {
                            // The streams are copied to an array while the connection lock is
                            // held, so the window loop below can run after both locks are released
                            // without reading the live map.
                            streams = (MuxStream[]) muxConnection.streams.values().toArray(new MuxStream[0]);
                        } else {
                            streams = null;
                        }
                        PeerSettings applied = (PeerSettings) holder.value;
                        muxConnection.peerSettings = applied;
                        WorkQueue queue = muxConnection.settingsQueue;
                        String name = muxConnection.connectionName + " onSettings";
                        // Delay 0 queues the listener notification at once; the holder passed here
                        // already carries the merged settings.
                        queue.schedule(new Http2ReaderTask(name, muxConnection, holder, (byte) 0), 0L);
                    }
                    try {
                        // The ack goes out only after peerSettings is replaced; if it fails, the
                        // whole connection is failed with codes 2, 2 and the exception.
                        muxConnection.writer.applyAndAckSettings((PeerSettings) holder.value);
                    } catch (IOException e) {
                        muxConnection.failConnection(2, 2, e);
                    }
                }
                // Each stream is updated under its own monitor. A positive delta wakes threads
                // waiting on that stream, while a negative delta only lowers the window, which can
                // leave it below zero.
                if (streams != null) {
                    int length = streams.length;
                    while (index < length) {
                        MuxStream stream = streams[index];
                        synchronized (stream) {
                            stream.sendWindow += delta;
                            if (delta > 0L) {
                                stream.notifyAll();
                            }
                            index++;
                        }
                    }
                }
                return -1L;
        }
    }
}
