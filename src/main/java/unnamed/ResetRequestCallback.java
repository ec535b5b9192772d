package unnamed;

import android.widget.Toast;

import com.ixnolia.yonetici.PatronActivity;

/** cihaz_sifirlama_iste yanıtı: kind 0 başarılı (talep admine gitti), 1 hata. */
public final class ResetRequestCallback implements ActionHandler, FailureListener {
    public final byte kind;
    public final PatronActivity activity;

    public ResetRequestCallback(PatronActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        // No toast is shown once the activity is finishing.
        if (!this.activity.isFinishing()) {
            Toast.makeText(this.activity, "Talebiniz admine gönderildi", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onFailure(Exception e) {
        // Errors go to showDeviceError whatever the kind.
        DeviceApprovalDialogs.showDeviceError(this.activity, e);
    }
}
