package unnamed;

import android.content.SharedPreferences;

import com.ixnolia.yonetici.PatronActivity;

import org.json.JSONObject;

/**
 * Firma doğrulanınca panele bağlanır: bu cihaz kaydedilir (onay akışı), menü yapısı
 * (isletme_profilim) sunucudan alınıp menü kurulur ve otomatik işlerin özeti sorulur.
 */
public abstract class FirmBinder {
    public static void bind(PatronActivity activity, String firmaId) {
        try {
            DeviceApprovalDialogs.registerDevice(activity, false, new PatronActionCallable(activity, (byte) 2));
            Task task = ApiClient3.call("isletme_profilim", new JSONObject().put("f", firmaId));
            task.addOnSuccessListener(MainExecutor.MAIN, new PatronTaskCallback(activity, (byte) 0));
            task.addOnFailureListener(new PatronTaskCallback(activity, (byte) 1));
            // Yapay zekânın patron yokken yaptıkları (son açık kalış zamanından sonrakiler)
            SharedPreferences prefs = activity.getSharedPreferences("otomatik_takip", 0);
            Task durum = ApiClient3.call("otomatik_durumum", new JSONObject());
            durum.addOnSuccessListener(MainExecutor.MAIN, new EventTask(activity, prefs, prefs.getLong("", 0L), firmaId, (byte) 0));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
