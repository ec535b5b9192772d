package unnamed;

import com.ixnolia.yonetici.AsistanActivity;

/** Sesli okuma bitince (kind 3) ya da hata verince (kind 2): sürekli dinleme açıksa mikrofon yeniden açılır. */
public final class AsistanUiTask implements Runnable {
    public final AsistanActivity activity;
    public final byte kind;

    public AsistanUiTask(AsistanActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AsistanActivity activity = this.activity;
        // Listening restarts only while the activity is not finishing and the continuous box
        // exists and is checked.
        if (!activity.isFinishing() && activity.continuousBox != null && activity.continuousBox.isChecked()) {
            activity.requestMicAndListen();
        }
    }
}
