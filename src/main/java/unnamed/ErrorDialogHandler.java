package unnamed;

import android.app.Activity;

/** Cihaz listesini (Cihazlarım) yeniden yükleyip gösterir: 2 bir cihaz işleminden sonra, 3 düğmeden açılınca. */
public final class ErrorDialogHandler implements Callable2 {
    public final byte kind;
    public final Activity activity;

    public ErrorDialogHandler(Activity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object call() {
        DeviceApprovalDialogs.refreshDevices(this.activity);
        return ServiceFactory.TYPE_TWO;
    }
}
