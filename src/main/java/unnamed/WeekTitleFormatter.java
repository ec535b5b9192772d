package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/** Hafta başlığı: "12 Ocak – 18 Ocak" (İstanbul saatiyle). */
public final class WeekTitleFormatter {
    private WeekTitleFormatter() {
    }

    public static String format(long weekStartMillis) {
        // A new formatter on each call, because SimpleDateFormat is not thread-safe.
        SimpleDateFormat f = new SimpleDateFormat("d MMMM", new Locale("tr"));
        f.setTimeZone(TimeZone.getTimeZone("Europe/Istanbul"));
        // End day is six days later: a start of 12 Ocak gives 18 Ocak.
        return f.format(weekStartMillis) + " – " + f.format(weekStartMillis + 6L * 86400000L);
    }
}
