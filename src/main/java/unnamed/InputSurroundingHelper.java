/*
 * Stores text around the cursor and two selection offsets in an EditorInfo's extras, under
 * androidx EditorInfoCompat key strings, so that an input method can read them.
 */
package unnamed;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.inputmethod.EditorInfo;

public abstract class InputSurroundingHelper {
    public static void setSurroundingText(EditorInfo editorInfo, CharSequence charSequence, int i, int i2) {
        SpannableStringBuilder spannableStringBuilderCharSequence;
        // Creates extras when they are missing. Non-null text is copied into a
        // SpannableStringBuilder, null is stored as null, and i and i2 are stored unchanged as the
        // selection head and end.
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        if (charSequence != null) {
            spannableStringBuilderCharSequence = new SpannableStringBuilder(charSequence);
        } else {
            spannableStringBuilderCharSequence = null;
        }
        editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", spannableStringBuilderCharSequence);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", i);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", i2);
    }
}
