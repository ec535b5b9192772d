package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ixnolia.yonetici.UrunlerActivity;

import java.util.List;

public final class DialogShowListener2 implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final ProductDraft callback;
    public final UrunlerActivity activity;

    public DialogShowListener2(AlertDialog alertDialog, ProductDraft productDraft, UrunlerActivity urunlerActivity) {
        this.dialog = alertDialog;
        this.callback = productDraft;
        this.activity = urunlerActivity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        final AlertDialog alertDialog = this.dialog;
        final UrunlerActivity urunlerActivity = this.activity;
        // The positive button's listener is set after the dialog is shown because getButton
        // returns null before show, which also lets the click handler keep the dialog open.
        alertDialog.getButton(-1).setOnClickListener(new ClickHandler2(this.callback, urunlerActivity, alertDialog, (byte) 24));
    }
}
