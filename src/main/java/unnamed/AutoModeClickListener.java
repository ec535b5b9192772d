package unnamed;

import android.content.DialogInterface;

import com.ixnolia.yonetici.AsistanActivity;

/** "Siz yokken" penceresinin düğmeleri: kind 1 otomatik modu kapatır, 2 yarı otomatiğe geçer. */
public final class AutoModeClickListener implements DialogInterface.OnClickListener {
    public final AsistanActivity activity;
    public final byte kind;

    public AutoModeClickListener(AsistanActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The pressed button index is not read; the kind decides. Only kind 1 turns the mode off,
        // and every other kind switches to semi-automatic.
        switch (this.kind) {
            case 1:
                this.activity.changeLevel("kapali");
                return;
            default:
                this.activity.changeLevel("yari");
                return;
        }
    }
}
