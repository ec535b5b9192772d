/*
 * Forwards the current text of an edited field to listener.apply2 as a String after every change.
 * The kind byte picks a switch branch in each callback, but every branch does the same work.
 * beforeTextChanged and onTextChanged return without acting for any kind.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

public final class StringChangeWatcher implements TextWatcher {
    /**
     * Only 0 and 1 have their own labels; any other value takes the default branch, which behaves
     * the same.
     */
    public final byte kind;
    public final Transformer listener;

    private final void ignoreBeforeFirst(int apply, int total, int n, CharSequence text) {
    }

    private final void ignoreOnFirst(int apply, int total, int n, CharSequence text) {
    }

    private final void ignoreBeforeSecond(int apply, int total, int n, CharSequence text) {
    }

    private final void ignoreOnSecond(int apply, int total, int n, CharSequence text) {
    }

    private final void ignoreBeforeThird(int apply, int total, int n, CharSequence text) {
    }

    private final void ignoreOnThird(int apply, int total, int n, CharSequence text) {
    }

    public StringChangeWatcher(Transformer afterListener, byte b) {
        this.kind = b;
        this.listener = afterListener;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Case 0 has no body and leaves the switch for the copy below it, so all three paths pass
        // the same string.
        switch (this.kind) {
            default: {
                // A null Editable, or a null toString result, keeps the empty string, so the
                // listener never receives null.
                String string2 = "";
                if (editable != null) {
                    String text = editable.toString();
                    if (text != null) {
                        string2 = text;
                    }
                }
                this.listener.apply2(string2);
                return;
            }
            case 1: {
                String string3 = "";
                if (editable != null) {
                    String text = editable.toString();
                    if (text != null) {
                        string3 = text;
                    }
                }
                this.listener.apply2(string3);
                return;
            }
            case 0:
        }
        String string4 = "";
        if (editable != null) {
            String text = editable.toString();
            if (text != null) {
                string4 = text;
            }
        }
        this.listener.apply2(string4);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int i, int n, int n2) {
        switch (this.kind) {
            default: {
                return;
            }
            case 1: {
                return;
            }
            case 0: 
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int i, int n, int n2) {
        switch (this.kind) {
            default: {
                return;
            }
            case 1: {
                return;
            }
            case 0: 
        }
    }
}
