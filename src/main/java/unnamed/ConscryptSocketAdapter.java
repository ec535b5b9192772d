/*
 * Adapts TLS sockets that are backed by Conscrypt. It detects such sockets with
 * Conscrypt.isConscrypt and reports availability from ConscryptSupport.isSupported. During
 * configuration it turns on session tickets and sets the application protocol list, and afterwards
 * it reads back the negotiated protocol. Sockets that are not Conscrypt sockets are left
 * untouched, and selectProtocol returns null for them.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapter implements SocketAdapter {
    public static final AdapterFactory instance = new AdapterFactory();

    @Override
    public final boolean isSocketSupported(SSLSocket socket) {
        return Conscrypt.isConscrypt(socket);
    }

    @Override
    public final boolean isAvailable() {
        return ConscryptSupport.isSupported;
    }

    @Override
    public final String selectProtocol(SSLSocket sslSocket) {
        if (isSocketSupported(sslSocket)) {
            return Conscrypt.getApplicationProtocol(sslSocket);
        }
        return null;
    }

    @Override
    public final void configureSocket(SSLSocket sslSocket, String hostname, List list) {
        if (isSocketSupported(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true);
            PlatformHolder platformHolder = PlatformHolder.instance;
            // The protocol objects are turned into their string names by
            // ServiceFactory.protocolsToStrings, because Conscrypt takes a String array.
            String[] protocols = (String[]) ServiceFactory.protocolsToStrings(list).toArray(new String[0]);
            Conscrypt.setApplicationProtocols(sslSocket, protocols);
        }
    }
}
