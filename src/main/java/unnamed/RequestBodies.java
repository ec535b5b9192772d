package unnamed;

import java.nio.charset.Charset;
import java.util.regex.Pattern;

import kotlin.text.Charsets;

/**
 * Metni, ortam türünün karakter kümesiyle (yoksa UTF-8 ile) kodlayıp bayt gövdesi
 * oluşturur. Ortam türünde karakter kümesi yoksa türe "charset=utf-8" eklenir;
 * bu geçersiz olursa tür null olur.
 */
public abstract class RequestBodies {
    public static HttpResponse create(String content, MediaConstants mediaType) {
        Charset cs = Charsets.UTF_8;
        if (mediaType != null) {
            Pattern p1 = MediaConstants.PATTERN;
            Charset cs2 = mediaType.charset(null);
            if (cs2 == null) {
                String enrichedStr = mediaType + "; charset=utf-8";
                MediaConstants patched;
                try {
                    patched = MediaTypeParser.parse(enrichedStr);
                } catch (IllegalArgumentException e) {
                    patched = null;
                }
                mediaType = patched;
            } else {
                cs = cs2;
            }
        }
        byte[] bytes = content.getBytes(cs);
        long offset = 0L;
        int length = bytes.length;
        SourceUtils.checkBounds(bytes.length, offset, length);
        HttpResponse body = new HttpResponse(mediaType, length, bytes, (byte) 4);
        return body;
    }
}
