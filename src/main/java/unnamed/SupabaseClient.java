package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import okhttp3.OkHttpClient;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Sunucu istemcisi: RPC çağrıları, önbellekli ağaç okumaları ve yeniden başlatmadan sağ çıkan
 * yazım kuyruğu. Sunucu adresi tek yerde okunur: "yonetici.sunucu" sistem özelliği.
 */
public final class SupabaseClient {
    public static final SupabaseClient INSTANCE = new SupabaseClient();
    public static final Object LOCK = new Object();
    public static final String baseUrl = System.getProperty("yonetici.sunucu", "https://project.example");
    /** Kodun tam adıyla andığı sunucular; ayar verildiğinde onun adresine yönlenir. */
    static final List<String> HOSTS = Arrays.asList("project.example", "storage.example", "storage-project.example", "images.example",
            "guide-host.example", "panel.example", "paket-api.example", "nominatim.openstreetmap.org");

    public static boolean initialized;
    public static final ReadCache cache = new ReadCache();
    public static final WriteQueue writeQueue = new WriteQueue();
    public static final WriteQueue requestQueue = writeQueue;
    public static Future pendingFlush;
    /** Yazımlar sırayla, tek iş parçacığında gönderilir. */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static final ExecutorService networkExecutor = Executors.newCachedThreadPool();
    public static final HttpClient httpClient = new HttpClient(new OkHttpClient());
    public static volatile boolean waitDisabled;
    static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * YoneticiApp açılışta bağlam bulamadıysa (ilk hazırlık atlandıysa) önbellek klasörü ve
     * yazım kuyruğu ilk kullanımda, bağlam artık varken aynı biçimde hazırlanır.
     */
    static void ensureInit() {
        synchronized (LOCK) {
            android.content.Context ctx = AppContextHolder.appContext;
            if (initialized || ctx == null) return;
            initialized = true;
            cache.directory = new java.io.File(ctx.getCacheDir(), "veri-onbellek");
            for (PendingWrite yazim : writeQueue.load(new java.io.File(ctx.getFilesDir(), "veri-yazim-kuyrugu.json"),
                    System.currentTimeMillis() - 86400000L)) {
                pendingFlush = executor.submit(new BackgroundTask(yazim, null, (byte) 13));
            }
        }
    }

    /** Göreli adres sunucuya göre çözülür; tam adlı sunucular ayar verildiğinde ona taşınır. */
    public static String resolve(String url) {
        int i = url.indexOf("://");
        if (i < 0) {
            return baseUrl + "/" + url;
        }
        if (System.getProperty("yonetici.sunucu") == null) {
            return url;
        }
        int end = i + 3;
        while (end < url.length() && "/?#".indexOf(url.charAt(end)) < 0) end++;
        if (!HOSTS.contains(url.substring(i + 3, end))) {
            return url;
        }
        String base = baseUrl;
        if (url.startsWith("ws")) {
            base = base.replaceFirst("^http", "ws");
        }
        return base + url.substring(end);
    }

    public static void runOnMain(Runnable r) {
        mainHandler.post(r);
    }

    public static void runOnMain(final Callable2 f) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                f.call();
            }
        });
    }

    /** Sunucu ayakta mı: adresine yapılan bir GET herhangi bir yanıt alırsa true (TaskDispatcher 2). */
    public static boolean checkHealth() {
        try {
            httpClient.client.newCall(new okhttp3.Request.Builder().url(baseUrl).build()).execute().close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** POST rest/v1/rpc/{ad}: işlevin JSON sonucunu (JSONObject/JSONArray/değer) verir. */
    public static Object callRpc(String name, JSONObject args) throws IOException {
        return send(httpClient, "POST", "rest/v1/rpc/" + name, args);
    }

    public final Object rpc(String name, JSONObject args) throws IOException {
        return callRpc(name, args);
    }

    static Object send(HttpClient client, String method, String path, JSONObject body) throws IOException {
        ComponentContainer builder = new ComponentContainer();
        builder.url(path);
        builder.header("apikey", "");
        String token;
        try {
            token = SessionManager2.INSTANCE.getValidToken();
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
        if (token != null) {
            builder.header("Authorization", "Bearer " + token);
        }
        builder.method(method, body == null ? null : RequestBodies.create(body.toString(), SessionManager2.jsonMediaType));
        HttpResponse2 response;
        try {
            response = new HttpCall(client, builder.build(), false).execute();
        } catch (IOException e) {
            StateNotifier.setForeground(false);
            throw e;
        }
        StateNotifier.setForeground(true);
        try {
            String text = response.body == null ? "" : response.body.string();
            if (!response.isSuccessful()) {
                String message;
                try {
                    message = new JSONObject(text).optString("message");
                } catch (Exception e) {
                    message = "";
                }
                if (message.length() == 0) message = text;
                if (response.code == 401 || response.code == 403) {
                    throw new AuthException2(message);
                }
                throw new CodedIOException(response.code, "HTTP " + response.code + ": " + message);
            }
            if (text.trim().length() == 0) {
                return null;
            }
            try {
                return new JSONTokener(text).nextValue();
            } catch (org.json.JSONException e) {
                throw new IOException(e);
            }
        } finally {
            response.close();
        }
    }

    /** Kuyruktaki yazımların gönderilmesini en çok verilen saniye kadar bekler. */
    public static void awaitPending(long seconds) {
        Future f;
        synchronized (LOCK) {
            f = pendingFlush;
        }
        if (f == null) return;
        try {
            f.get(seconds, java.util.concurrent.TimeUnit.SECONDS);
        } catch (Exception ignored) {
            // Süre dolduysa ya da yazım düştüyse beklemeden devam edilir
        }
    }

    static String treePath(String key) throws IOException {
        StringBuilder sb = new StringBuilder("agac");
        for (String s : key.split("/")) {
            if (s.length() > 0) sb.append('/').append(URLEncoder.encode(s, "UTF-8").replace("+", "%20"));
        }
        return sb.toString();
    }

    /** Önbellekteki son okuma; hiç okunmadıysa null. */
    public static CachedResult readCache(String key, JSONObject config) {
        ensureInit();
        return cache.get(key, config);
    }

    /** GET agac/{yol}?{sorgu}: değeri okur, önbelleğe yazar ve verir. */
    public static Object queryWithCache(String key, JSONObject config) throws IOException {
        ensureInit();
        StringBuilder url = new StringBuilder(treePath(key));
        if (config != null) {
            // Sorgu (alan, esit, bas, ...) sunucuya parametre olarak gider
            char ayrac = '?';
            for (java.util.Iterator<String> it = config.keys(); it.hasNext(); ) {
                String ad = it.next();
                url.append(ayrac).append(URLEncoder.encode(ad, "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(config.opt(ad)), "UTF-8"));
                ayrac = '&';
            }
        }
        // Kuyrukta bekleyen yazımlar önce gönderilsin: okuma kendi yazımını görsün
        awaitPending(2L);
        long yazimlar = cache.writes;
        Object value = JsonUtils.fromJsonValue(send(httpClient, "GET", url.toString(), null));
        synchronized (cache) {
            // Okuma sürerken yerel bir yazım olduysa gelen değer eskidir, önbelleğe yazılmaz
            if (cache.writes == yazimlar) cache.put(key, config, value);
        }
        return value;
    }

    /**
     * Yol -> değer yazımlarını önbelleğe hemen işler, kuyruğa (dosyaya) ekler ve sırayla
     * gönderir; dönen iş sunucu yazımı kabul edince tamamlanır.
     */
    public final PendingWrite enqueue(Map updates) {
        ensureInit();
        JSONObject payload = new JSONObject();
        for (Object o : updates.entrySet()) {
            Map.Entry e = (Map.Entry) o;
            String path = (String) e.getKey();
            Object json = JsonUtils.toJsonValue(e.getValue());
            try {
                payload.put(path, json);
            } catch (org.json.JSONException ex) {
                throw new IllegalArgumentException(ex);
            }
            cache.write(path, JsonUtils.fromJsonValue(json));
        }
        PendingWrite write = new PendingWrite(payload, System.currentTimeMillis());
        writeQueue.add(write);
        synchronized (LOCK) {
            pendingFlush = executor.submit(new BackgroundTask(write, new ResultHolder(write), (byte) 13));
        }
        // Yazılan yolu okuyan açık dinleyiciler yerel değeri hemen görsün (yeniden okuyan, bu yazımı bekler)
        for (Object o : ConditionalPoller.instances) {
            ConditionalPoller poller = (ConditionalPoller) o;
            for (Object path : updates.keySet()) {
                if (ReadCache.overlaps(poller.key, (String) path)) {
                    // Yazımdan önce başlamış okumalar eski değeri getirir: sayaç ilerler, sonuçları yok sayılır
                    poller.requestCounter.incrementAndGet();
                    networkExecutor.execute(new PollerTask(poller, (byte) 5));
                    break;
                }
            }
        }
        return write;
    }
}
