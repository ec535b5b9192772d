/*
 * Dialog button listener that, for either state byte, clears the shared
 * DeviceApprovalDialogs.approvalDialog reference and then runs the owner's call(), so the stored
 * dialog is already gone when call() runs.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogClickListener5 implements DialogInterface.OnClickListener {
    public final byte $state;
    public final PatronActionCallable owner;

    public DialogClickListener5(PatronActionCallable patronActionCallable, byte b) {
        this.$state = b;
        this.owner = patronActionCallable;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (this.$state == 0) {
            DeviceApprovalDialogs.approvalDialog = null;
            this.owner.call();
            return;
        }
        DeviceApprovalDialogs.approvalDialog = null;
        this.owner.call();
    }
}
