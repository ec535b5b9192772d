package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;

public abstract class HttpResponseBody implements Closeable {
    public abstract long contentLength();

    public abstract ResponseSource source();

    public MediaConstants contentType() {
        return null;
    }

    @Override
    public final void close() {
        SourceUtils.closeQuietly(source());
    }

    public final String string() throws IOException {
        ResponseSource source = source();
        String result;
        try {
            MediaConstants mediaType = contentType();
            Charset charset;
            if (mediaType == null || (charset = mediaType.charset(DefaultCharsets.DEFAULT)) == null) {
                charset = DefaultCharsets.DEFAULT;
            }
            result = source.readString(SourceUtils.selectCharset(source, charset));
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseUtils.closeFinally(source, th);
            }
        }
        source.close();
        return result;
    }
}
