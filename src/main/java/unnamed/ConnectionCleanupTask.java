/*
 * Sends one stream-control action on an owning StreamConnection when refreshed, with the action
 * chosen by mode. Mode 0 sends a ping with fileId and count, mode 1 drops fileId from the
 * connection's pending pushes, and any other mode resets the stream. A write IOException marks the
 * connection failed with fail(2, 2, e). Every mode returns -1L.
 */
package unnamed;

import java.io.IOException;

public final class ConnectionCleanupTask extends NamedItem
{

    /**
     * Passes the name and true to NamedItem; the two ints are used as a stream or ping id and a
     * count or error code.
     */
    public ConnectionCleanupTask(String s, StreamConnection connection, int i, int j, byte b)
    {
        super(s, true);
        mode = b;
        owner = connection;
        fileId = i;
        count = j;
    }

    @Override
    public final long refresh()
    {
        switch(mode)
        {
        case 0:
            {
                StreamConnection connection = owner;
                int i = fileId;
                int k = count;
                try
                {
                    if(false)
                        throw (IOException)null;
                    // The third argument is passed as true for every ping sent from here.
                    connection.writer.ping(i, k, true);
                }
                catch(IOException ioexception)
                {
                    // A write error is not rethrown; it is handed to the connection, and refresh
                    // still returns -1L.
                    connection.fail(2, 2, ioexception);
                }
                return -1L;
            }

        case 1:
            {
                PushObserver pushObserver = owner.pushObserver;
                int l = count;
                pushObserver.getClass();
                if(l == 0)
                    throw null;
                // Synchronizes on the connection object so this removal is not interleaved with
                // other blocks that lock the same connection.
                synchronized(owner)
                {
                    owner.pendingPushes.remove(fileId);
                }
                return -1L;
            }

        default:
            {
                StreamConnection connection1 = owner;
                try
                {
                    if(false)
                        throw (IOException)null;
                    int i1 = fileId;
                    int j1 = count;
                    if(j1 == 0)
                        throw null;
                    // Resets stream fileId with count as the code passed to the writer; an
                    // IOException goes to fail like a ping error.
                    connection1.writer.resetStream(i1, j1);
                }
                catch(IOException ioexception1)
                {
                    connection1.fail(2, 2, ioexception1);
                }
                return -1L;
            }
        }
    }

    /**
     * 0 is ping, 1 is push cleanup, and any other value is stream reset.
     */
    public final byte mode;
    public final StreamConnection owner;
    public final int fileId;
    public final int count;
}
