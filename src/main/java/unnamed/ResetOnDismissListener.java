package unnamed;

import android.content.DialogInterface;

import com.ixnolia.yonetici.MutfakActivity;

/**
 * Clears state when a dialog closes. Kind 0 clears the kitchen order detail, 1 the selected order,
 * and any other kind DialogHolder.dialog.
 */
public final class ResetOnDismissListener implements DialogInterface.OnDismissListener {
    public final byte kind;
    public final Object target;

    public ResetOnDismissListener(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                MutfakActivity mutfakActivity = (MutfakActivity) this.target;
                mutfakActivity.detaySiparisId = null;
                mutfakActivity.detayGovde = null;
                return;
            case 1:
                MutfakActivity mutfakActivity2 = (MutfakActivity) this.target;
                mutfakActivity2.seciliId = null;
                mutfakActivity2.seciliDetay = null;
                return;
            default:
                SerializableHolder serializableHolder = (SerializableHolder) this.target;
                // It is cleared only if it is still this dialog, so a newer dialog shown meanwhile
                // stays registered.
                if (DialogHolder.dialog == serializableHolder.value) {
                    DialogHolder.dialog = null;
                    return;
                }
                return;
        }
    }
}
