/*
 * Builds TLS objects from an OpenJSSE provider held in a field: SSL contexts and the default X509
 * trust manager both come from it. The static flag records whether the OpenJSSE class can be found
 * through OpenJsseSupport's class loader, without initializing that class. Constructing this class
 * when the provider class is missing fails as soon as the provider is instantiated. Socket
 * configuration does nothing, and no negotiated protocol is ever reported.
 */
package unnamed;

import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.openjsse.net.ssl.OpenJSSE;

public final class OpenJssePlatform extends JsseBasePlatform {
    public static final boolean supportsOpenJsse;
    public final Provider provider;

    static {
        boolean found;
        try {
            // Passing false loads the class without running its static initializer; only a
            // ClassNotFoundException counts as absent.
            Class.forName(
                    "org.openjsse.net.ssl.OpenJSSE",
                    false,
                    OpenJsseSupport.class.getClassLoader()
            );
            found = true;
        } catch (ClassNotFoundException ignored) {
            found = false;
        }
        supportsOpenJsse = found;
    }

    public OpenJssePlatform() {
        super();
        this.provider = new OpenJSSE();
    }

    @Override
    public final void configureTls(SSLSocket socket, String hostname, List protocols) {
        // Intentionally empty.
    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket) {
        // Returning null means no negotiated application protocol is reported for any socket.
        return null;
    }

    @Override
    public final SSLContext newSslContext() throws NoSuchAlgorithmException {
        SSLContext context = SSLContext.getInstance("", this.provider);
        return context;
    }

    @Override
    public final X509TrustManager getDefaultTrustManager() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm(),
                    this.provider
            );
            // A null KeyStore makes the factory fall back to the provider's default trust source.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // Exactly one X509 trust manager is accepted. Any other result, including an empty
            // array, fails with the array's contents in the message.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException(("Unexpected default trust managers: " + Arrays.toString(trustManagers)).toString());
            }
            TrustManager trustManager = trustManagers[0];
            return (X509TrustManager) trustManager;
        } catch (Throwable thrown) {
            // Checked exceptions are passed on unchanged without being declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Because T is erased, the cast does nothing at run time and the original throwable leaves
     * unchanged. Declaring a RuntimeException return lets the caller write throw, so no return
     * statement is needed after the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
