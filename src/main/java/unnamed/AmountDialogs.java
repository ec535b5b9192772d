package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import com.ixnolia.yonetici.BaseActivity;

/** Asks to confirm an amount; onOk runs on Tamam. */
public final class AmountDialogs {
    public static void showAmountDialog(Activity activity, String title, double amount, Callable2 onOk) {
        // Vazgeç and dismissing do nothing; onOk runs from the button click on the main thread.
        new AlertDialog.Builder(activity).setTitle(title).setMessage(BaseActivity.formatMoney(amount))
                .setPositiveButton("Tamam", (d, w) -> onOk.call())
                .setNegativeButton("Vazgeç", null).show();
    }
}
