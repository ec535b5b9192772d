/*
 * Parses a date string into epoch milliseconds. It splits the first i characters into tokens and
 * matches each token against time, day-of-month, month and year patterns, keeping the first match
 * of each kind. Two-digit years are widened, every field is range-checked, and a non-lenient
 * Gregorian calendar in a fixed time zone builds the result.
 */
package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class HttpDateParser {
    // Returns the first index in [i, i2) whose character is a delimiter (z false) or a non-delimiter (z true).
    public static int indexOfDelimiter(String str, int i, int i2, boolean z) {
        for (; i < i2; i++) {
            char charAt = str.charAt(i);
            // The flag is true for digits, ASCII letters, colon, control characters other than
            // tab, and codes 127 and above.
            boolean isDelimiter = (charAt < ' ' && charAt != '\t') || charAt >= 127
                    || ('0' <= charAt && charAt < ':') || ('a' <= charAt && charAt < '{')
                    || ('A' <= charAt && charAt < '[') || charAt == ':';
            // With z false this stops at the first character whose flag is true, with z true at
            // the first whose flag is false; if none is found the method returns i2.
            if (isDelimiter == !z) {
                return i;
            }
        }
        return i2;
    }

    public static long parseDate(int i, String str) {
        // Moves to where the first token starts, looking only within the first i characters.
        int pos = indexOfDelimiter(str, 0, i, false);
        Matcher matcher = DatePatterns.TIME_PATTERN.matcher(str);
        int year = -1;
        int hour = -1;
        int dayOfMonth = -1;
        int month = -1;
        int minute = -1;
        int second = -1;
        while (pos < i) {
            // The token runs from pos up to end, which is searched from pos + 1, so every token
            // has at least one character.
            int end = indexOfDelimiter(str, pos + 1, i, true);
            matcher.region(pos, end);
            // Each field is filled only once; a token matching a kind already filled falls through
            // to test the later patterns.
            if (hour == -1 && matcher.usePattern(DatePatterns.TIME_PATTERN).matches()) {
                hour = Integer.parseInt(matcher.group(1));
                minute = Integer.parseInt(matcher.group(2));
                second = Integer.parseInt(matcher.group(3));
            } else if (dayOfMonth == -1 && matcher.usePattern(DatePatterns.DAY_OF_MONTH_PATTERN).matches()) {
                dayOfMonth = Integer.parseInt(matcher.group(1));
            } else {
                Pattern monthPattern = DatePatterns.MONTH_PATTERN;
                if (month == -1 && matcher.usePattern(monthPattern).matches()) {
                    String lowerCase = matcher.group(1).toLowerCase(Locale.US);
                    String pattern = monthPattern.pattern();
                    // Month names sit four characters apart in the pattern text
                    month = StringUtils2.indexOf(pattern, lowerCase, 0, false, 6) / 4;
                } else if (year == -1 && matcher.usePattern(DatePatterns.YEAR_PATTERN).matches()) {
                    year = Integer.parseInt(matcher.group(1));
                }
            }
            pos = indexOfDelimiter(str, end + 1, i, false);
        }
        // Example: 95 becomes 1995 and 05 becomes 2005; a missing year stays -1 and fails the
        // check below.
        if (70 <= year && year < 100) {
            year += 1900;
        }
        if (year >= 0 && year < 70) {
            year += 2000;
        }
        // Any field still at -1 fails here. The day bound is only 1 to 31, so month length is
        // checked later by the calendar.
        if (year < 1601 || month == -1 || dayOfMonth < 1 || dayOfMonth >= 32 || hour < 0 || hour >= 24
                || minute < 0 || minute >= 60 || second < 0 || second >= 60) {
            DispatchHelper.throwIllegalArgument("Failed requirement.");
            return 0L;
        }
        Calendar calendar = new GregorianCalendar(SourceUtils.TIME_ZONE);
        // Non-lenient, so a date such as 31 February makes getTimeInMillis throw instead of
        // rolling over into March.
        calendar.setLenient(false);
        calendar.set(1, year);
        // Calendar months are zero-based, so the one-based month is shifted down.
        calendar.set(2, month - 1);
        calendar.set(5, dayOfMonth);
        calendar.set(11, hour);
        calendar.set(12, minute);
        calendar.set(13, second);
        calendar.set(14, 0);
        return calendar.getTimeInMillis();
    }
}
