package unnamed;

import android.content.DialogInterface;

import com.ixnolia.yonetici.HaritaCizimActivity;

/**
 * Dialog clicks, chosen by kind. 0: the receipt paper width choice (item 0 is 80 mm, item 1 is
 * 58 mm), kept until "Kaydet" stores it; 1: "Kaldır" returns the removal of the drawn area;
 * 7: "Hayır" to the preparation-time suggestion changes nothing.
 */
public final class CameraListener implements DialogInterface.OnClickListener {
    public final byte kind;
    public final Object target;

    public CameraListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                ((ChangeCollector) this.target).value = which == 1 ? 58 : 80;
                return;
            case 1:
                ((HaritaCizimActivity) this.target).finishWithResult(null, true);
                return;
            // Kind 7 and every other kind leave everything as it is.
            default:
                return;
        }
    }
}
