/*
 * Tracks one request and response exchange on a connection supplied by a StreamController, on
 * behalf of an HttpCall. Failures reach trackFailure, which marks the exchange canceled and
 * notifies the listener. It then decides, under the connection's lock, whether the connection may
 * take new exchanges. openStreams turns the connection into raw streams and only succeeds once per
 * call.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;

public final class CallExchange {

    public final HttpCall call;
    public final EventListener2 listener;
    public final StreamController finder;
    public final RealConnection connection;
    public boolean canceled;

    public CallExchange(HttpCall call, EventListener2 eventListener2, StreamController finder) {
        this.call = call;
        this.listener = eventListener2;
        this.finder = finder;
        this.connection = this.finder.getFormat();
    }

    /**
     * A non-null failure is recorded before the call finishes the exchange, so the connection's
     * counters are already updated when finishExchange runs.
     */
    public final IOException messageDone(boolean z, boolean isResponseDone, IOException e) {
        if (e != null) {
            this.trackFailure(e);
        }
        return this.call.finishExchange(this, isResponseDone, z, e);
    }

    public final ClosableResource openStreams() throws SocketException {
        HttpCall call = this.call;
        // The first call sets the flag and proceeds; a later call finds it set and reaches the
        // check failure below.
        if (!call.noNewExchanges) {
            call.noNewExchanges = true;
            call.connectionPool.enter();
            RealConnection via = this.finder.getFormat();
            Socket socket = via.socket;
            BufferedSource inputSource = via.source;
            RealBufferedSink outputSink = via.sink;
            // A timeout of 0 makes socket reads block without limit, since the returned streams
            // now drive the socket.
            socket.setSoTimeout(0);
            via.startStreams();
            return new ClosableResource(inputSource, outputSink, this);
        }
        StateFailures.raise("Check failed.");
        return null;
    }

    public final Response nextResponse(boolean muted) {
        try {
            Response response = this.finder.setMuted(muted);
            if (response != null) {
                response.exchange = this;
            }

            return response;
        } catch (Exception e) {
            // the stream controller may throw an undeclared IOException
            if (e instanceof IOException) {
                // The failure is recorded and then rethrown unchanged to the caller.
                this.trackFailure((IOException) e);
            }
            throw e;
        }
    }

    public final void trackFailure(IOException e) {
        this.canceled = true;
        this.listener.callFailed(e);
        RealConnection connection = finder.getFormat();
        HttpCall call = this.call;
        synchronized (connection) {
            if (e instanceof ErrorCodeException) {
                // error codes carried by the reset stream
                if (((ErrorCodeException) e).errorCode == 8) {
                    // Example: the first reset with code 8 raises the count to 1 and leaves the
                    // connection usable; a second raises it to 2 and retires it.
                    connection.refusedStreamCount++;
                    if (connection.refusedStreamCount > 1) {
                        connection.noNewExchanges = true;
                        connection.routeFailureCount++;
                    }
                } else if (((ErrorCodeException) e).errorCode != 9 || !call.retryOnFailure) {
                    // Any other code retires the connection, except code 9 when the call allows
                    // retry on failure.
                    connection.noNewExchanges = true;
                    connection.routeFailureCount++;
                }
            } else if ((connection.allocations != null ? 1 : 0) == 0 || e instanceof RouteException) {
                // The route failure is recorded only if the connection never had a success.
                connection.noNewExchanges = true;
                if (connection.successCount == 0) {
                    RealConnection.recordFailure(call.client, connection.route, e);
                    connection.routeFailureCount++;
                }
            }
        }
    }
}
