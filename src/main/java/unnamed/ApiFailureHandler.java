package unnamed;

import com.ixnolia.yonetici.AyarlarActivity;

/** Ayarlar ekranının sunucu hatası: ekran açıksa iletiyi gösterir. */
public final class ApiFailureHandler implements FailureListener {
    public final AyarlarActivity activity;
    public final byte kind;

    public ApiFailureHandler(AyarlarActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception exception) {
        // Errors that arrive after the screen began finishing are dropped, so no toast appears on
        // a closing screen.
        if (!activity.isFinishing()) {
            activity.showErrorToast(exception);
        }
    }
}
