/*
 * Reads a Reader to its end into a String, up to 8192 chars per read, and rethrows any failure,
 * checked or not, without wrapping it.
 */
package unnamed;

import java.io.Reader;
import java.io.StringWriter;

public abstract class IoUtils {
    public static final String readText(Reader reader) {
        try {
            StringWriter writer = new StringWriter();
            char[] buffer = new char[8192];
            // The loop ends when read returns -1; the reader is not closed here, so the caller
            // keeps ownership of it.
            for (int read = reader.read(buffer); read >= 0; read = reader.read(buffer)) {
                writer.write(buffer, 0, read);
            }
            return writer.toString();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
