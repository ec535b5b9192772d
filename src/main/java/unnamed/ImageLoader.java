package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Ürün ve site görselleri: önbellekli indirme, küçültme, depoya yükleme ve silme. */
public final class ImageLoader {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Map<String, Bitmap> imageCache = new ConcurrentHashMap<>();
    /**
     * At most three loads or tasks run at once, and the rest wait in the queue.
     */
    public static final ExecutorService executor = Executors.newFixedThreadPool(3);

    /** Görseli önbellekten ya da depodan getirir; sonuç (ya da null) ana iş parçacığında gelir. */
    public static void load(Transformer callback, String fileName) {
        Bitmap cached = imageCache.get(fileName);
        if (cached != null) {
            // A cache hit calls back at once on the calling thread, not through mainHandler.
            callback.apply2(cached);
            return;
        }
        executor.execute(new ImageDownloadTask(fileName, callback));
    }

    /** İşi arka planda çalıştırır; hata yazısı (ya da null) callback'e gider. */
    public static void submitTask(Transformer callback, Callable2 task) {
        executor.execute(new BackgroundTask(task, callback, (byte) 14));
    }

    /** Adı değişen görsel yeniden indirilsin diye önbellekten çıkarılır. */
    public static void refresh(String fileName) {
        // ConcurrentHashMap rejects null keys, so a null name is skipped.
        if (fileName != null) {
            imageCache.remove(fileName);
        }
    }

    /** Uzun kenarı en çok maxSide piksel olacak biçimde küçültür, JPEG (kalite 80) verir. */
    public static byte[] compressImage(byte[] data, int maxSide) {
        Bitmap original = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (original == null) {
            // decodeByteArray gives null for data it cannot read, and that becomes this exception.
            throw new IllegalStateException("Fotoğraf okunamadı.");
        }
        // The scale never exceeds 1, so small images are not enlarged. 2000×1000 with maxSide 1000
        // gives 0.5, i.e. 1000×500.
        float scale = Math.min(1.0f, (float) maxSide / Math.max(original.getWidth(), original.getHeight()));
        Bitmap resized = scale < 1.0f
                ? Bitmap.createScaledBitmap(original, (int) (original.getWidth() * scale), (int) (original.getHeight() * scale), true)
                : original;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        resized.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }

    /** Görsel deposundaki bir yola oturum anahtarıyla bağlantı açar. */
    public static HttpURLConnection openConnection2(String method, String path) throws java.io.IOException, org.json.JSONException {
        // path is appended as given, without URL encoding.
        HttpURLConnection connection = (HttpURLConnection) new URL(SupabaseClient.baseUrl + "/storage/v1/object/urun-gorselleri/" + path).openConnection();
        connection.setRequestMethod(method);
        // Connect timeout is 15 s and read timeout is 30 s.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        String token = SessionManager2.INSTANCE.getValidToken();
        // Without a token, the request is sent with no Authorization header.
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        return connection;
    }

    /** Depodaki görseli siler; hata olursa yok sayılır. */
    public static void deleteImage(String path) {
        try {
            HttpURLConnection connection = openConnection2("DELETE", path);
            // Reading the code sends the request. Its value is not checked.
            connection.getResponseCode();
            connection.disconnect();
        } catch (Exception ignored) {
        }
        // The cache entry is dropped even when the delete failed.
        refresh(path);
    }
}
