package unnamed;

import java.io.Closeable;

/** Kaynağı kapatır; önceki bir hata varsa kapatma hatası ona eklenir. */
public abstract class CloseUtils {
    public static void closeFinally(Closeable closeable, Throwable cause) {
        // A null closeable is ignored.
        if (closeable == null) return;
        if (cause == null) {
            try {
                closeable.close();
            } catch (java.io.IOException e) {
                // With no earlier error, a close failure is thrown, wrapped.
                throw new RuntimeException(e);
            }
            return;
        }
        try {
            closeable.close();
        } catch (Throwable t) {
            // With an earlier error, any close failure is attached to it and not thrown.
            cause.addSuppressed(t);
        }
    }

    public static void closeSuppressed(Closeable closeable, Throwable cause) {
        closeFinally(closeable, cause);
    }
}
