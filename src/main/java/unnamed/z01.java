package unnamed;

import java.io.IOException;

/** Yanıt gövdesi; u() metnini verir. */
public final class z01 extends ResponseBody {
    public z01(okhttp3.ResponseBody body) {
        super(body);
    }

    /**
     * Delegates to string(); read failures surface as IOException.
     */
    public final String u() throws IOException {
        return string();
    }
}
