/*
 * Formats a millisecond timestamp given as any Number into day.month.year hour:minute text, using
 * one shared formatter with a Turkish locale.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class DateFormatter {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy HH:mm", new Locale("tr"));

    public static String formatTimestamp(Object obj) {
        // A null or non-numeric argument gives "-" and no date is built.
        Number n = obj instanceof Number ? (Number) obj : null;
        if (n == null) {
            return "-";
        }
        Date d = new Date(n.longValue());
        String date = DATE_FORMAT.format(d);
        return date != null ? date : "-";
    }
}
