/*
 * Holds a socket connection setting: whether it uses TLS, which cipher suites and TLS versions it
 * allows and whether TLS extensions are supported. isCompatible checks a socket's enabled
 * protocols and suites against these lists, while a() and c() turn the stored names into typed
 * lists. A null list means no restriction, shown as "[all enabled]" in toString. equals and
 * hashCode compare the lists and the extension flag only for TLS specs. The static block builds
 * specs through the lf builder and keeps MODERN_TLS, plus a plain CLEARTEXT spec.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.SSLSocket;

public final class ConnectionSpec {
    public static final ConnectionSpec CLEARTEXT;
    public static final ConnectionSpec MODERN_TLS;
    public final String[] cipherSuites;
    public final boolean supportsTlsExtensions;
    /**
     * True for TLS specs; when false, equals, hashCode and toString ignore every other field.
     */
    public final boolean a;
    public final String[] tlsVersions;

    public ConnectionSpec(boolean tls, boolean supportsTlsExtensions, String[] cipherSuites, String[] tlsVersions) {
        this.a = tls;
        this.supportsTlsExtensions = supportsTlsExtensions;
        this.cipherSuites = cipherSuites;
        this.tlsVersions = tlsVersions;
    }

    /**
     * Returns null when no suite list is set; otherwise converts each stored name in order through
     * ck.b.d into a new mutable list.
     */
    public final List<ck> a() {
        String[] suites = this.cipherSuites;
        if (suites != null) {
            Collection list = new ArrayList(suites.length);
            int length = this.cipherSuites.length;
            int i = 0;
            while (i < length) {
                list.add(ck.b.d(this.cipherSuites[i]));
                i++;
            }
            return CollectionUtils.toMutableList(list);
        }
        return null;
    }

    /**
     * A non-TLS spec never matches; otherwise both the version and suite checks with dg1.j must
     * pass, and a null list skips its check.
     */
    public final boolean isCompatible(SSLSocket socket) {
        if (!this.a) {
            return false;
        }
        String[] versions = this.tlsVersions;
        if (versions != null && !dg1.j(versions, socket.getEnabledProtocols(), go0.d)) {
            return false;
        }
        String[] suites = this.cipherSuites;
        if (suites == null || dg1.j(suites, socket.getEnabledCipherSuites(), ck.c)) {
            return true;
        }
        return false;
    }

    /**
     * Same pattern as a(): null when no versions are set, else each name is converted through
     * yu2.a.
     */
    public final List c() {
        String[] versions = this.tlsVersions;
        if (versions != null) {
            ArrayList list = new ArrayList(versions.length);
            for (String version : versions) {
                list.add(yu2.a(version));
            }
            return CollectionUtils.toMutableList(list);
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ConnectionSpec)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        ConnectionSpec other = (ConnectionSpec) obj;
        if (this.a != other.a) {
            return false;
        }
        // Two non-TLS specs are always equal, whatever their lists hold.
        if (this.a && !(Arrays.equals(this.cipherSuites, other.cipherSuites) && Arrays.equals(this.tlsVersions, other.tlsVersions) && this.supportsTlsExtensions == other.supportsTlsExtensions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        if (this.a) {
            int i = 0;
            if (this.cipherSuites != null) {
                hashCode = Arrays.hashCode(this.cipherSuites);
            } else {
                hashCode = 0;
            }
            // 527 is 17 × 31, the usual seed step; e.g. with both lists null and extensions
            // supported the result is ((0 + 527) × 31 + 0) × 31 + 0 = 506447.
            hashCode = (hashCode + 527) * 31;
            if (this.tlsVersions != null) {
                i = Arrays.hashCode(this.tlsVersions);
            }
            hashCode = ((hashCode + i) * 31) + (this.supportsTlsExtensions ? 0 : 1);
        } else {
            hashCode = 17;
        }
        return hashCode;
    }

    @Override
    public final String toString() {
        if (!this.a) {
            return "ConnectionSpec()";
        }
        java.lang.Object[] args = new Object[3];
        // Null lists from a() or c() are printed as "[all enabled]".
        args[0] = Objects.toString(a(), "[all enabled]");
        args[1] = Objects.toString(c(), "[all enabled]");
        args[2] = Boolean.valueOf(this.supportsTlsExtensions);
        return String.format("ConnectionSpec(cipherSuites=%s, tlsVersions=%s, supportsTlsExtensions=%s)", args);
    }

    static {
        ck[] restricted = {ck.r, ck.s, ck.t, ck.l, ck.n, ck.m, ck.o, ck.q, ck.p};
        // The wider list starts with the same nine suites as the restricted one and adds seven
        // more.
        ck[] approved = {ck.r, ck.s, ck.t, ck.l, ck.n, ck.m, ck.o, ck.q, ck.p, ck.j, ck.k, ck.h, ck.i, ck.f, ck.g, ck.e};
        lf lfVar = new lf();
        lfVar.c(Arrays.copyOf(restricted, 9));
        cd1[] versions = new cd1[2];
        versions[0] = cd1.TLS_1_3;
        versions[1] = cd1.TLS_1_2;
        lfVar.e(versions);
        lfVar.b = true;
        lfVar.b();
        lfVar = new lf();
        lfVar.c(Arrays.copyOf(approved, 16));
        versions = new cd1[2];
        versions[0] = cd1.TLS_1_3;
        versions[1] = cd1.TLS_1_2;
        lfVar.e(versions);
        lfVar.b = true;
        MODERN_TLS = lfVar.b();
        lfVar = new lf();
        lfVar.c(Arrays.copyOf(approved, 16));
        versions = new cd1[4];
        versions[0] = cd1.TLS_1_3;
        versions[1] = cd1.TLS_1_2;
        versions[2] = cd1.TLS_1_1;
        versions[3] = cd1.TLS_1_0;
        lfVar.e(versions);
        lfVar.b = true;
        lfVar.b();
        // CLEARTEXT is built directly, with TLS off and no suite or version lists.
        CLEARTEXT = new ConnectionSpec(false, false, null, null);
    }
}
