package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

/** Rehber ekranının küçük yardımcıları. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static String appendAndBuild(StringBuilder builder, String middle, String end) {
        return builder.append(middle).append(end).toString();
    }

    /** view'i satıra ekler; map'teki key değerini (boşsa null) döner. */
    public static String addViewAndGetString(ViewGroup row, View view, Map map, String key) {
        // The view is added even when the value is missing.
        row.addView(view);
        Object v = map.get(key);
        if (v == null) return null;
        // Unlike ViewHelpers, this trims: "" and "  " both give null, and " a " gives "a".
        String s = v.toString().trim();
        return s.isEmpty() ? null : s;
    }
}
