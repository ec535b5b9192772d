package unnamed;

import javax.net.ssl.SSLSocket;

public final class SslSocketAdapter implements SocketAdapter {

    @Override
    public final boolean isSupported(SSLSocket socket) {
        // Reading the flag has no effect on the result; this adapter never reports support.
        boolean enabled = TlsDebugFlags.enabled;
        return false;
    }

    @Override
    public final SslSocketHandler createAdapter(SSLSocket socket) {
        return new DefaultSslSocketHandler();
    }
}
