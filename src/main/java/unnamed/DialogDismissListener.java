package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final DialogHost owner;

    public DialogDismissListener(DialogHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {

        Dialog dialog = this.owner.currentDialog;
        if (dialog != null) {
            DialogHost host = this.owner;
            host.onDismiss(dialog);
        }
    }
}
