package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Small builders the table screen uses inside its text and row code. */
public final class TargetClass {
    /** Adds child to parent with weighted layout params. */
    public static void addWeighted(int width, int height, float weight, ViewGroup parent, View child) {
        // Weight only takes effect when parent is a LinearLayout.
        parent.addView(child, new LinearLayout.LayoutParams(width, height, weight));
    }

    /** Appends map[key] and returns the text. */
    public static String appendField(Map map, String key, StringBuilder sb) {
        // A missing key appends "null".
        return sb.append(map.get(key)).toString();
    }

    public static String appendNumber(StringBuilder sb, int number, String suffix) {
        return sb.append(number).append(suffix).toString();
    }

    /** Appends the separator and returns map[key] as a number. */
    public static double appendAndGetDouble(StringBuilder sb, String separator, Map map, String key) {
        // The separator is appended even when the value is missing.
        sb.append(separator);
        return com.ixnolia.yonetici.BaseActivity.toDouble(map.get(key));
    }

    public static void addNextString(Iterator it, List out) {
        // Throws NoSuchElementException once the iterator is exhausted; a null element becomes
        // "null".
        out.add(String.valueOf(it.next()));
    }

    /** Adds view to parent and returns map[key] as text, null when missing. */
    public static String addField(ViewGroup parent, View view, Map map, String key) {
        parent.addView(view);
        return com.ixnolia.yonetici.BaseActivity.stringOrNull(map.get(key));
    }
}
