package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Text helpers. An int "mask" argument marks defaulted arguments: 2 = start index left at 0,
 * 4 = case not ignored.
 */
public final class StringUtils2 {

    /**
     * Empty text counts as blank.
     */
    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isEmpty(CharSequence text) {
        // Null counts as empty here, unlike isBlank, which needs a non-null text.
        return text == null || text.length() == 0;
    }

    /** Drops leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        int start = 0;
        // end is inclusive. For empty text it is -1, and the result is empty.
        int end = text.length() - 1;
        while (start <= end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end >= start && Character.isWhitespace(text.charAt(end))) {
            end--;
        }
        return text.subSequence(start, end + 1);
    }

    /** Drops the given characters from both ends. */
    public static String trimChar(String text, String chars) {
        int start = 0;
        int end = text.length();
        // chars is a set in any order, e.g. trimChar("--a-b--", "-") gives "a-b".
        while (start < end && chars.indexOf(text.charAt(start)) >= 0) {
            start++;
        }
        while (end > start && chars.indexOf(text.charAt(end - 1)) >= 0) {
            end--;
        }
        return text.substring(start, end);
    }

    /**
     * Only the ends are trimmed, e.g. ("..a.b..", '.') gives "a.b".
     */
    public static String replaceChars(String text, char... chars) {
        return trimChar(text, new String(chars));
    }

    /**
     * Only c is removed from the end, e.g. "1.500" with '0' gives "1.5".
     */
    public static String trimEnd(String text, char c) {
        int end = text.length();
        while (end > 0 && text.charAt(end - 1) == c) {
            end--;
        }
        return text.substring(0, end);
    }

    public static boolean contains(CharSequence text, CharSequence part, boolean ignoreCase) {
        return indexOf(text, part.toString(), 0, ignoreCase) >= 0;
    }

    public static boolean containsChar(CharSequence text, char c) {
        // The char overload reads only bit 2 of the mask, and the search starts at 0.
        return indexOf(text, c, 0, 4) >= 0;
    }

    public static int indexOf(CharSequence text, char c, int start, int mask) {
        // Bit 2 overrides any start that was passed.
        if ((mask & 2) != 0) {
            start = 0;
        }
        return text.toString().indexOf(c, start);
    }

    public static int indexOf(CharSequence text, String part, int start, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            start = 0;
        }
        // Bit 4 forces a case-sensitive search.
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return indexOf(text, part, start, ignoreCase);
    }

    public static int indexOf(CharSequence text, String part, int start, boolean ignoreCase) {
        String s = text.toString();
        if (!ignoreCase) {
            return s.indexOf(part, Math.max(start, 0));
        }
        // The loop stops once fewer than part.length() characters remain.
        for (int i = Math.max(start, 0); i + part.length() <= s.length(); i++) {
            if (s.regionMatches(true, i, part, 0, part.length())) {
                return i;
            }
        }
        return -1;
    }

    public static String take(int n, String text) {
        // An n beyond the length gives the whole text. A negative n throws.
        return text.substring(0, Math.min(n, text.length()));
    }

    public static String drop(int n, String text) {
        // An n beyond the length gives "".
        return text.substring(Math.min(n, text.length()));
    }

    public static String removePrefix(String text, String prefix) {
        return text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }

    public static String removeSuffix(String text, String suffix) {
        return text.endsWith(suffix) ? text.substring(0, text.length() - suffix.length()) : text;
    }

    public static String removeSurrounding(String text, String delimiter) {
        // Both delimiters must fit, so "'" with delimiter "'" is returned as is.
        if (text.length() >= delimiter.length() * 2 && text.startsWith(delimiter) && text.endsWith(delimiter)) {
            return text.substring(delimiter.length(), text.length() - delimiter.length());
        }
        return text;
    }

    /** The text after the first delimiter, or the whole text when it is missing. */
    public static String substringAfter(String text, String delimiter) {
        int i = text.indexOf(delimiter);
        // For example, ("a=b=c", "=") gives "b=c".
        return i == -1 ? text : text.substring(i + delimiter.length());
    }

    /** The text before the first delimiter, or the whole text when it is missing. */
    public static String substringBefore(String text, String delimiter) {
        int i = text.indexOf(delimiter);
        return i == -1 ? text : text.substring(0, i);
    }

    public static String substringBefore(char delimiter, String text) {
        int i = text.indexOf(delimiter);
        return i == -1 ? text : text.substring(0, i);
    }

    public static List<String> split(CharSequence text, String[] delimiters) {
        List<String> parts = new ArrayList<>();
        String s = text.toString();
        // Only the first delimiter is used.
        String delimiter = delimiters[0];
        int from = 0;
        int i;
        // The emptiness test stops an empty delimiter from matching at the same index forever. The
        // whole text is then one part.
        while ((i = s.indexOf(delimiter, from)) != -1 && !delimiter.isEmpty()) {
            parts.add(s.substring(from, i));
            from = i + delimiter.length();
        }
        // The tail is always added, so "a," gives ["a", ""] and "" gives [""].
        parts.add(s.substring(from));
        return parts;
    }

    public static List<String> split(CharSequence text, char[] delimiters, int mask) {
        List<String> parts = new ArrayList<>();
        String s = text.toString();
        int from = 0;
        // Any listed char splits, and adjacent ones give empty parts, e.g. "a,,b" gives ["a", "",
        // "b"].
        for (int i = 0; i < s.length(); i++) {
            for (char d : delimiters) {
                if (s.charAt(i) == d) {
                    parts.add(s.substring(from, i));
                    from = i + 1;
                    break;
                }
            }
        }
        parts.add(s.substring(from));
        return parts;
    }

    public static List<String> lines(CharSequence text) {
        // "\r\n" is listed first, so it counts as one break. Limit -1 keeps trailing empties, e.g.
        // "a\r\nb\n" gives ["a", "b", ""].
        return Arrays.asList(text.toString().split("\r\n|\n|\r", -1));
    }

    /** Groups of four characters, as an IBAN is shown. */
    public static List<String> chunked(String text) {
        List<String> groups = new ArrayList<>();
        // The last group may be shorter, e.g. 10 characters give groups of 4, 4 and 2.
        for (int i = 0; i < text.length(); i += 4) {
            groups.add(text.substring(i, Math.min(i + 4, text.length())));
        }
        return groups;
    }

    public static void requireNonNegativeLimit(int limit) {
        // Zero is allowed.
        if (limit < 0) {
            throw new IllegalArgumentException("Limit must be non-negative, but was " + limit);
        }
    }
}
