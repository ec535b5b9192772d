/*
 * Copies an input stream into memory in chunks of 8192 bytes. copyStream writes until read returns
 * a negative count, and neither method closes a stream.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class StreamUtils {
    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int bytesRead = in.read(buffer);
        while (bytesRead >= 0) {
            out.write(buffer, 0, bytesRead);
            bytesRead = in.read(buffer);
        }
    }

    public static final byte[] readAllBytes(InputStream inputStream) {
        try {
            // available() only sizes the first buffer, which is never below 8192 bytes, and the
            // output grows as needed.
            int bufferSize = Math.max(8192, inputStream.available());
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream(bufferSize);
            StreamUtils.copyStream(inputStream, outputStream);
            byte[] result = outputStream.toByteArray();
            return result;
        }
        catch (Throwable throwable) {
            // An IOException escapes unchecked, so callers need no throws clause.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
