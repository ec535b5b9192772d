/*
 * Callback that closes a stored alert dialog and then has the stored activity reload its data,
 * returning the shared unit value.
 */
package unnamed;

import android.app.AlertDialog;

import com.ixnolia.yonetici.WhatsAppActivity;

public final class DialogDismissAction implements Transformer {
    public final byte type;
    public final AlertDialog dialog;
    public final WhatsAppActivity activity;

    /**
     * The constructor only keeps its three arguments; nothing touches the dialog until apply2
     * runs, and apply2 ignores its own argument.
     */
    public DialogDismissAction(AlertDialog alertDialog, WhatsAppActivity whatsAppActivity, byte type) {
        this.type = type;
        this.dialog = alertDialog;
        this.activity = whatsAppActivity;
    }

    // every variant dismisses the dialog and reloads the activity
    @Override // unnamed.Transformer
    public final Object apply2(Object obj) {
        this.dialog.dismiss();
        this.activity.loadData();
        return UnitValue.INSTANCE;
    }
}
