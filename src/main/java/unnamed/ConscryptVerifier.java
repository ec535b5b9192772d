package unnamed;

import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.conscrypt.ConscryptHostnameVerifier;

/**
 * Shared stateless instance.
 */
public final class ConscryptVerifier implements ConscryptHostnameVerifier {
  public static final ConscryptVerifier INSTANCE = new ConscryptVerifier();

  // Checks the host name as Conscrypt does when no verifier is set: with the platform default.
  @Override
  public final boolean verify(X509Certificate[] certs, String hostname, SSLSession session) {
    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
  }
}
