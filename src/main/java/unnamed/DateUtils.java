package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Tarih ve sayı yazısı yardımcıları. */
public final class DateUtils {
    private DateUtils() {
    }

    /**
     * A shared format object, the same one DateFormats uses.
     */
    public static final SimpleDateFormat DATE_FORMAT = DateFormats.DATE_FORMAT;

    /** Bugünün tarihi, "yyyy-MM-dd". */
    public static String today() {
        return DATE_FORMAT.format(new Date());
    }

    /** Dosya adı damgası: "yyyyMMdd-HHmm". */
    public static String nowStamp() {
        // Locale.US keeps digits ASCII whatever the device locale is, e.g. "20240105-0930".
        return new SimpleDateFormat("yyyyMMdd-HHmm", Locale.US).format(new Date());
    }

    /** Sayı yazısı (virgül ya da nokta ayraçlı); okunamazsa null. */
    public static Double toDoubleOrNull(String text) {
        // text must not be null. "12,5" gives 12.5, but "1.234,5" becomes "1.234.5" and gives
        // null.
        try {
            return Double.valueOf(text.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
