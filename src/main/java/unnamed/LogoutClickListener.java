package unnamed;

import android.content.DialogInterface;

/** Onay bekleyen cihaz pencerelerindeki "Çıkış yap": panelin çıkış işini (PatronActionCallable 2) çalıştırır. */
public final class LogoutClickListener implements DialogInterface.OnClickListener {
    public final byte kind;
    public final PatronActionCallable logout;

    public LogoutClickListener(PatronActionCallable logout, byte kind) {
        this.kind = kind;
        this.logout = logout;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The stored dialog is cleared before logging out, so no reference to the closing dialog
        // remains.
        DeviceApprovalDialogs.approvalDialog = null;
        this.logout.call();
    }
}
