/*
 * Keeps weak references to a text view and one of its filters, so it does not hold either alive.
 * On execute, if that filter is still installed and the view is attached, it re-sanitizes the
 * view's text with the TextGuard singleton. Changed text is set back on the view, and its
 * selection is carried over.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import java.lang.ref.WeakReference;

// Ensures we only touch the exact InputFilter instance found.
public final class FilterReapplier extends AbstractAction {
    public final WeakReference viewRef;
    public final WeakReference filterRef;

    public FilterReapplier(TextView view, TextFilter filter) {
        this.viewRef = new WeakReference(view);
        this.filterRef = new WeakReference(filter);
    }

    @Override
    public final void execute() {
        TextView view = (TextView) this.viewRef.get();
        InputFilter filter = (InputFilter) this.filterRef.get();
        // Either referent may already be collected, in which case execute does nothing.
        if (filter == null || view == null) return;
        InputFilter[] filters = view.getFilters();
        if (filters == null) return;
        
        for (int i = 0; i < filters.length; i++) {
            if (filters[i] == filter) {
                // While attached, run the text through the processor again and restore the selection.
                if (view.isAttachedToWindow()) {
                    CharSequence text = view.getText();
                    TextGuard guard = TextGuard.getInstance();
                    // Null text is sanitized with a length of 0.
                    int len = text == null ? 0 : text.length();
                    CharSequence sanitized = guard.sanitize(text, 0, len);
                    
                    // This is a reference comparison: when sanitize returns the same object, the
                    // text counts as unchanged, and setText and the selection restore are skipped.
                    if (text != sanitized) {
                        int selStart = Selection.getSelectionStart(sanitized);
                        int selEnd = Selection.getSelectionEnd(sanitized);
                        view.setText(sanitized);
                        if (sanitized instanceof Spannable) {
                            // With both ends valid the range is restored, and with one valid the
                            // caret goes there; for example, start 3 and end -1 give a caret at 3.
                            // With neither valid, no selection is set.
                            if (selStart >= 0 && selEnd >= 0) {
                                Selection.setSelection((Spannable) sanitized, selStart, selEnd);
                            } else if (selStart >= 0) {
                                Selection.setSelection((Spannable) sanitized, selStart);
                            } else if (selEnd >= 0) {
                                Selection.setSelection((Spannable) sanitized, selEnd);
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
