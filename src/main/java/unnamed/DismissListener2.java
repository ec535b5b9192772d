package unnamed;

import android.content.DialogInterface;

/** When the POS dialog closes: tells onResult whether the card was approved. */
public final class DismissListener2 implements DialogInterface.OnDismissListener {
    public final Transformer onResult;
    public final BooleanRef approved;

    public DismissListener2(Transformer onResult, BooleanRef approved) {
        this.onResult = onResult;
        this.approved = approved;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Runs however the dialog closes, so onResult gets false unless approval set the flag
        // first.
        onResult.apply2(Boolean.valueOf(approved.value));
    }
}
