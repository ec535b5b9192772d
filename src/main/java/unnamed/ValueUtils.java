package unnamed;

import com.ixnolia.yonetici.BaseActivity;

/** Value helpers; the number and money ones are BaseActivity's. */
public final class ValueUtils {

    public static double toDouble(Object value) {
        return BaseActivity.toDouble(value);
    }

    public static double toNumber(Object value) {
        return BaseActivity.toDouble(value);
    }

    public static String formatAmount(Object value) {
        return BaseActivity.formatAmount(value);
    }

    /** The value as text, or null when it is missing or empty. */
    public static String nonEmptyText(Object value) {
        // Any non-null object becomes its String.valueOf text. Whitespace-only text is kept, not
        // turned into null.
        String text = value == null ? null : String.valueOf(value);
        return text == null || text.length() == 0 ? null : text;
    }

    /** The value, or null when it is empty text. */
    public static Object orNull(Object value) {
        // Only an empty String becomes null; whitespace and non-String values pass through.
        return value instanceof String && ((String) value).length() == 0 ? null : value;
    }
}
