/*
 * Closes a socket when its timeout watchdog cancels, and turns IO failures into a
 * SocketTimeoutException with the message "timeout". Ordinary exceptions from close are logged at
 * WARNING instead of thrown, while an AssertionError is tolerated only in the getsockname case and
 * otherwise propagates.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class TimeoutSocketCloser extends TimeoutWatchdog {
    public final Socket socket;

    public TimeoutSocketCloser(Socket socket) {
        this.socket = socket;
    }

    public final IOException toTimeoutException(IOException ioException) {
        SocketTimeoutException exception = new SocketTimeoutException("timeout");
        // A null input gives a bare timeout exception with no cause; otherwise the original
        // failure is kept as its cause.
        if (ioException != null) {
            exception.initCause(ioException);
        }
        return exception;
    }

    @Override
    public final void cancel() {
        Socket socket = this.socket;
        try {
            socket.close();
        } catch (Exception e) {
            IoLog.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        } catch (AssertionError exception) {
            // Only an AssertionError with a cause about getsockname is logged; any other is rethrown.
            if (exception.getCause() != null) {
                // The check looks for "getsockname failed" anywhere in the message, so a longer
                // message containing it still matches; a null message never does.
                String message = exception.getMessage();
                boolean isAndroidGetsocknameError = false;
                if (message != null) {
                    isAndroidGetsocknameError = StringUtils2.contains(message, "getsockname failed", false);
                }
                if (!isAndroidGetsocknameError) {
                    throw exception;
                }
                // In that case the error is logged and cancel returns normally, just as for an
                // ordinary close failure.
                IoLog.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, exception);
                return;
            }
            throw exception;
        }
    }
}
