package unnamed;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

/** Uygulamanın HTTP istemcisi (okhttp3.OkHttpClient). */
public final class HttpClient {
    public final OkHttpClient client;

    /**
     * The builder's timeout fields, in milliseconds, override any timeouts already set on
     * b.builder.
     */
    public HttpClient(HttpClientBuilder b) {
        this.client = b.builder
                .readTimeout(b.readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(b.writeTimeout, TimeUnit.MILLISECONDS)
                .build();
    }

    public HttpClient(OkHttpClient client) {
        this.client = client;
    }

    /**
     * The new builder starts from this client's settings, timeouts included.
     */
    public final HttpClientBuilder newBuilder() {
        return new HttpClientBuilder(client);
    }
}
