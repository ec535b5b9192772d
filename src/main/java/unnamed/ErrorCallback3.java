package unnamed;

import android.app.Activity;
import android.widget.Toast;

/**
 * 0: şifre doğrulanınca bu cihazı ana cihaz yapar ("Ana cihaz yap");
 * 1: elle sipariş yazılamadıysa gelen hata yazısını gösterir.
 */
public final class ErrorCallback3 implements Transformer {
    public final byte kind;
    public final Activity activity;

    public ErrorCallback3(Activity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object apply2(Object value) {
        Activity activity = this.activity;
        // Kind 0 ignores the incoming value. Every other kind shows that value as a long toast.
        if (this.kind == 0) {
            DeviceApprovalDialogs.performDeviceAction(activity, DeviceApprovalDialogs.getAndroidId(activity), "ana",
                    new ActivityStaticTask((byte) 20));
        } else {
            Toast.makeText(activity, "Hata: " + value, Toast.LENGTH_LONG).show();
        }
        return ServiceFactory.TYPE_TWO;
    }
}
