package unnamed;

import android.content.DialogInterface;

import com.ixnolia.yonetici.SiparislerActivity;

import org.json.JSONObject;

/**
 * On any dialog click, wraps the stored order id in a JSON object and asks the activity to call
 * the function "hazirlik_tabani_yaz". The reply goes to an OrderCallback2 built with mode 2. The
 * clicked index is not used.
 */
public final class SuggestionListener implements DialogInterface.OnClickListener {
    public final int orderId;
    public final SiparislerActivity activity;

    public SuggestionListener(int i, SiparislerActivity siparislerActivity) {
        this.orderId = i;
        this.activity = siparislerActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            Integer orderId0 = orderId;
            int i2 = SiparislerActivity.DEFAULT_MODE;
            JSONObject data = new JSONObject().put("", orderId0);
            SiparislerActivity siparislerActivity = this.activity;
            siparislerActivity.callFunction("hazirlik_tabani_yaz", data, new OrderCallback2(siparislerActivity, (byte) 2));
        } catch (Throwable throwable) {
            // Failures from building the JSON or making the call reach the caller unwrapped. The
            // throw keyword is there only for the compiler, since sneakyThrow itself throws.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
