/*
 * Dialog button handler that clears the shared DeviceApprovalDialogs.approvalDialog reference and
 * then calls DeviceApprovalDialogs.registerDevice with the stored activity, refresh flag and
 * callback; the button index is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixnolia.yonetici.PatronActivity;

public final class PatronDialogClickListener2 implements DialogInterface.OnClickListener {
    public final PatronActivity activity;
    public final PatronActionCallable callback;
    public final boolean refresh;

    public PatronDialogClickListener2(PatronActivity patronActivity, boolean refresh, PatronActionCallable patronActionCallable) {
        this.activity = patronActivity;
        this.refresh = refresh;
        this.callback = patronActionCallable;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The field is cleared before registerDevice runs, so anything that call reaches already
        // sees approvalDialog as null.
        DeviceApprovalDialogs.approvalDialog = null;
        DeviceApprovalDialogs.registerDevice(this.activity, this.refresh, this.callback);
    }
}
