package unnamed;

import android.widget.EditText;

import com.ixnolia.yonetici.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/** Text steps that several screens repeat (Kotlin's string helpers and string templates). */
public final class StringHelpers {

    // the text without leading and trailing whitespace
    public static CharSequence trim(CharSequence text) {
        // Whitespace is decided by Character.isWhitespace, so a no-break space (U+00A0) is kept.
        int start = 0;
        int end = text.length();
        while (start < end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        // This loop stops at start, so all-whitespace text gives an empty result.
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(start, end);
    }

    public static boolean isBlank(CharSequence text) {
        return trim(text).length() == 0;
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        // regionMatches returns false, not an exception, when prefix is longer than text.
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    public static Integer toIntOrNull(EditText field) {
        return ViewHelpers.readInt(field);
    }

    public static JSONObject jsonOf(String key, Object value) {
        try {
            return new JSONObject().put(key, value);
        } catch (JSONException e) {
            // org.json throws here only for a null key or a NaN or infinite number.
            throw new RuntimeException(e);
        }
    }

    public static void addNextAsString(Iterator iterator, ArrayList list) {
        // Throws if the iterator is exhausted. A null element becomes "null".
        list.add(String.valueOf(iterator.next()));
    }

    public static String appendIntWithSuffix(StringBuilder sb, int value, String suffix) {
        // Returns the builder's whole contents, not just what was appended.
        return sb.append(value).append(suffix).toString();
    }

    public static String appendAndJoin(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }

    public static String appendValue(Map map, String key, StringBuilder sb) {
        // A missing key appends "null".
        return sb.append(map.get(key)).toString();
    }

    // the value under key and the suffix, after what the builder holds
    public static String appendValueWithSuffix(Map map, String key, StringBuilder sb, String suffix) {
        return sb.append(map.get(key)).append(suffix).toString();
    }

    // appends text, then gives the number under key
    public static double appendAndReadNumber(StringBuilder sb, String text, Map map, String key) {
        // The text is appended even when the key is missing.
        sb.append(text);
        return BaseActivity.toDouble(map.get(key));
    }

}
