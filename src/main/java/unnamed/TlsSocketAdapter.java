/*
 * Declares a pluggable way to check availability, test SSLSocket support, configure a socket and
 * read its selected protocol.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public interface TlsSocketAdapter {

  boolean isAvailable();

  boolean isSocketSupported(SSLSocket socket);

  void configureSocket(SSLSocket socket, String host, List protocols) throws IOException, NoSuchMethodException;

  String selectProtocol(SSLSocket socket) throws NoSuchMethodException;
}
