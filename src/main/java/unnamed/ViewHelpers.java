package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolia.yonetici.BaseActivity;

import java.util.ArrayList;
import java.util.Map;

/** View and text helpers; most are BaseActivity's under the names some screens call. */
public final class ViewHelpers {

    /**
     * defaults is passed unchanged to createText.
     */
    public static TextView createLabel(Context c, String text, float size, int color, boolean bold, int defaults) {
        return BaseActivity.createText(c, text, size, color, bold, defaults);
    }

    // bold left out: not bold
    public static TextView createLabel(Context c, String text, float size, int color, int defaults) {
        return BaseActivity.createText(c, text, size, color, false, defaults);
    }

    /**
     * Always passes 0 as defaults.
     */
    public static TextView createRow(Context c, String text, float size, int color, boolean bold) {
        return BaseActivity.createText(c, text, size, color, bold, 0);
    }

    // adds the view, then gives the list under key
    public static ArrayList addViewAndGetList(ViewGroup parent, View child, Map map, String key) {
        // The child is added even when key is missing.
        parent.addView(child);
        return BaseActivity.toMapList(map.get(key));
    }

    // adds the view, then gives the text under key (null when none)
    public static String addViewAndGetString(ViewGroup parent, View child, Map map, String key) {
        parent.addView(child);
        return BaseActivity.stringOrNull(map.get(key));
    }

    // adds the view with width, height and weight
    public static void addWeighted(int width, int height, float weight, LinearLayout row, View child) {
        row.addView(child, new LinearLayout.LayoutParams(width, height, weight));
    }

    // appends text, then gives the text under key
    public static String appendAndGetString(StringBuilder sb, String text, Map map, String key) {
        // The text is appended before the lookup; the value found is not appended.
        sb.append(text);
        return BaseActivity.stringOrNull(map.get(key));
    }

    public static String appendValue(Map map, String key, StringBuilder sb) {
        // A missing key appends the text "null". The result is the builder's whole text, not just
        // the value.
        return sb.append(map.get(key)).toString();
    }

    public static String appendIntAndText(StringBuilder sb, int value, String suffix) {
        // Returns everything in the builder, earlier contents included.
        return sb.append(value).append(suffix).toString();
    }

    public static String concatStrings(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }

    public static String wrapInt(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    // the field's number ("2,5" as 2.5), null when empty or no number
    public static Double readDouble(EditText field) {
        return NumberParser.toDoubleOrNull(field.getText().toString().trim().replace(',', '.'));
    }

    public static Integer readInt(EditText field) {
        try {
            // Plain integers only: "2,5", "2.5", empty text and values beyond int range all give
            // null.
            return Integer.valueOf(field.getText().toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // the view the layout must hold (fails at once when it is missing)
    public static void prepare(View view) {
        Checks.checkNotNull(view);
    }
}
