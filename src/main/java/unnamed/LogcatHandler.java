/*
 * Forwards java.util.logging records to the Android log. The tag is looked up per logger name in
 * LoggerRegistry, falling back to the first 23 characters of the name. Levels above INFO are
 * logged as WARN (5), INFO as INFO (4) and anything lower as DEBUG (3).
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

public final class LogcatHandler extends Handler {
    public static final LogcatHandler INSTANCE = new LogcatHandler();

    /**
     * Both close and flush do nothing, since publish writes every record to the log immediately.
     */
    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void publish(LogRecord logRecord) {
        int i;
        logRecord.getClass();
        CopyOnWriteArraySet listeners = LoggerRegistry.listeners;
        String loggerName = logRecord.getLoggerName();
        loggerName.getClass();
        // Map the java.util.logging level to an android.util.Log priority.
        int intValue = logRecord.getLevel().intValue();
        Level level = Level.INFO;
        // SEVERE is also mapped to WARN here, because every level above INFO gets priority 5.
        if (intValue > level.intValue()) {
            i = 5;
        } else if (logRecord.getLevel().intValue() == level.intValue()) {
            i = 4;
        } else {
            i = 3;
        }
        String message = logRecord.getMessage();
        message.getClass();
        Throwable thrown = logRecord.getThrown();
        String str = (String) LoggerRegistry.tags.get(loggerName);
        if (str == null) {
            str = StringUtils2.take(23, loggerName);
        }
        // The message, including any stack trace, is built and split only when the tag is loggable
        // at this priority.
        if (Log.isLoggable(str, i)) {
            if (thrown != null) {
                message = new StringBuilder(message).append('\n').append(Log.getStackTraceString(thrown)).toString();
            }
            // Log line by line, splitting long lines into chunks of at most 4000 characters.
            int length = message.length();
            int i2 = 0;
            while (i2 < length) {
                int lineEnd = StringUtils2.indexOf(message, '\n', i2, 4);
                if (lineEnd == -1) {
                    lineEnd = length;
                }
                while (true) {
                    // For example, a 9000-character line with no newline prints chunks ending at
                    // 4000, 8000 and 9000. Moving one past lineEnd then skips the newline. An
                    // empty message prints nothing.
                    int iMin = Math.min(lineEnd, i2 + 4000);
                    String strSubstring = message.substring(i2, iMin);
                    strSubstring.getClass();
                    Log.println(i, str, strSubstring);
                    if (iMin >= lineEnd) {
                        i2 = iMin + 1;
                        break;
                    }
                    i2 = iMin;
                }
            }
        }
    }
}
