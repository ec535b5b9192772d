/*
 * Sends a keep-alive ping on a peer connection when no earlier ping is still waiting for its pong.
 * The ping counters and the pong deadline are updated under the connection's lock. The actual send
 * is queued on the writer queue afterwards.
 */
package unnamed;

import java.net.SocketTimeoutException;

public final class PingTask extends TimedTask {

  public final StreamHandle host;

  public PingTask(StreamHandle host) {
    this.host = host;
  }

  @Override public final void sendPing() {
    host.closeLater(9);
    PeerConnection connection = host.connection;
    synchronized (connection) {
      long received = connection.pongsReceived;
      long sent = connection.pingsSent;
      // A ping is still awaiting its pong.
      if (received < sent) {
        return;
      }
      // Counting the new ping first makes later calls skip until a pong arrives. The deadline is
      // set one second (1,000,000,000 ns) ahead of now.
      connection.pingsSent = sent + 1L;
      connection.pongDeadline = System.nanoTime() + 1000000000L;
    }
    WorkQueue queue = connection.writerQueue;
    String name = Errors.joinText(new StringBuilder(), connection.connectionName, " ping");
    queue.schedule(new PingRunnable(name, connection, (byte) 0), 0L);
  }

  /** Throws if the timeout has been exceeded. */
  public final void checkTimeout() throws SocketTimeoutException {
    if (isTimedOut()) throw new SocketTimeoutException("timeout");
  }
}
