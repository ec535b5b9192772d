package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import com.ixnolia.yonetici.BaseActivity;

import java.util.Map;

import org.json.JSONObject;

/** Sunucunun sunduğu uygulama güncellemesini soran pencere. */
public abstract class UpdateDialogs {
    /** Kurulum izni ya da indirme hatası yüzünden yeniden sunulacak güncelleme. */
    public static UpdateInfo pendingUpdate;

    public static void show(Activity activity, UpdateInfo update) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("Güncelleme var")
                .setMessage("Uygulamanın yeni sürümü hazır.")
                .setPositiveButton("Güncelle", new DialogActionListener(update, activity, (byte) 5));
        // a persistent update can't be put off
        if (!update.persistent) {
            builder.setNegativeButton("Sonra", null);
        }
        // A persistent update also can't be dismissed with back or an outside touch.
        builder.setCancelable(!update.persistent).show();
    }

    /** Sunucudaki en yeni sürüm ({surumKodu, adres}) uygulamanın sürüm kodundan büyükse güncellemeyi sunar. */
    public static void check(Activity activity) {
        // A result that is not a Map is ignored.
        ApiClient3.call("uygulama_surumu", new JSONObject()).addOnSuccessListener(result -> {
            Map surum = result instanceof Map ? (Map) result : null;
            // No dialog is shown on a finishing activity. Equal codes offer nothing; only a
            // strictly greater server code does.
            if (surum != null && !activity.isFinishing()
                    && BaseActivity.toDouble(surum.get("surumKodu")) > BaseActivity.toDouble(AppVersionUtils.getAppVersionCode(activity))) {
                // A new UpdateInfo has persistent false, so this offer can be put off.
                UpdateInfo update = new UpdateInfo();
                update.downloadUrl = String.valueOf(surum.get("adres"));
                show(activity, update);
            }
        });
    }

    /** Kurulum izni ekranından dönülünce bekleyen güncelleme yeniden sunulur. */
    public static void resume(Activity activity) {
        // pendingUpdate is not cleared here, so every call offers it again.
        if (pendingUpdate != null) {
            show(activity, pendingUpdate);
        }
    }
}
