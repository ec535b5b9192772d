package unnamed;

import com.ixnolia.yonetici.AyarlarActivity;

/** Ayarlar ekranının sunucu yanıtı: ekran açıksa sonucu callback'e verir. */
public final class ApiResultHandler implements ActionHandler {
    public final AyarlarActivity activity;
    public final Transformer callback;
    public final byte kind;

    public ApiResultHandler(AyarlarActivity activity, Transformer callback, byte kind) {
        this.activity = activity;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        // Results that arrive after the screen began finishing are dropped; the callback's return
        // value is ignored.
        if (!activity.isFinishing()) {
            callback.apply2(result);
        }
    }
}
