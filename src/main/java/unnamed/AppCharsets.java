package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Uygulamanın metin kodlaması. */
public final class AppCharsets {
    private AppCharsets() {
    }

    /**
     * UTF-8 on every device, whatever the platform default is.
     */
    public static final Charset DEFAULT = StandardCharsets.UTF_8;
}
