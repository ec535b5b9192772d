package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import com.ixnolia.yonetici.BaseActivity;

public final class Dialogs {
    /**
     * Passes everything straight to BaseActivity.showInputDialog.
     */
    public static void showInputDialog(Activity activity, String title, String hint, String initial, String okText, Transformer onOk, int defaults) {
        BaseActivity.showInputDialog(activity, title, hint, initial, okText, onOk, defaults);
    }

    /** Yes/no question; onYes runs on Tamam. */
    public static void confirm(Activity activity, String message, Callable2 onYes) {
        // Vazgeç has no listener, so it only closes the dialog.
        new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton("Tamam", (d, w) -> onYes.call())
                .setNegativeButton("Vazgeç", null).show();
    }
}
