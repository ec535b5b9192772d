/*
 * On show, disables the dialog's positive button, attaches a checked-change listener built around
 * that button to the checkbox, and routes the button's clicks to a listener holding the button and
 * dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;

public final class ConfirmDialogListener implements DialogInterface.OnShowListener {

    public final AlertDialog dialog;
    public final CheckBox checkBox;

    public ConfirmDialogListener(AlertDialog dialog, CheckBox checkBox) {
        this.dialog = dialog;
        this.checkBox = checkBox;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {

        AlertDialog dialog = this.dialog;
        
        // -1 is DialogInterface.BUTTON_POSITIVE; by the time onShow runs the dialog has been
        // created, so the button exists.
        android.widget.Button button = dialog.getButton(-1);
        button.setEnabled(false);
        CheckedChangeDispatcher dispatcher = new CheckedChangeDispatcher(button, (byte) 9);
        checkBox.setOnCheckedChangeListener(dispatcher);
        button.setOnClickListener(new ActionClickListener2(button, dialog, (byte) 15));
    }
}
