/*
 * Shows a problem-report dialog with a text field of at least three lines. The send button hands
 * the field, activity, collection, title and doc, in that order, to DialogClickListener4, while
 * the cancel button only closes the dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

public abstract class ReportDialogs {
    public static final void showReportDialog(Activity activity, String collection, String doc, String title) {
        EditText editText = new EditText(activity);
        editText.setHint("Sorununuzu k\u0131saca a\u00e7\u0131klay\u0131n");
        editText.setMinLines(3);
        new AlertDialog.Builder(activity).setTitle("Sorun Bildir").setMessage("Ya\u015fad\u0131\u011f\u0131n\u0131z sorunu yaz\u0131n, destek ekibimize iletilsin.").setView(editText).setPositiveButton("G\u00f6nder", new DialogClickListener4(editText, activity, collection, title, doc)).setNegativeButton("Vazge\u00e7", null).show();
    }
}
