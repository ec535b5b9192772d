/*
 * Appends one line to a local log file in the app's files directory for each throwable passed in.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class CrashLogger {
    public static void logError(Context ctx, Throwable e) {
        try {
            File file = new File(ctx.getFilesDir(), "hata_log_yerel.txt");
            String message = e.getMessage();
            // A throwable with no message is logged with an empty message instead of "null".
            if (message == null) {
                message = "";
            }
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            pw.flush();
            String stackTrace = sw.toString();

            // One entry per line: the stack trace is joined onto a single line
            String errorString = System.currentTimeMillis() + "" + e.getClass().getSimpleName() + ": " + message + "||" + StringUtils2.take(2000, StringUtils.replace(stackTrace, "\n", "")) + "\n";

            // Opens in append mode, so earlier entries are kept. Exceptions raised while writing
            // are swallowed, so logging never adds a second failure.
            try (FileOutputStream closeable = new FileOutputStream(file, true)) {
                Charset charset = StandardCharsets.UTF_8;
                closeable.write(errorString.getBytes(charset));
            } catch (Exception ex) {
                return;
            }

        } catch (Exception ex2) {
        }
    }
}
