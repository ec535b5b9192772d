package unnamed;

import android.content.DialogInterface;

/** Keeps a multi-choice dialog's ticks in the shared array that the save handler reads. */
public final class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final byte kind;
    public final boolean[] checked;

    public MultiChoiceListener(boolean[] checked, byte kind) {
        this.kind = kind;
        this.checked = checked;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // which indexes the dialog's items, so the array must be at least as long as the item
        // list. kind is not read here.
        this.checked[which] = isChecked;
    }
}
