package unnamed;

import com.ixnolia.yonetici.AyarlarActivity;

/** Ayarlar ekranındaki kayıt istekleri: 1 çalışma alanı kaydedildi, 4 hesap silme talebi alındı; 2 ve 5 hata. */
public final class SettingsResultListener implements ActionHandler, FailureListener {
    public final AyarlarActivity activity;
    public final byte kind;

    public SettingsResultListener(AyarlarActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        if (activity.isFinishing()) return;
        if (kind == 4) {
            activity.showToast("Hesap silme talebiniz alındı.");
        } else {
            activity.showToast("Kaydedildi.");
        }
        activity.renderSettings();
    }

    @Override
    public void onFailure(Exception exception) {
        if (!activity.isFinishing()) activity.showErrorToast(exception);
    }
}
