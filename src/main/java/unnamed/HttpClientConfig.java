/*
 * Holds mutable settings for an HTTP client: every field is public, and the constructor fills in
 * defaults so callers change only what they need before the settings are read. The proxy selector,
 * SSL socket factory, trust manager and the two fields that follow them start as null. Pools,
 * listeners, authenticators, cookie handling, cache, socket factory, connection specs, protocols,
 * hostname verifier and pinner get shared defaults.
 */
package unnamed;

import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public final class HttpClientConfig {
    public ProxySelector proxySelector;
    public SSLSocketFactory sslSocketFactory;
    public X509TrustManager trustManager;
    public Transformer2 routeSelector;
    public ActivityDataListener certificateChainCleaner;
    public Dispatcher2 connectionPool;
    public ActivityHolder dispatcher;
    /**
     * The list references are final, and the lists start empty and are added to in place.
     */
    public final ArrayList interceptors;
    public final ArrayList networkInterceptors;
    public DispatchHelper eventListenerFactory;
    public boolean retryOnFailure;
    public RequestAuthenticator authenticator;
    public boolean followRedirects;
    public boolean followSslRedirects;
    public ComponentRegistrar2 cookieJar;
    public HostResolver cache;
    public RequestAuthenticator proxyAuthenticator;
    public SocketFactory socketFactory;
    public List connectionSpecs;
    public List protocols;
    public HostnameVerifier hostnameVerifier;
    public Container certificatePinner;
    public int callTimeoutMillis;
    public int connectTimeoutMillis;
    public int readTimeoutMillis;
    public short minCompressSize;

    public HttpClientConfig() {
        this.connectionPool = new Dispatcher2((byte) 5);
        this.dispatcher = new ActivityHolder((byte) 4);
        this.interceptors = new ArrayList();
        this.networkInterceptors = new ArrayList();
        this.eventListenerFactory = new DispatchHelper((byte) 19);
        // Retrying and both redirect flags start enabled.
        this.retryOnFailure = true;
        this.authenticator = RequestAuthenticator.NONE;
        this.followRedirects = true;
        this.followSslRedirects = true;
        this.cookieJar = ComponentRegistrar2.KIND_1;
        this.cache = HostResolver.SYSTEM;
        this.proxyAuthenticator = RequestAuthenticator.NONE;
        // Uses the JVM default plain socket factory.
        this.socketFactory = SocketFactory.getDefault();
        this.connectionSpecs = HttpClient.DEFAULT_CONNECTION_SPECS;
        this.protocols = HttpClient.DEFAULT_PROTOCOLS;
        this.hostnameVerifier = DefaultHostnameVerifier.INSTANCE;
        this.certificatePinner = Container.EMPTY;
        // All three timeouts start at 10000.
        this.callTimeoutMillis = 10000;
        this.connectTimeoutMillis = 10000;
        this.readTimeoutMillis = 10000;
        // A short holds values only up to 32767, so 1024 fits but much larger limits could not be
        // stored here.
        this.minCompressSize = 1024;
    }
}
