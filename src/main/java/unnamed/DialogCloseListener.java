package unnamed;

import android.content.DialogInterface;

import com.ixnolia.yonetici.PatronActivity;

/** Dialog button and item listeners; kind picks the body. */
public final class DialogCloseListener implements DialogInterface.OnClickListener {
    public final byte kind;
    public final Object target;

    public DialogCloseListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kinds other than 2, 5 and 6 do nothing beyond the dialog's own closing.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            // DismissListener2 reads this flag when the dialog closes.
            case 2:
                // POS dialog: the card was approved
                ((BooleanRef) this.target).value = true;
                return;
            case 5:
                // trial over: the hub closes
                ((PatronActivity) this.target).finish();
                return;
            // which is the picked item's position.
            case 6:
                // camera chooser: opens the picked camera
                ((ActionRunner) this.target).apply2(which);
                return;
            default:
                return;
        }
    }
}
