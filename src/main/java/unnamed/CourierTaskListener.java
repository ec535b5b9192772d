package unnamed;

import android.widget.Toast;

import com.ixnolia.yonetici.KuryelerActivity;

/** Kuryenin yan firmalardan çıkarılması bitince: yazılamadıysa sebebini gösterir. */
public final class CourierTaskListener implements EventListener {
    public final byte kind;
    public final KuryelerActivity activity;

    public CourierTaskListener(KuryelerActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onEvent(Object result) {
        AsyncResult task = (AsyncResult) result;
        // Success is silent, and so is a failure that carries no exception.
        if (!task.isSuccessful() && task.getException() != null) {
            Toast.makeText(activity, "Yan firmalardan çıkarılamadı: " + task.getException().getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
