package unnamed;

import android.app.Activity;

/** Cihaz isteklerinin hatasını gösterir. */
public final class DeviceErrorListener implements FailureListener {
    public final byte kind;
    public final Activity activity;

    public DeviceErrorListener(Activity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception e) {
        // No error is shown on a screen that is closing.
        if (!this.activity.isFinishing()) {
            DeviceApprovalDialogs.showDeviceError(this.activity, e);
        }
    }
}
