package unnamed;

import okio.BufferedSource;

import java.io.IOException;

/** Yanıt gövdesi (okhttp3.ResponseBody). */
public class ResponseBody {
    public final okhttp3.ResponseBody body;

    public ResponseBody(okhttp3.ResponseBody body) {
        this.body = body;
    }

    /**
     * OkHttp reads the whole body and closes it, so a second string() call fails.
     */
    public final String string() throws IOException {
        return body.string();
    }

    public final BufferedSource source() {
        return body.source();
    }
}
