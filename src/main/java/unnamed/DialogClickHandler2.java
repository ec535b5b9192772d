/*
 * Dialog click listener whose kind picks one reaction and ignores the dialog and button. Kind 0
 * clears the stored approval dialog, 1 saves a null session, 2 clears the held dialog, and any
 * other kind shows "karsilama" through CarouselBinder.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogClickHandler2 implements DialogInterface.OnClickListener {
    public final byte kind;

    public DialogClickHandler2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                DeviceApprovalDialogs.approvalDialog = null;
                return;
            case 1:
                SessionManager2.INSTANCE.saveSession(null);
                return;
            case 2:
                DialogHolder.dialog = null;
                return;
            default:
                CarouselBinder.show("karsilama");
                return;
        }
    }
}
