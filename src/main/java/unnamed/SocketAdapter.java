/*
 * Contract for checking whether an SSLSocket is handled and for wrapping it in a TlsSocketAdapter.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public interface SocketAdapter {
   boolean isSupported(SSLSocket socket);

   /**
    * Callers must handle NoSuchMethodException from creation.
    */
   TlsSocketAdapter createAdapter(SSLSocket socket) throws NoSuchMethodException;
}
