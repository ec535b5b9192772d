/*
 * Shows either a caller-supplied dialog or a lazily created empty AlertDialog, and forwards
 * cancellation to an optional listener. Callers set dialog, alertDialog or cancelListener before
 * the framework asks the fragment for its dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class CancelableDialogFragment extends DialogFragment {
    public DialogInterface.OnCancelListener cancelListener;
    public Dialog dialog;
    public AlertDialog alertDialog;

    public CancelableDialogFragment() {
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // A preset dialog wins. Otherwise showsDialog is switched off and the cached alertDialog
        // is returned; if there is none, one is built once from the attached activity and stored
        // for later calls.
        Dialog result = this.dialog;
        if (result == null) {
            setShowsDialog(false);
            result = this.alertDialog;
            if (result == null) {
                Activity activity = getActivity();
                Checks.checkNotNull(activity);
                AlertDialog created = new AlertDialog.Builder(activity).create();
                result = created;
                this.alertDialog = created;
            }
        }
        return result;
    }

    public CancelableDialogFragment(int i) {
    }
}
