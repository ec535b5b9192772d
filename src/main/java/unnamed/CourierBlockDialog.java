package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.ixnolia.yonetici.BaseActivity;

import org.json.JSONObject;

/** Katılım talebindeki "Engelle": sebep sorulur, kurye firmaca engellenir, sonra onDone çalışır (ResultHandler 12). */
public final class CourierBlockDialog {
    public static void show(Activity activity, String firmaKodu, String tel, String name, Callable2 onDone) {
        BaseActivity.inputDialog(activity, name + " engellensin mi?", "Sebep (en az 3 harf)", null, false, "Engelle", text -> {
            String sebep = String.valueOf(text).trim();
            // The length counts any characters after trimming, not only letters; shorter reasons
            // are refused with a toast and nothing is sent.
            if (sebep.length() < 3) {
                Toast.makeText(activity, "En az 3 harflik sebebi yazın.", Toast.LENGTH_SHORT).show();
                return null;
            }
            try {
                // sahip carries the firm code and hedef the courier's phone.
                ApiClient3.call("firma_kurye_engelle", new JSONObject().put("sahip", firmaKodu).put("hedef", tel).put("sebep", sebep))
                        .addOnSuccess(new ResultHandler((Object) activity, (Object) name, (Object) onDone, (byte) 12)::apply2)
                        .addOnFailure(e -> Toast.makeText(activity, ErrorMessages.fromThrowable(e), Toast.LENGTH_LONG).show());
            } catch (org.json.JSONException e) {
                // put can throw the checked JSONException; it is rethrown unchecked.
                throw new IllegalStateException(e);
            }
            return null;
        });
    }
}
