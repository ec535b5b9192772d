package unnamed;

import com.ixnolia.yonetici.AsistanActivity;

/** Kind 1: sesli okuma motoru açılamadı; kutu kapatılır ve bildirilir. */
public final class AsistanUiAction implements Runnable {
    public final AsistanActivity activity;
    public final byte kind;

    public AsistanUiAction(AsistanActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AsistanActivity activity = this.activity;
        // tts is dropped and the speak box unchecked so reading aloud stays off. speakBox may be
        // null.
        activity.tts = null;
        if (activity.speakBox != null) {
            activity.speakBox.setChecked(false);
        }
        activity.showToast("Sesli okuma bu cihazda kullanılamıyor.");
    }
}
