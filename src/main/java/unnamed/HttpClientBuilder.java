package unnamed;

import okhttp3.OkHttpClient;

/** HttpClient ayarları (okhttp3.OkHttpClient.Builder); zaman aşımları milisaniye. */
public final class HttpClientBuilder {
    public final OkHttpClient.Builder builder;
    public int readTimeout;
    public int writeTimeout;

    public HttpClientBuilder(OkHttpClient client) {
        // Starts from a copy of client's settings. The timeouts are read back so unchanged values
        // are kept.
        this.builder = client.newBuilder();
        this.readTimeout = client.readTimeoutMillis();
        this.writeTimeout = client.writeTimeoutMillis();
    }
}
