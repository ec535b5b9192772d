/*
 * Wraps another KeyListener and forwards every call to it except key-down, where the delete keys
 * are first offered to RatingHelper.handleKeyDelete.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class DelegatingKeyListener implements KeyListener {
    public final KeyListener delegate;

    public DelegatingKeyListener(KeyListener delegate) {
        this.delegate = delegate;
    }

    public final int getInputType() {
        return this.delegate.getInputType();
    }

    public final void clearMetaKeyState(View view, Editable content, int states) {
        this.delegate.clearMetaKeyState(view, content, states);
    }

    public final boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
        return this.delegate.onKeyUp(view, text, keyCode, event);
    }

    public final boolean onKeyOther(View view, Editable text, KeyEvent event) {
        return this.delegate.onKeyOther(view, text, event);
    }

    public final boolean onKeyDown(View view, Editable content, int keyCode, KeyEvent event) {
        boolean handled;
        // 67 is KeyEvent.KEYCODE_DEL and 112 is KEYCODE_FORWARD_DEL. The boolean passed is false
        // for the first and true for the second, and any other key skips the helper.
        if (keyCode == 67) {
            handled = RatingHelper.handleKeyDelete(content, event, false);
        } else if (keyCode != 112) {
            handled = false;
        } else {
            handled = RatingHelper.handleKeyDelete(content, event, true);
        }
        if (handled) {
            // When the helper handles the key, the meta state is adjusted after the keypress and
            // the event is consumed without reaching the delegate; otherwise the delegate decides.
            MetaKeyKeyListener.adjustMetaAfterKeypress(content);
            return true;
        } else if (this.delegate.onKeyDown(view, content, keyCode, event)) {
            return true;
        } else {
            return false;
        }
    }
}
