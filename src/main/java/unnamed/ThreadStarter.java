/*
 * Wraps a small deferred job as a Runnable whose kind byte picks what to do with first and second,
 * so one class serves posts to executors, handlers and UI threads. Some kinds chain into others:
 * kind 19 geocodes an address and posts kind 20 with the result to the main looper, and kind 24
 * encodes an image and posts kind 25 to the UI thread. Other kinds drain a serial executor,
 * unsubscribe from a realtime channel, set thread priority and policy, probe a URL, print a
 * WebView, or run a callback. Kind values with no case fall to default, which expects an
 * OzetActivity and an Exception.
 */
package unnamed;

import android.app.Activity;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ixnolia.yonetici.FirmalarActivity;
import com.ixnolia.yonetici.GirisActivity;
import com.ixnolia.yonetici.GuvenlikActivity;
import com.ixnolia.yonetici.KimlikTamamlaActivity;
import com.ixnolia.yonetici.MasaPlaniActivity;
import com.ixnolia.yonetici.OzetActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.AbstractCollection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ThreadStarter implements Runnable {
    public final byte kind;
    public final Object first;
    public final Object second;

    public ThreadStarter(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    // Each kind value selects a separate deferred task working on first and second.
    @Override
    public final void run() {
        PrintManager systemService;
        Object obj = null;
        switch (this.kind) {
            case 0:
                SerialExecutor serialExecutor = (SerialExecutor) this.first;
                Runnable runnable = (Runnable) this.second;
                // The finally block calls drainQueue even when the runnable throws, so an
                // exception in one task does not skip that call.
                try {
                    runnable.run();
                    return;
                } finally {
                    serialExecutor.drainQueue();
                }
            case 1:
                ((ActionCallback3) this.first).apply2((PathResult) this.second);
                return;
            case 2:
                String topic = (String) this.first;
                CallbackDispatcher dispatcher = (CallbackDispatcher) this.second;
                HashMap channels = RealtimeChannelClient.channels;
                // Topics with no entry in the static channel map are ignored. When the last
                // listener of a topic is removed, the topic is dropped from the map, and a leave
                // message with an empty payload is sent only while the client is connected.
                RealtimeChannel subscription = (RealtimeChannel) channels.get(topic);
                if (subscription != null) {
                    AbstractCollection listeners = subscription.listeners;
                    listeners.remove(dispatcher);
                    if (listeners.isEmpty()) {
                        channels.remove(topic);
                        if (RealtimeChannelClient.connected) {
                            ScheduledExecutorService scheduler = RealtimeChannelClient.scheduler;
                            RealtimeChannelClient.sendMessage(subscription.topic, "phx_leave", new JSONObject(), null);
                        }
                    }
                }
                return;
            case 15:
                NamedThreadFactory3 namedThreadFactory3 = (NamedThreadFactory3) this.first;
                Runnable runnable2 = (Runnable) this.second;
                // The priority and policy apply to the thread running this task and are set before
                // the wrapped runnable starts, so they affect it; a null policy keeps the thread's
                // current one.
                android.os.Process.setThreadPriority(namedThreadFactory3.priority);
                StrictMode.ThreadPolicy threadPolicy = namedThreadFactory3.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable2.run();
                return;
            case 18:
                ActivityActionHandler2 actionHandler = (ActivityActionHandler2) this.first;
                List routeList = (List) this.second;
                int firmIndex = FirmalarActivity.NONE;
                actionHandler.apply2(routeList);
                return;
            case 19:
                String str = (String) this.first;
                ResultHandler resultHandler = (ResultHandler) this.second;
                GeoPoint point = null;
                try {
                    // The query gets ", Türkiye" appended before UTF-8 URL encoding, and limit=1
                    // asks for just one result, of which only the first element is read below.
                    String encode = URLEncoder.encode(str + ", Türkiye", "UTF-8");
                    URLConnection openConnection = new URL(SupabaseClient.resolve("https://nominatim.openstreetmap.org/search?q=" + encode + "&format=json&limit=1")).openConnection();
                    HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
                    httpURLConnection.setConnectTimeout(6000);
                    httpURLConnection.setReadTimeout(6000);
                    httpURLConnection.setRequestMethod("GET");
                    httpURLConnection.setRequestProperty("User-Agent", "SampleApp/1.0");
                    // A non-200 status, an empty result array, a non-numeric lat or lon, or any
                    // exception along the way leaves point null, and the handler is still called
                    // with that null.
                    if (httpURLConnection.getResponseCode() != 200) {
                        httpURLConnection.disconnect();
                    } else {
                        InputStream inputStream = httpURLConnection.getInputStream();
                        Charset charset = AppCharsets.DEFAULT;
                        InputStreamReader reader = new InputStreamReader(inputStream, charset);
                        String readText = IoUtils.readText(new BufferedReader(reader, 8192));
                        httpURLConnection.disconnect();
                        JSONArray jsonArray = new JSONArray(readText);
                        if (jsonArray.length() != 0) {
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            Double d = NumberParser.toDoubleOrNull(jsonObject.getString("lat"));
                            if (d != null) {
                                double doubleValue = d.doubleValue();
                                Double d2 = NumberParser.toDoubleOrNull(jsonObject.getString("lon"));
                                if (d2 != null) {
                                    point = new GeoPoint(doubleValue, d2.doubleValue());
                                }
                            }
                        }
                    }
                } catch (Exception unused) {
                }
                // Posting to the main looper means the ResultHandler always runs on the main
                // thread, whichever thread ran this lookup.
                new Handler(Looper.getMainLooper()).post(new ThreadStarter(resultHandler, point, (byte) 20));
                return;
            case 20:
                ((ResultHandler) this.first).apply2((GeoPoint) this.second);
                return;
            case 21:
                GuvenlikActivity guvenlikActivity = (GuvenlikActivity) this.first;
                String str2 = (String) this.second;
                int i = GuvenlikActivity.DEFAULT_INDEX;
                try {
                    // The parameter is appended with "&", so str2 must already carry a query part.
                    URLConnection openConnection2 = new URL(str2 + "&durum=test").openConnection();
                    HttpURLConnection httpURLConnection2 = (HttpURLConnection) openConnection2;
                    httpURLConnection2.setRequestMethod("POST");
                    httpURLConnection2.setConnectTimeout(10000);
                    httpURLConnection2.setReadTimeout(15000);
                    int responseCode = httpURLConnection2.getResponseCode();
                    // A 2xx status gives true and any other status false; a throwable is wrapped
                    // in ResultFailure and then mapped to false, so DistrictTask always receives a
                    // plain boolean.
                    if (200 <= responseCode && responseCode < 300) {
                        obj = Boolean.TRUE;
                    } else {
                        obj = Boolean.FALSE;
                    }
                } catch (Throwable th) {
                    obj = new ResultFailure(th);
                }
                if (obj instanceof ResultFailure) {
                    obj = Boolean.FALSE;
                }
                guvenlikActivity.runOnUiThread(new DistrictTask(guvenlikActivity, ((Boolean) obj).booleanValue(), (byte) 0));
                return;
            case 24:
                KimlikTamamlaActivity photoActivity = (KimlikTamamlaActivity) this.first;
                Uri uri = (Uri) this.second;
                int i3 = KimlikTamamlaActivity.DEFAULT_CODE;
                Context applicationContext = photoActivity.getApplicationContext();
                // The encoded string may be null, and kind 25 treats null as a failed image.
                String encoded = ImageEncoder.encode(applicationContext, uri);
                photoActivity.runOnUiThread(new ThreadStarter(encoded, photoActivity, (byte) 25));
                return;
            case 25:
                String str3 = (String) this.first;
                KimlikTamamlaActivity kimlikTamamlaActivity = (KimlikTamamlaActivity) this.second;
                if (str3 == null) {
                    int i2 = KimlikTamamlaActivity.DEFAULT_CODE;
                    Toast.makeText(kimlikTamamlaActivity, "Görsel işlenemedi, farklı bir görsel deneyin", 1).show();
                    TextView textView = kimlikTamamlaActivity.statusText;
                    textView.setText("");
                } else {
                    kimlikTamamlaActivity.pendingValue = str3;
                    TextView textView2 = kimlikTamamlaActivity.statusText;
                    // The size is the encoded string's character count divided by 1024 with
                    // integer division; for example, 5000 characters show as 4 KB.
                    textView2.setText("Görsel hazır (" + (str3.length() / 1024) + " KB).");
                    TextView textView3 = kimlikTamamlaActivity.statusText;
                    textView3.setTextColor(-13730510);
                }
                return;
            case 26:
                MasaPlaniActivity masaPlaniActivity = (MasaPlaniActivity) this.first;
                WebView webView = (WebView) this.second;
                // If the print service is missing or is not a PrintManager, printing is skipped
                // without any message; otherwise an A4 job is started from the WebView's content.
                Object systemService2 = masaPlaniActivity.getSystemService("print");
                if (systemService2 instanceof PrintManager) {
                    systemService = (PrintManager) systemService2;
                } else {
                    systemService = null;
                }
                if (systemService != null) {
                    systemService.print("Masa QR kodları", webView.createPrintDocumentAdapter("masa-qr"), new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).build());
                    return;
                }
                return;
            case 27:
                Activity activity = (Activity) this.first;
                Callback callback = (Callback) this.second;
                // The callback runs only while the activity is not finishing.
                if (!activity.isFinishing()) {
                    callback.call();
                    return;
                }
                return;
            case 28:
                CredentialCallback credentialCallback = (CredentialCallback) this.first;
                CancelHandle cancelHandle = (CancelHandle) this.second;
                Activity activity2 = (GirisActivity) credentialCallback.activity;
                // compareAndSet lets only the first run get past this point. It clears every
                // pending callback and message on the handler, then cancels only if the activity
                // is neither finishing nor destroyed.
                if (((AtomicBoolean) credentialCallback.flag).compareAndSet(false, true)) {
                    ((Handler) credentialCallback.handler).removeCallbacksAndMessages(null);
                    if (!activity2.isFinishing() && !activity2.isDestroyed()) {
                        cancelHandle.cancel();
                        return;
                    }
                    return;
                }
                return;
            default:
                OzetActivity ozetActivity = (OzetActivity) this.first;
                Exception exception = (Exception) this.second;
                Map map = OzetActivity.sourceLabels;
                if (ozetActivity.isFinishing()) {
                    return;
                }
                ozetActivity.isPaying = false;
                // A null message becomes "Hata". Otherwise, for example, "Permission denied: MASA:
                // full" first loses "Permission denied: ", and then the lazy pattern removes the
                // shortest prefix ending in a listed keyword and colon, leaving "full".
                String message = exception.getMessage();
                if (message == null) {
                    message = "Hata";
                }
                // Strips the server's error prefixes before showing the message.
                ozetActivity.statusMessage = new Pair2(RegexUtils.replaceAll("^.*?(ENGEL|CALISAN|MASA|SIPARIS|BOLUM|ISTEK):\\s*", RegexUtils.replaceAll("^Permission denied:\\s*", message, ""), ""), Boolean.TRUE);
                ozetActivity.renderCart();
                return;
        }
    }
}
