package unnamed;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

import java.io.IOException;

/** Bayt dizisinden istek gövdesi (okhttp3.RequestBody). */
public final class HttpResponse extends RequestBody {
    public final MediaConstants mediaType;
    public final int length;
    public final byte[] bytes;
    public final byte kind;

    public HttpResponse(MediaConstants mediaType, int length, byte[] bytes, byte kind) {
        this.mediaType = mediaType;
        this.length = length;
        this.bytes = bytes;
        this.kind = kind;
    }

    @Override
    public MediaType contentType() {
        // A null mediaType sends no Content-Type, as does a string MediaType.parse cannot read.
        return mediaType == null ? null : MediaType.parse(mediaType.toString());
    }

    @Override
    public long contentLength() {
        // length must not exceed bytes.length. Only the first length bytes are reported and
        // written.
        return length;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(bytes, 0, length);
    }
}
