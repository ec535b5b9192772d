/*
 * Finds the trusted issuer certificate for a given certificate. It calls a supplied Method
 * reflectively on an X509TrustManager and unwraps the TrustAnchor that the call returns. Instances
 * compare and hash by the trust manager and method pair, so two indexes over the same pair are
 * interchangeable.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/** Bir {@link X509TrustManager} ve {@link Method} üzerinden bir {@link TrustRootIndex} uygulanması.*/
public final class CustomTrustRootIndex implements TrustRootIndex {

    public final X509TrustManager trustManager;

    public final Method findByIssuerAndSignatureMethod;

    public CustomTrustRootIndex(X509TrustManager trustManager, Method findByIssuerAndSignatureMethod) {
        this.trustManager = trustManager;
        this.findByIssuerAndSignatureMethod = findByIssuerAndSignatureMethod;
    }

    @Override
    public final X509Certificate findByIssuerAndSignature(X509Certificate x509Certificate) {
        try {
            Object invoke = findByIssuerAndSignatureMethod.invoke(trustManager, x509Certificate);
            // Dereferencing the result makes a null return throw NullPointerException instead of
            // reaching the cast.
            invoke.getClass();
            return ((TrustAnchor) invoke).getTrustedCert();
        } catch (IllegalAccessException e) {
            // A failure to access the method becomes an AssertionError, while an exception thrown
            // inside the invoked method is treated as no match and yields null.
            throw new AssertionError("unable to get issues and signature", e);
        } catch (InvocationTargetException e) {
            return null;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof CustomTrustRootIndex)) {
                return false;
            }
            CustomTrustRootIndex customTrustRootIndex = (CustomTrustRootIndex) o;
            if (this.trustManager.equals(customTrustRootIndex.trustManager) && this.findByIssuerAndSignatureMethod.equals(customTrustRootIndex.findByIssuerAndSignatureMethod)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields that equals checks, with trustManager weighted by 31, so
        // equal instances hash equally.
        return this.findByIssuerAndSignatureMethod.hashCode() + (this.trustManager.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CustomTrustRootIndex(trustManager=" + this.trustManager + ", findByIssuerAndSignatureMethod=" + this.findByIssuerAndSignatureMethod + ")";
    }
}
