/*
 * Android TLS platform that hands socket setup to the first matching adapter in an ordered list.
 * The constructor builds up to four candidate adapters, drops null ones and those whose
 * isAvailable is false, and keeps the rest in order. configureTls and selectProtocol then use the
 * first adapter whose isSocketSupported accepts the socket. Chain cleaning uses the platform's
 * X509TrustManagerExtensions when it accepts the trust manager and a trust-root index otherwise.
 * Cleartext checks defer to the system network security policy.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;
import android.security.NetworkSecurityPolicy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

public final class CertificateTrustManager extends TlsPlatform {
    public static final boolean ALPN_SUPPORTED = ServiceFactory.isDalvik();
    public final ArrayList socketAdapters;

    public CertificateTrustManager() {
        Android10Provider android10Provider;
        // The Android 10 adapter is a candidate only on Dalvik; otherwise its slot stays null and
        // filterNotNull removes it, which leaves at most three adapters.
        if (ServiceFactory.isDalvik()) {
            android10Provider = new Android10Provider();
        } else {
            android10Provider = null;
        }
        ProviderWrapper providerWrapper = new ProviderWrapper(AndroidSocketProvider.FACTORY);
        ProviderWrapper providerWrapper2 = new ProviderWrapper(ConscryptSupport.FACTORY);
        ProviderWrapper providerWrapper3 = new ProviderWrapper(AlpnSupport.FACTORY);
        TlsSocketAdapter[] elements = new TlsSocketAdapter[4];
        elements[0] = android10Provider;
        elements[1] = providerWrapper;
        elements[2] = providerWrapper2;
        elements[3] = providerWrapper3;
        ArrayList listOfNotNull = ArrayUtils.filterNotNull(elements);
        ArrayList arrayList = new ArrayList();
        for (Object obj : listOfNotNull) {
            if (((TlsSocketAdapter) obj).isAvailable()) {
                arrayList.add(obj);
            }
        }
        this.socketAdapters = arrayList;
    }

    @Override
    public final Transformer2 buildCertificateChainCleaner(X509TrustManager trustManager) {
        X509TrustManagerExtensions x509TrustManagerExtensions;
        // The extensions constructor signals an unsupported trust manager with
        // IllegalArgumentException, and that selects the index-based fallback below.
        try {
            x509TrustManagerExtensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException unused) {
            x509TrustManagerExtensions = null;
        }
        if (x509TrustManagerExtensions != null) {
            return new AndroidChainCleaner(trustManager, x509TrustManagerExtensions);
        }
        return new BasicChainCleaner(buildTrustRootIndex(trustManager));
    }

    @Override
    public final void configureTls(SSLSocket sSLSocket, String str, List list) throws IOException, NoSuchMethodException {
        Object obj;
        Iterator it = this.socketAdapters.iterator();
        // Linear search for the first adapter that supports this socket, so list order sets
        // priority; with no match the socket is left unconfigured.
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((TlsSocketAdapter) obj).isSocketSupported(sSLSocket)) {
                break;
            }
        }
        TlsSocketAdapter tlsSocketAdapter = (TlsSocketAdapter) obj;
        if (tlsSocketAdapter != null) {
            tlsSocketAdapter.configureSocket(sSLSocket, str, list);
        }
    }

    @Override
    public final String selectProtocol(SSLSocket sSLSocket) throws NoSuchMethodException {
        Object obj;
        Iterator it = this.socketAdapters.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((TlsSocketAdapter) obj).isSocketSupported(sSLSocket)) {
                break;
            }
        }
        TlsSocketAdapter tlsSocketAdapter = (TlsSocketAdapter) obj;
        // No matching adapter means no negotiated protocol, which is reported as null.
        if (tlsSocketAdapter != null) {
            return tlsSocketAdapter.selectProtocol(sSLSocket);
        }
        return null;
    }

    @Override
    public final boolean isCleartextPermitted(String str) {
        // Asks the platform's network security policy about this host name.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(str);
    }
}
