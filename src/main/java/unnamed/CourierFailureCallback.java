package unnamed;

import android.widget.Toast;

import com.ixnolia.yonetici.KuryeDetayActivity;

/** Kurye komutunun yazılamadığını bildirir. */
public final class CourierFailureCallback implements FailureListener {
    public final KuryeDetayActivity activity;
    public final byte kind;

    public CourierFailureCallback(KuryeDetayActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception exception) {
        if (!activity.isFinishing()) {
            Toast.makeText(activity, "Kaydedilemedi: " + exception.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
