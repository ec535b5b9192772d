package unnamed;

import java.io.IOException;

/** Tek bir HTTP çağrısı (okhttp3.Call). */
public final class HttpCall {
    public final HttpClient client;
    public final HttpRequest request;
    public final boolean forWebSocket;

    public HttpCall(HttpClient client, HttpRequest request, boolean forWebSocket) {
        this.client = client;
        this.request = request;
        this.forWebSocket = forWebSocket;
    }

    public final HttpResponse2 execute() throws IOException {
        // A synchronous call that blocks the calling thread. Android rejects network calls made on
        // the main thread.
        return new HttpResponse2(client.client.newCall(request.request).execute());
    }
}
