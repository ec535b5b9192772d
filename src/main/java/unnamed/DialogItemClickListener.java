/*
 * Routes a list item click to the dialog's DialogInterface listener, passing the held dialog and
 * the clicked position. The position stands in for the item index.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

/**
 * AlertDialog'da bir seçeneğe tıklanınca listener'ı çağırır.
 * isChecked true ise dialog açık kalır, false ise kapanır.
 */
public final class DialogItemClickListener implements AdapterView.OnItemClickListener {

    public final AlertParams params;

    public final DialogHolder dialog;

    public DialogItemClickListener(AlertParams params, DialogHolder dialog) {
        this.params = params;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view,
                                  int position, long id) {
        // itemClickListener must be set before any click. It is dereferenced without a null check.
        DialogInterface.OnClickListener listener = this.params.itemClickListener;
        listener.onClick(this.dialog.dialog, position);
        // Dismissal happens after the listener returns, so the listener runs while the dialog is
        // still showing.
        if (!this.params.isChecked) {
            this.dialog.dialog.dismiss();
        }
    }
}
