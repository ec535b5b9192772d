package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/** The firm's name and code, with a button that copies the code. */
public final class FirmDialogs {
    public static void show(Activity activity, String code, String name, boolean editable) {
        // An empty name falls back to "İşletme", and a null name throws. The copy button also
        // closes the dialog, as every AlertDialog button does.
        new AlertDialog.Builder(activity).setTitle(name.length() == 0 ? "İşletme" : name)
                .setMessage("Firma kodu: " + code)
                .setPositiveButton("Kodu kopyala", (d, w) -> ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("firmaKodu", code)))
                .setNegativeButton("Kapat", null).show();
    }
}
