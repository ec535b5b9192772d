package unnamed;

import android.content.DialogInterface;

/** Clears the flag that kept a second dialog from opening: 0 the location dialog's, 1 the warnings dialog's. */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final byte kind;

    public DismissListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Any kind other than 0 clears WarningReporter.paused.
        if (kind == 0) {
            LocationRequests.disabled = false;
        } else {
            WarningReporter.paused = false;
        }
    }
}
