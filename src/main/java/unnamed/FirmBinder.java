package unnamed;

import android.content.SharedPreferences;

import com.ixnolia.yonetici.PatronActivity;

import org.json.JSONObject;

import java.util.Map;

/**
 * Firma doğrulanınca panele bağlanır: bu cihaz kaydedilir (onay akışı), menü yapısı
 * (isletme_profilim) sunucudan alınıp menü kurulur ve otomatik işlerin özeti sorulur.
 */
public abstract class FirmBinder {
    public static void bind(PatronActivity activity, String firmaId) {
        try {
            DeviceApprovalDialogs.registerDevice(activity, false, new PatronActionCallable(activity, (byte) 2));
            Task task = ApiClient3.call("isletme_profilim", new JSONObject().put("f", firmaId));
            // Success is delivered on MainExecutor.MAIN because it builds the menu's views.
            task.addOnSuccessListener(MainExecutor.MAIN, new PatronTaskCallback(activity, (byte) 0));
            task.addOnFailureListener(new PatronTaskCallback(activity, (byte) 1));
            // Yapay zekânın patron yokken yaptıkları (son açık kalış zamanından sonrakiler)
            SharedPreferences prefs = activity.getSharedPreferences("otomatik_takip", 0);
            Task durum = ApiClient3.call("otomatik_durumum", new JSONObject());
            // özet yalnızca otomatik açıkken ya da son bakışta açık olduğu kayıtlıyken verilir (kapatılınca kayıt silinir)
            EventTask ozet = new EventTask(activity, prefs, prefs.getLong("", 0L), firmaId, (byte) 0);
            durum.addOnSuccessListener(MainExecutor.MAIN, sonuc -> {
                // A non-Map answer counts as off. The summary still runs when a record is already
                // stored.
                if (prefs.contains("") || sonuc instanceof Map && Boolean.TRUE.equals(((Map) sonuc).get("acik"))) ozet.onSuccess(sonuc);
            });
        } catch (Throwable thrown) {
            // Checked exceptions, such as JSONException from put, are rethrown as they are,
            // without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast lets a checked Throwable pass as if it were unchecked. The return type
     * only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
