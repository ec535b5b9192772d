package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

/** Klavyenin "ara" tuşu (IME_ACTION_SEARCH, 3) işi çalıştırır. */
public final class EditorActionDispatcher implements TextView.OnEditorActionListener {
    public final Callable2 action;
    public final byte kind;

    public EditorActionDispatcher(Callable2 action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Other actions return false so the default handling still runs.
        if (actionId != 3) {
            return false;
        }
        action.call();
        return true;
    }
}
