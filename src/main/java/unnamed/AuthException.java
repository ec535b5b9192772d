package unnamed;

import java.io.IOException;

/** Sunucunun kodlu kimlik hatası (ör. "SIFRE", "SUNUCU") ve kullanıcıya gösterilecek metni. */
public final class AuthException extends IOException {
    /**
     * A machine-readable code kept apart from the user-facing message.
     */
    public final String code;

    public AuthException(String code, String message) {
        super(message);
        this.code = code;
    }
}
