package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Acil uyarı izin diyaloğunun bir satırı: seçilince ilgili sistem ayarı açılır.
 * kind 0: diğer uygulamaların üzerinde gösterme, kind 1: tam ekran bildirimler (API 34+).
 */
public final class PermissionRequest implements Callable2 {
    public final Activity activity;
    public final byte kind;

    public PermissionRequest(Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Both settings screens are opened for this app only, through the "package:" data Uri. Any
     * kind other than 0 opens the full-screen setting.
     */
    @Override
    public final Object call() {
        Uri paket = Uri.parse("package:" + activity.getPackageName());
        String eylem = kind == 0 ? Settings.ACTION_MANAGE_OVERLAY_PERMISSION
                : "android.settings.MANAGE_APP_USE_FULL_SCREEN_INTENT";
        // No result is read back; the user grants the permission on the settings screen.
        activity.startActivity(new Intent(eylem, paket));
        return UnitValue.INSTANCE;
    }
}
