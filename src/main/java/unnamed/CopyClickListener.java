package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

/** Copies a text to the clipboard when clicked: a given link (kind 11) or the clicked text (kind 1). */
public final class CopyClickListener implements View.OnClickListener {
    public final byte kind;
    public final Object target;
    public final String text;

    public CopyClickListener(Context context, String text, byte kind) {
        this.kind = kind;
        this.target = context;
        this.text = text;
    }

    public CopyClickListener(TextView view, byte kind) {
        this.kind = kind;
        this.target = view;
        this.text = null;
    }

    @Override
    public final void onClick(View view) {
        Context context = view.getContext();
        String copied = this.kind == 1 ? ((TextView) this.target).getText().toString() : this.text;
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", copied));
    }
}
