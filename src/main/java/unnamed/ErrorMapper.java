package unnamed;

import java.io.IOException;

/** Okuma hatasını ErrorInfo'ya çevirir: -3 yetki yok, -24 bağlantı/sunucu hatası, -11 diğer. */
public abstract class ErrorMapper {
    public static ErrorInfo map(Exception e) {
        // A null message becomes an empty string, so detail is never null.
        String message = e.getMessage() == null ? "" : e.getMessage();
        // The order of these checks decides the code when an exception fits more than one type.
        if (e instanceof AuthException2) {
            return new ErrorInfo(-3, "Permission denied", message);
        }
        if (e instanceof IOException) {
            return new ErrorInfo(-24, "Network error: " + message, message);
        }
        return new ErrorInfo(-11, message, message);
    }
}
