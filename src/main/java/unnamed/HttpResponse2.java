package unnamed;

import okhttp3.Response;

import java.io.Closeable;

/** HTTP yanıtı (okhttp3.Response): durum kodu ve gövde. */
public final class HttpResponse2 implements Closeable {
    public final Response response;
    public final int code;
    public final ResponseBody body;

    public HttpResponse2(Response response) {
        this.response = response;
        this.code = response.code();
        this.body = response.body() == null ? null : new ResponseBody(response.body());
    }

    public final boolean isSuccessful() {
        return response.isSuccessful();
    }

    @Override
    public final void close() {
        response.close();
    }
}
