package unnamed;

import android.app.Dialog;

/** The dialog currently shown, cleared when it is answered. */
public final class DialogHolder {
    /**
     * One slot for the whole process; a new dialog replaces the reference.
     */
    public static Dialog dialog;
}
