package unnamed;

import android.content.DialogInterface;

import com.ixnolia.yonetici.AsistanActivity;

/** "Kaldırılacak ek" listesi: seçilen eki çıkarır ve ek satırını yeniler. */
public final class DialogItemListener implements DialogInterface.OnClickListener {
    public final byte kind;
    public final AsistanActivity activity;

    public DialogItemListener(AsistanActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is the list position, so the dialog's items must follow attachments' order.
        this.activity.attachments.remove(which);
        this.activity.refreshExtraLine();
    }
}
