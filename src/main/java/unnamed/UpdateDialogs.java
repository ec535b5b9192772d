package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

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
        builder.setCancelable(!update.persistent).show();
    }
}
