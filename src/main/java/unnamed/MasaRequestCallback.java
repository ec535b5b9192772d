package unnamed;

import com.ixnolia.yonetici.BaseActivity;

import java.util.Map;

public final class MasaRequestCallback implements ActionHandler, FailureListener {
    public final BaseActivity activity;
    public final Transformer callback;

    public MasaRequestCallback(BaseActivity baseActivity, Transformer callback) {
        this.activity = baseActivity;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object obj) {
        // Callbacks after the activity starts finishing are dropped, so no UI is touched.
        if (this.activity.isFinishing()) {
            return;
        }
        // A success that is not a Map reaches the callback as null, the same as a failure.
        this.callback.apply2(obj instanceof Map ? (Map) obj : null);
    }

    @Override
    public void onFailure(Exception error) {
        if (this.activity.isFinishing()) {
            return;
        }
        this.callback.apply2(null);
    }
}
