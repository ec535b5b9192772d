/*
 * Revokes a company API key in two steps chosen by mode. Mode 0 asks the user to confirm and gives
 * the dialog a new copy of this object in mode 1. Mode 1 calls the backend function
 * firma_api_anahtari_iptal with the activity's firm id and the key's id. Both copies share the
 * same activity, key parameter map and layout. Success is handled on the main executor by
 * ApiSuccessCallback with the layout, and failure by ApiErrorCallback.
 */
package unnamed;

import android.widget.LinearLayout;

import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.BaseActivity;

import java.util.Map;

import org.json.JSONObject;

public final class ApiKeyRevokeAction
        implements Callable2 {

    public final byte	mode;
    public final AyarlarActivity	activity;
    public final Map	params;
    public final LinearLayout	layout;

    public ApiKeyRevokeAction(AyarlarActivity ayarlarActivity, Map map, LinearLayout listView, byte mode) {
        this.mode = mode;
        this.activity = ayarlarActivity;
        this.params = map;
        this.layout = listView;
    }

    @Override
    public final Object call() {
        try {
            switch (this.mode) {
                case 0: {
                    // Errors.appendValue builds the prompt from the map entry under "ad", an
                    // opening quote and the closing text. The confirm action is the mode 1 copy,
                    // so nothing is revoked until the user confirms.
                    this.activity.showConfirmDialog(Errors.appendValue(this.params, "ad", new StringBuilder("\""), "\" anahtarı iptal edilsin mi? Bu anahtarı kullanan program paket gönderemez."), "İptal et", new ApiKeyRevokeAction(this.activity, this.params, this.layout, (byte) 1));
                    return ServiceFactory.TYPE_TWO;
                }
                default: {
                    // Every mode other than 0 comes here. The "id" entry is converted by
                    // BaseActivity.toInt and widened to long for the request body.
                    CallTask task = ApiClient3.callFunction("firma_api_anahtari_iptal", new JSONObject().put("firma", this.activity.firmId()).put("anahtar_id", (long) BaseActivity.toInt(this.params.get("id"))));
                    task.addOnSuccessListener(MainExecutor.MAIN, new ApiSuccessCallback(this.activity, this.layout, (byte) 3));
                    task.addOnFailureListener(new ApiErrorCallback(this.activity, (byte) 12));
                    return ServiceFactory.TYPE_TWO;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
