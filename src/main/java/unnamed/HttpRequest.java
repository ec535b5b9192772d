package unnamed;

import okhttp3.Request;

/** Kurulmuş HTTP isteği (okhttp3.Request). */
public final class HttpRequest {
    public final Request request;

    public HttpRequest(Request request) {
        this.request = request;
    }

    /**
     * The builder starts from this request's settings. okhttp3.Request is immutable, so this
     * request stays unchanged.
     */
    public final RequestBuilder newBuilder() {
        RequestBuilder b = new RequestBuilder();
        b.builder = request.newBuilder();
        return b;
    }
}
