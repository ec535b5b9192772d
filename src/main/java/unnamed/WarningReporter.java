package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WarningReporter {
    public static WeakReference currentActivity = null;

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Worker worker;
    public static final LinkedHashSet pendingActivities = new LinkedHashSet<>();
    public static Set excludedActivities; // Kontrol edilmeyen aktiviteler
    public static Transformer recipientProvider; // Alıcı bilgisi sağlayıcı
    public static volatile boolean sending; // Gönderim kilidi - sunucuya giden istek varken diğer isteklerden kaçın
    public static volatile boolean paused; // true ise kontrol yapılmaz
    public static long lastWarningTime; // Son gönderimin zaman damgası

    static {
        paused = false;
        sending = false;
        worker = new Worker((byte) 1);
        recipientProvider = Providers.RECIPIENT; // Varsayılan alıcı sağlayıcı
        excludedActivities = EmptySetHolder.INSTANCE; // Varsayılan hariç tutulan aktiviteler kümesi
        lastWarningTime = 0L; // Başlangıçta son gönderim zamanı 0 olarak ayarlanıyor
    }

    // Geçerli aktivite için önemli uyarıları ister
    public static void reportWarnings(Activity activity, boolean isImmediate) {
        // Duraklatılmışsa veya gönderim sürüyorsa bir şey yapılmaz
        if (!paused && !sending) {
            // Aktivitenin hariç tutulanlar listesinde olup olmadığını kontrol ediyoruz
            if (!excludedActivities.contains(activity.getClass())) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // Eğer isImmediate parametresi true ise veya son gönderimden bu yana 20 saniye geçtiyse
                if (isImmediate || elapsedRealtime - lastWarningTime >= 20000L) {
                    // Alıcı bilgisi sağlayıcı tarafından gelen verileri işliyoruz
                    Pair2 recipient = (Pair2) recipientProvider.apply2(activity);

                    // Alıcı bilgisi yoksa işlemi sonlandırıyoruz
                    if (recipient != null) {
                        String recipientType = (String) recipient.first;
                        String recipientId = (String) recipient.second;

                        // Yönetici alıcılarında kimlik boş olmamalı
                        if (!DiffUtils.safeEquals(recipientType, "yonetici") || recipientId != null && recipientId.length() != 0) {
                            sending = true; // Gönderim başladı, diğer istekler bekletilir
                            lastWarningTime = elapsedRealtime; // Son gönderim zamanını güncelle

                            // JSON nesnesi oluştur
                            JSONObject params;
                            try {
                                params = JsonUtils2.jsonOf("alici_turu", recipientType)
                                        .put("", recipientId != null ? recipientId : JSONObject.NULL);
                            } catch (JSONException e) {
                                throw rethrow(e);
                            }

                            // Sunucuya istek gönder
                            ApiClient3.callFunction("onemli_uyarilarim", params)
                                    // Sonuç işleme
                                    .addOnCompleteListener(t -> new MessagingCompat((byte) 14).onResult((Task) t));
                        }
                    }
                }
            }
        }
    }

    // Kontrollü istisnayı bildirmeden yeniden fırlatır
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
