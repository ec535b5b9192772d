/*
 * Adapts a SettingsRefreshCallback to the Transformer interface. apply2 unwraps the incoming
 * object with BaseActivity.unwrap, passes it to the callback and returns ServiceFactory.TYPE_TWO.
 * The AyarlarActivity constructor argument is not stored.
 */
package unnamed;

import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.BaseActivity;

public final class AyarlarCallback implements Transformer {
    public final byte kind;
    public final SettingsRefreshCallback callback;

    public AyarlarCallback(SettingsRefreshCallback settingsRefreshCallback, AyarlarActivity ayarlarActivity, byte kind) {
        this.kind = kind;
        this.callback = settingsRefreshCallback;
    }

    @Override // unnamed.Transformer
    public final Object apply2(Object obj) {
        // Both branches run the same two steps, so the kind byte does not change what is called or
        // returned.
        switch (this.kind) {
            case 0:
                this.callback.apply2(BaseActivity.unwrap(obj));
                return ServiceFactory.TYPE_TWO;
            default:
                this.callback.apply2(BaseActivity.unwrap(obj));
                return ServiceFactory.TYPE_TWO;
        }
    }
}
