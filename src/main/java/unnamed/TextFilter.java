/*
 * Input filter that runs typed text through TextGuard once TextGuard has loaded. Until then it
 * leaves the text unchanged and registers a callback to apply the filter again later.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

public final class TextFilter implements InputFilter {
    public final TextView textView;
    public FilterReapplier guard;

    public TextFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        TextView tv = this.textView;
        // Layout editors get the text untouched.
        if (tv.isInEditMode()) return source;
        // Load states 0 and 3 defer, 1 processes, and any other value passes source through.
        switch (TextGuard.get().getLoadState()) {
            case 0:
            case 3:
                // Not ready yet: register a callback that reapplies the filter later.
                TextGuard gr = TextGuard.get();
                // One FilterReapplier is created lazily and reused for each registration.
                if (this.guard == null) {
                    this.guard = new FilterReapplier(tv, this);
                }
                gr.registerInitCallback(this.guard);
                return source;
            case 1:
                // Passes source through unchanged when it is the view's own text going into an
                // empty field at position 0.
                if (dend == 0 && dstart == 0 && dest.length() == 0 && source == tv.getText()) return source;
                if (source == null) return source;
                // Only the start..end slice is processed; for example, start 2 and end 5 on
                // "abcdefg" give "cde" before processing.
                if (start != 0 || end != source.length()) {
                    source = source.subSequence(start, end);
                }
                CharSequence sourceText = source;
                return TextGuard.get().process(sourceText, 0, sourceText.length());
        }
        return source;
    }
}
