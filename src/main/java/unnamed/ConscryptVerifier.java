package unnamed;

import org.conscrypt.ConscryptHostnameVerifier;

/**
 * Shared stateless instance.
 */
public final class ConscryptVerifier implements ConscryptHostnameVerifier {
  public static final ConscryptVerifier INSTANCE = new ConscryptVerifier();
}
