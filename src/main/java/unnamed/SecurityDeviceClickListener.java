/*
 * Handles a button press in a security device dialog. Action 0 calls "guvenlik_cihazi_sil" and
 * hands the result to ActivityMapCallback kind 2; any other action calls "guvenlik_jetonu_yenile"
 * with kind 1. Both send the device id under "cihaz". The clicked button index is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.GuvenlikActivity;

import java.util.Map;

import org.json.JSONObject;

public final class SecurityDeviceClickListener implements DialogInterface.OnClickListener {
    public final byte action;
    public final GuvenlikActivity activity;
    public final Map params;

    public SecurityDeviceClickListener(GuvenlikActivity guvenlikActivity, Map map, byte b) {
        this.action = b;
        this.activity = guvenlikActivity;
        this.params = map;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            int i2 = GuvenlikActivity.DEFAULT_INDEX;
            if (this.action != 0) {
                // The id is converted with toNumber and then cast to long, so 12.0 becomes 12.
                JSONObject request = new JSONObject().put("cihaz", (long) BaseActivity.toNumber(this.params.get("id")));
                this.activity.callFunction("guvenlik_jetonu_yenile", request, new ActivityMapCallback(this.activity, (byte) 1));
                return;
            }
            JSONObject request2 = new JSONObject().put("cihaz", (long) BaseActivity.toNumber(this.params.get("id")));
            this.activity.callFunction("guvenlik_cihazi_sil", request2, new ActivityMapCallback(this.activity, (byte) 2));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
