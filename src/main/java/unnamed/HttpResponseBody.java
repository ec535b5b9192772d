/*
 * Abstract HTTP response body whose bytes come from a ResponseSource supplied by a subclass, along
 * with a declared length and an optional media type. Both close() and string() release that
 * source, and string() first reads it fully into text.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class HttpResponseBody implements Closeable {
    public abstract long contentLength();

    public abstract ResponseSource source();

    /**
     * By default no media type is reported, which makes string() decode as UTF-8.
     */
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
            // Falls back to UTF-8 when there is no media type or it yields no charset;
            // SourceUtils.selectCharset then picks the charset actually used for reading.
            if (mediaType == null || (charset = mediaType.charset(StandardCharsets.UTF_8)) == null) {
                charset = StandardCharsets.UTF_8;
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
