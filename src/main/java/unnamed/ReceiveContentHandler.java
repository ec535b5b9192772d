/*
 * Pastes clip content into a TextView's editable text. The first readable clip item replaces the
 * current selection, and each later item is added after the cursor with a newline. Payloads whose
 * source kind is 2 are returned untouched; every other payload is consumed and null is returned.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public final class ReceiveContentHandler {
    public static ContentPayload onReceiveContent(View view, ContentPayload contentPayload) {
        // Level 3 is Log.DEBUG, so the payload is printed only when debug logging is enabled for
        // this tag.
        if (Log.isLoggable("ReceiveContent", 3)) {
            Log.d("ReceiveContent", "onReceive: " + contentPayload);
        }
        PayloadSource source = contentPayload.source;
        // Kind 2 payloads are returned as given, leaving them for other handling.
        if (source.getSourceKind() == 2) {
            return contentPayload;
        }
        ClipData clip = source.getClip();
        int flags = source.getFlags();
        // The view must be a TextView whose text is Editable, or these casts throw
        // ClassCastException.
        TextView textView = (TextView) view;
        Editable editable = (Editable) textView.getText();
        Context context = textView.getContext();
        boolean inserted = false;
        // Items that cannot be turned into text give null and are skipped without affecting which
        // later item counts as first.
        for (int i = 0; i < clip.getItemCount(); i++) {
            ClipData.Item itemAt = clip.getItemAt(i);
            CharSequence itemText;
            // Flag 1 asks for plain text, so styling is dropped
            if ((flags & 1) != 0) {
                itemText = itemAt.coerceToText(context);
                if (itemText instanceof Spanned) {
                    itemText = itemText.toString();
                }
            } else {
                itemText = itemAt.coerceToStyledText(context);
            }
            if (itemText != null) {
                if (!inserted) {
                    int selectionStart = Selection.getSelectionStart(editable);
                    int selectionEnd = Selection.getSelectionEnd(editable);
                    // Orders and clamps the selection: a reversed range 7..3 becomes start 3, end
                    // 7, and no selection (-1, -1) becomes 0, 0, so the first item is inserted at
                    // the start.
                    int start = Math.max(0, Math.min(selectionStart, selectionEnd));
                    int end = Math.max(0, Math.max(selectionStart, selectionEnd));
                    Selection.setSelection(editable, end);
                    editable.replace(start, end, itemText);
                    inserted = true;
                } else {
                    // Each later item is separated from the one before by a newline and inserted
                    // at the current selection end.
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), itemText);
                }
            }
        }
        // Null is returned after non-kind-2 payloads even when no item produced text.
        return null;
    }
}
