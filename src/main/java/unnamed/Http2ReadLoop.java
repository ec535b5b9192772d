/*
 * Runs the read side of an HTTP/2 connection by pulling frames from the reader until it reports no
 * more. The first frame must be a SETTINGS preface. The connection is then closed with a code pair
 * that depends on how the loop ended, and the reader is closed quietly on all three exit paths.
 */
package unnamed;

import java.io.IOException;

public final class Http2ReadLoop implements Function0 {
    public final Http2Connection connection;
    public final Http2Reader reader;

    public Http2ReadLoop(Http2Connection connection, Http2Reader reader) {
        this.connection = connection;
        this.reader = reader;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        Http2Connection http2Connection = this.connection;
        Http2Reader http2Reader = this.reader;
        try {
            // The first call passes true, and a false result here counts as a missing preface,
            // which fails the connection through the IOException branch below.
            if (!http2Reader.nextFrame(true, this)) {
                throw new IOException("Required SETTINGS preface not received");
            }
            do {
            } while (http2Reader.nextFrame(false, this));
        } catch (IOException e) {
            http2Connection.close(2, 2, e);
            dg1.closeQuietly(http2Reader);
            return Unit.INSTANCE;
        } catch (Throwable th) {
            http2Connection.close(3, 3, null);
            dg1.closeQuietly(http2Reader);
            throw th;
        }
        http2Connection.close(1, 9, null);
        dg1.closeQuietly(http2Reader);
        return Unit.INSTANCE;
    }
}
