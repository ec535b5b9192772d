package unnamed;

import android.app.Activity;

import java.util.Map;

/** cihazlarim yanıtını (cihaz listesi) ekran açıkken onDone'a verir. */
public final class DeviceListListener implements ActionHandler {
    public final byte kind;
    public final Activity activity;
    public final Transformer onDone;

    public DeviceListListener(Activity activity, Transformer onDone, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.onDone = onDone;
    }

    @Override
    public final void onSuccess(Object result) {
        // Replies that are not a Map are dropped without notice, and onDone is not called.
        if (!this.activity.isFinishing() && result instanceof Map) {
            this.onDone.apply2(result);
        }
    }
}
