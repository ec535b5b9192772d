package unnamed;

import android.content.DialogInterface;

import com.ixnolia.yonetici.MutfakActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final byte kind;
    public final Object target;

    public DialogDismissListener(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                MutfakActivity mutfakActivity = (MutfakActivity) this.target;
                mutfakActivity.detailOrderId = null;
                mutfakActivity.detailLayout = null;
                return;
            case 1:
                MutfakActivity mutfakActivity2 = (MutfakActivity) this.target;
                mutfakActivity2.selectedOrderId = null;
                mutfakActivity2.selectedDetailLayout = null;
                return;
            default:
                SerializableHolder serializableHolder = (SerializableHolder) this.target;
                if (CurrentHolder.current == serializableHolder.value) {
                    CurrentHolder.current = null;
                    return;
                }
                return;
        }
    }
}
