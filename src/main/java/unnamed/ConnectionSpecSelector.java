/*
 * Picks the first connection spec, from a saved position, that the SSL socket is compatible with,
 * then narrows the socket's enabled protocols and cipher suites to that spec. It also records
 * whether another compatible spec remains for a later attempt. nextModeIndex carries state between
 * calls, so each call resumes after the spec used last. When fallbackEnabled is set, the fallback
 * signaling suite is added. If no spec from the saved position fits, it throws
 * UnknownServiceException.
 */
package unnamed;

import java.net.UnknownServiceException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class ConnectionSpecSelector {
    /**
     * An ordered list whose order is both the preference order and the retry order.
     */
    public final List connectionSpecs;
    public boolean fallbackEnabled;
    /**
     * After configureSocket this is true when some spec after the chosen one is also compatible
     * with the socket.
     */
    public boolean hasLaterCompatibleSpec;
    /**
     * The index where the next search begins, set to one past the chosen spec: with specs [A, B,
     * C] and A chosen, it becomes 1.
     */
    public int nextModeIndex;

    public ConnectionSpecSelector(List connectionSpecs) {
        this.connectionSpecs = connectionSpecs;
    }

    public final ConnectionSpec configureSocket(SSLSocket socket) throws UnknownServiceException {
        ConnectionSpec tlsConfiguration;
        ConnectionSpec laterConfiguration;
        // Scans from nextModeIndex and the first compatible spec wins; earlier specs are never
        // revisited.
        int i = this.nextModeIndex;
        List connectionSpecs = this.connectionSpecs;
        int size = connectionSpecs.size();
        int i2 = i;
        while (true) {
            if (i2 < size) {
                ConnectionSpec candidate = (ConnectionSpec) connectionSpecs.get(i2);
                if (candidate.isCompatible(socket)) {
                    this.nextModeIndex = i2 + 1;
                    tlsConfiguration = candidate;
                    break;
                }
                i2++;
            } else {
                tlsConfiguration = null;
                break;
            }
        }
        if (tlsConfiguration != null) {
            // This second scan starts after the chosen spec and only checks whether another
            // compatible spec exists; it does not move nextModeIndex.
            int i3 = this.nextModeIndex;
            List remainingSpecs = this.connectionSpecs;
            int size2 = remainingSpecs.size();
            int i4 = i3;
            while (true) {
                if (i4 < size2) {
                    ConnectionSpec candidate2 = (ConnectionSpec) remainingSpecs.get(i4);
                    if (candidate2.isCompatible(socket)) {
                        laterConfiguration = candidate2;
                        break;
                    }
                    i4++;
                } else {
                    laterConfiguration = null;
                    break;
                }
            }
            boolean hasLater = laterConfiguration != null;
            this.hasLaterCompatibleSpec = hasLater;
            boolean isFallback = this.fallbackEnabled;
            String[] tlsVersions = tlsConfiguration.tlsVersions;
            // When the spec lists TLS versions, only the socket's enabled protocols that also
            // appear in the spec are kept; a null list keeps every enabled protocol. Cipher suites
            // are filtered the same way below.
            String[] enabledProtocols = tlsVersions != null ? (String[]) CollectionDefaults2.filterToArray(socket.getEnabledProtocols(), tlsVersions, ProtocolOrdering.NATURAL_ORDER) : socket.getEnabledProtocols();
            String[] cipherSuites = tlsConfiguration.cipherSuites;
            String[] enabledCipherSuites = cipherSuites != null ? (String[]) CollectionDefaults2.filterToArray(socket.getEnabledCipherSuites(), cipherSuites, CipherSuiteOrdering.NATURAL_ORDER) : socket.getEnabledCipherSuites();
            // Searches the supported list rather than the enabled one, so the suite can be
            // appended even when the socket does not have it enabled.
            String[] supportedCipherSuites = socket.getSupportedCipherSuites();
            supportedCipherSuites.getClass();
            // Locate TLS_FALLBACK_SCSV among the supported suites using the cipher suite comparator
            int fallbackScsvIndex = -1;
            for (int k = 0; k < supportedCipherSuites.length; k++) {
                if (CipherSuiteOrdering.NATURAL_ORDER.compare(supportedCipherSuites[k], "TLS_FALLBACK_SCSV") == 0) {
                    fallbackScsvIndex = k;
                    break;
                }
            }
            // Only on a fallback attempt, and only if the socket supports TLS_FALLBACK_SCSV, is
            // the suite appended as the last entry; for example, 3 enabled suites become 4.
            if (isFallback && fallbackScsvIndex != -1) {
                enabledCipherSuites.getClass();
                String str = supportedCipherSuites[fallbackScsvIndex];
                str.getClass();
                enabledCipherSuites = Arrays.copyOf(enabledCipherSuites, enabledCipherSuites.length + 1);
                enabledCipherSuites[enabledCipherSuites.length - 1] = str;
            }
            // The builder copies the chosen spec's flags and then replaces its lists with the
            // filtered socket arrays. The spec applied to the socket therefore holds the
            // intersection, while the method returns the unmodified chosen spec.
            ConnectionSpecBuilder builder = new ConnectionSpecBuilder(0);
            boolean isTls = tlsConfiguration.a;
            String[] specCipherSuites = tlsConfiguration.cipherSuites;
            String[] specTlsVersions = tlsConfiguration.tlsVersions;
            boolean supportsTlsExtensions = tlsConfiguration.supportsTlsExtensions;
            builder.tlsEnabled = isTls;
            builder.cipherSuites = specCipherSuites;
            builder.tlsVersions = specTlsVersions;
            builder.supportsTlsExtensions = supportsTlsExtensions;
            enabledCipherSuites.getClass();
            builder.cipherSuites((String[]) Arrays.copyOf(enabledCipherSuites, enabledCipherSuites.length));
            enabledProtocols.getClass();
            builder.tlsVersions((String[]) Arrays.copyOf(enabledProtocols, enabledProtocols.length));
            ConnectionSpec specToApply = builder.build();
            // A null list leaves the socket's current setting untouched.
            if (specToApply.tlsVersions != null) {
                socket.setEnabledProtocols(specToApply.tlsVersions);
            }
            if (specToApply.cipherSuites != null) {
                socket.setEnabledCipherSuites(specToApply.cipherSuites);
            }
            return tlsConfiguration;
        }
        // Reached when no spec from nextModeIndex onward is compatible; the message reports the
        // fallback flag, all specs and the socket's enabled protocols.
        boolean isFallback = this.fallbackEnabled;
        String modes = String.valueOf(this.connectionSpecs);
        String[] enabledProtocols = socket.getEnabledProtocols();
        enabledProtocols.getClass();
        String arrays = Arrays.toString(enabledProtocols);
        arrays.getClass();
        throw new UnknownServiceException("Unable to find acceptable protocols. isFallback=" + isFallback + ", modes=" + modes + ", supported protocols=" + arrays);
    }
}
