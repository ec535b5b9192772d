package unnamed;

import android.widget.TextView;

public final class TextValues {
    /** The field's text without surrounding blanks. */
    public static String trimmedText(TextView view) {
        return view.getText().toString().trim();
    }

    public static String prefixed(Object value, String prefix) {
        // A null value gives prefix + "null".
        return prefix + value;
    }
}
