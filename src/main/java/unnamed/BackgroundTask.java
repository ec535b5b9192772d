/*
 * Bundles many small jobs into one Runnable: the taskId byte picks a branch of run(), and the two
 * untyped arguments are cast to whatever that branch expects, so a mismatched id and argument
 * pairing fails with ClassCastException. Some branches do blocking work (a text download, RPC
 * calls with retry, an HTTP GET, a token lookup) and hand the outcome on by building another task
 * and posting it through runOnUiThread, a handler or runOnMain. Branches chain: case 3 posts case
 * 2, case 16 posts id 17, which the default branch handles. Any throwable leaves run() unwrapped.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import com.ixnolia.yonetici.MutfakActivity;
import com.ixnolia.yonetici.PatronActivity;
import com.ixnolia.yonetici.ProfilActivity;
import com.ixnolia.yonetici.RehberActivity;
import com.ixnolia.yonetici.SiparisKasasiActivity;
import com.ixnolia.yonetici.WebPencereActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import java.nio.charset.StandardCharsets;

public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch of run(); ids 0 to 16 have their own cases and every other value,
     * including 17, runs the default branch.
     */
    public final byte taskId;
    /**
     * The meaning and order of the two arguments differ by branch, e.g. case 2 expects the image
     * string first and the activity second, while case 3 expects the activity first.
     */
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Fixes taskId to 1; the map goes to secondArg and the activity to firstArg, matching the
     * casts in case 1.
     */
    public BackgroundTask(Map secondArg, PatronActivity firstArg) {
        this.taskId = 1;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
    }

    /**
     * Callers must pair taskId with argument types that match that case's casts.
     */
    public BackgroundTask(Object firstArg, Object secondArg, byte taskId) {
        this.taskId = taskId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            switch (this.taskId) {
                // Opens the kitchen screen only when the last list element equals "mutfak", a
                // patron id is known and KitchenLauncher.launched is still false.
                case 0: {
                    PatronActivity patronActivity = (PatronActivity) this.firstArg;
                    List list = (List) this.secondArg;
                    String patronId = patronActivity.patronId;
                    // Falls back to the id stored in the "patron" preferences file when the
                    // activity holds none; if both are null nothing is launched.
                    if (patronId == null) {
                        patronId = patronActivity.getSharedPreferences("patron", 0).getString("", null);
                    }
                    if (DiffUtils.safeEquals(ListUtils.lastOrNull(list), "mutfak")) {
                        if ((!KitchenLauncher.launched) && patronId != null) {
                            // The flag is set before startActivity, so later tasks stay blocked
                            // even if the launch itself throws.
                            KitchenLauncher.launched = true;
                            patronActivity.startActivity(new Intent(patronActivity, MutfakActivity.class).putExtra("", patronId));
                        }
                        return;
                    }
                    return;
                }
                case 1: {
                    Map<String, Object> map = (Map) this.secondArg;
                    PatronActivity patronActivity = (PatronActivity) this.firstArg;
                    Object obj = map.get("saltOkunur");
                    // Treats only Boolean.TRUE as read-only; a missing key, the string "true" or
                    // any other non-Boolean value shows no notice.
                    if (DiffUtils.safeEquals(obj instanceof Boolean ? (Boolean) obj : null, Boolean.TRUE)) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("");
                        Object nameValue = map.get("");
                        // A missing or non-String name, or a null result from Errors.joinParts,
                        // leaves the suffix empty so the notice still shows.
                        String name = nameValue instanceof String ? (String) nameValue : null;
                        String suffix = "";
                        if (name != null) {
                            String joined = Errors.joinParts(" (", name, ')');
                            if (joined != null) {
                                suffix = joined;
                            }
                        }
                        sb.append(suffix);
                        sb.append(": yalnız bakabilirsiniz.");
                        Toast.makeText(patronActivity, sb.toString(), Toast.LENGTH_LONG).show();
                        return;
                    }
                    return;
                }
                // Posted by case 3 through runOnUiThread; a null encoded image means encoding
                // failed, so only a toast is shown and nothing is uploaded.
                case 2: {
                    ProfilActivity profilActivity = (ProfilActivity) this.secondArg;
                    String encodedImage = (String) this.firstArg;
                    if (encodedImage == null) {
                        Toast.makeText(profilActivity, "Görsel işlenemedi", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        // The success listener runs on MainExecutor.INSTANCE while the failure
                        // listener is added without an executor; both use ProfileCallback2, told
                        // apart by byte 0 for success and 1 for failure.
                        ApiClient3.callFunction("kurye_gorsel_kaydet", new JSONObject().put("", "foto").put("gorsel", encodedImage)).addSuccessListener(MainExecutor.INSTANCE, new ProfileCallback2(profilActivity, (byte) 0)).addFailureListener(new ProfileCallback2(profilActivity, (byte) 1));
                        return;
                    }
                }
                // Encodes the picked image URI, then hands the result to case 2 on the UI thread
                // with the arguments swapped so the activity becomes secondArg.
                case 3: {
                    ProfilActivity profilActivity = (ProfilActivity) this.firstArg;
                    Uri uri = (Uri) this.secondArg;
                    Context applicationContext = profilActivity.getApplicationContext();
                    // Throws NullPointerException here, before encoding starts, if there is no
                    // application context.
                    applicationContext.getClass();
                    String encodedImage = ImageEncoder.encode(applicationContext, uri);
                    profilActivity.runOnUiThread(new BackgroundTask(encodedImage, profilActivity, (byte) 2));
                    return;
                }
                // Downloads the guide text with a 10 s connect timeout, a 15 s read timeout and
                // caching off; any failure becomes a Failure and is delivered as null guide text.
                case 4: {
                    Activity rehberActivity = (RehberActivity) this.firstArg;
                    SharedPreferences preferences = (SharedPreferences) this.secondArg;
                    Object fetched;
                    try {
                        URLConnection connection = new URL(SupabaseClient.resolve("https://guide-host.example/rehber/uygulama-rehberi.txt"))
                                .openConnection();
                        HttpURLConnection httpConnection = (HttpURLConnection) connection;
                        httpConnection.setConnectTimeout(10000);
                        httpConnection.setReadTimeout(15000);
                        httpConnection.setUseCaches(false);
                        // A non-200 status is thrown so it takes the same path as network errors,
                        // with the status code as the exception message.
                        if (httpConnection.getResponseCode() != 200) {
                            throw new IllegalStateException(String.valueOf(httpConnection.getResponseCode()));
                        }
                        InputStream inputStream = httpConnection.getInputStream();
                        Charset charset = StandardCharsets.UTF_8;
                        InputStreamReader reader = new InputStreamReader(inputStream, charset);
                        fetched = IoUtils.readText(new BufferedReader(reader, 8192));
                    } catch (Throwable thrown) {
                        fetched = new Failure(thrown);
                    }
                    String guideText = fetched instanceof Failure ? null : (String) fetched;
                    // DispatchTask2 with byte 10 receives the activity, the text or null and the
                    // preferences on the UI thread.
                    rehberActivity.runOnUiThread(new DispatchTask2(rehberActivity, guideText, preferences, (byte) 10));
                    return;
                }
                case 5:
                    ((TypefaceCallback) this.firstArg).onRetrieved((Typeface) this.secondArg);
                    return;
                case 6: {
                    LoyaltyPanel panel = (LoyaltyPanel) this.firstArg;
                    String phone = (String) this.secondArg;
                    // Success goes to ActionTask2, which also receives the phone number; no
                    // failure listener is attached here.
                    ApiClient3.callFunction("musteri_sadakati", new JSONObject().put("", panel.label).put("", phone)).addOnSuccessListener(new ActionTask2(panel, phone, (byte) 0));
                    return;
                }
                case 7: {
                    LoyaltyPanel panel = (LoyaltyPanel) this.firstArg;
                    JSONArray items = (JSONArray) this.secondArg;
                    // Sends the phone only when hasValidPhone() is true and JSON null otherwise,
                    // so an unchecked number never reaches the preview.
                    JSONObject request = new JSONObject().put("", panel.label).put("kalemler", items).put("telefon", panel.hasValidPhone() ? panel.phone : JSONObject.NULL);
                    String coupon = panel.coupon;
                    // A coupon that StringUtils2.isBlank accepts is sent as JSON null instead of
                    // its raw text.
                    if (StringUtils2.isBlank(coupon)) {
                        coupon = null;
                    }
                    // Separate UiResultForwarder instances handle success, run on
                    // MainExecutor.INSTANCE, and failure; the request also carries the points,
                    // gift flag and phoneRequired as "kasa".
                    ApiClient3.callFunction("indirim_onizle", request.put("kupon", coupon == null ? JSONObject.NULL : coupon).put("puan", panel.pointsToUse).put("hediye", panel.giftUsed).put("kasa", panel.phoneRequired)).addSuccessListener(MainExecutor.INSTANCE, new UiResultForwarder(panel)).addFailureListener(new UiResultForwarder(panel));
                    return;
                }
                case 8: {
                    LoyaltyPanel panel = (LoyaltyPanel) this.firstArg;
                    Exception error = (Exception) this.secondArg;
                    // Skipped once the activity is finishing; otherwise the discount resets to 0
                    // and the cleaned error text becomes the coupon message.
                    if (!panel.activity.isFinishing()) {
                        panel.discountAmount = 0.0d;
                        String message = error.getMessage();
                        // Prefixes are stripped in three passes, innermost first, and ".*?" also
                        // drops any text before a tag; e.g. "Permission denied: SADAKAT: expired"
                        // loses "Permission denied: " and then "SADAKAT: ", leaving "expired", and
                        // a null message shows "Hata".
                        panel.couponMessage = RegexUtils.replaceAll("^.*?(SADAKAT|SIPARIS|KASA):\\s*",
                                RegexUtils.replaceAll("^.*?(ENGEL|CALISAN|MASA|SIPARIS|BOLUM|ISTEK):\\s*",
                                        RegexUtils.replaceAll("^Permission denied:\\s*", message == null ? "Hata" : message, ""), ""), "");
                        // The callback receives 0.0, the same value just stored in discountAmount.
                        panel.callback.apply2(0.0d);
                        panel.updateView();
                        return;
                    }
                    return;
                }
                case 9: {
                    LoyaltyPanel panel = (LoyaltyPanel) this.firstArg;
                    Object result = this.secondArg;
                    if (!panel.activity.isFinishing()) {
                        // Reads "indirim" from a map result: a Number is used directly, any other
                        // non-null value is parsed from its string form, and anything missing or
                        // unparseable gives 0.0; e.g. 12.5 stays 12.5, "7.25" becomes 7.25, and
                        // "abc" or a non-map result gives 0.
                        Map<String, Object> resultMap = result instanceof Map ? (Map) result : null;
                        Object val = resultMap == null ? null : resultMap.get("indirim");
                        Number num = val instanceof Number ? (Number) val : null;
                        double asDouble = num == null ? 0.0d : num.doubleValue();
                        if (num == null) {
                            if (val == null) {
                                asDouble = 0.0d;
                            } else {
                                Double parsed = StringUtils.toDoubleOrNull(val.toString());
                                asDouble = parsed == null ? 0.0d : parsed.doubleValue();
                            }
                        }
                        panel.discountAmount = asDouble;
                        // A successful preview clears any earlier error message.
                        panel.couponMessage = "";
                        panel.callback.apply2(asDouble);
                        panel.updateView();
                        return;
                    }
                    return;
                }
                case 10: {
                    SiparisKasasiActivity siparisKasasiActivity = (SiparisKasasiActivity) this.firstArg;
                    String key = (String) this.secondArg;
                    // Clears the pending key only if it still equals the key this task carried, so
                    // a newer key set in the meantime is left alone.
                    if (DiffUtils.safeEquals(siparisKasasiActivity.pendingKey, key)) {
                        siparisKasasiActivity.pendingKey = "";
                        siparisKasasiActivity.refreshView();
                        return;
                    }
                    return;
                }
                case 11: {
                    JSONObject record = (JSONObject) this.firstArg;
                    Context context = (Context) this.secondArg;
                    Object rpc;
                    try {
                        // Failures are kept as a Failure value instead of being thrown, so the
                        // outcome is always passed on.
                        rpc = SupabaseClient.callRpc("sorun_bildir", new JSONObject().put("kayit", record));
                    } catch (Throwable thrown) {
                        rpc = new Failure(thrown);
                    }
                    String limitMessage = null;
                    Throwable failure = Success.exceptionOrNull(rpc);
                    if (failure != null) {
                        String message = failure.getMessage();
                        // Only a failure whose message contains "Çok fazla" yields a limitMessage,
                        // taken from the text after ": "; successes and other failures leave it
                        // null.
                        if (message != null && StringUtils2.contains(message, "Çok fazla", false)) {
                            limitMessage = StringUtils2.substringAfter(message, ": ");
                        }
                    }
                    // AccountRequest with byte 5 receives the raw result, success or Failure,
                    // together with limitMessage through SupabaseClient.runOnMain.
                    SupabaseClient.runOnMain(new AccountRequest(context, rpc, limitMessage, (byte) 5));
                    return;
                }
                case 12: {
                    // Performs an authenticated GET for path and reports through holder: the
                    // parsed JSON value on success, a ConversionException on failure.
                    String path = (String) this.firstArg;
                    ResultHolder holder = (ResultHolder) this.secondArg;
                    try {
                        RequestBuilder builder = new RequestBuilder();
                        builder.url("".concat(path));
                        builder.header("apikey", "");
                        String validToken = SessionManager2.INSTANCE.getValidToken();
                        // The Authorization header is added only when a valid token exists;
                        // otherwise the request carries the apikey header alone.
                        if (validToken != null) {
                            builder.header("Authorization", "Bearer " + validToken);
                        }
                        builder.method("GET", null);
                        HttpRequest request = builder.build();
                        HttpClient client = SupabaseClient.httpClient;
                        client.getClass();
                        HttpResponse2 response = new HttpCall(client, request, false).execute();
                        try {
                            ResponseBody responseBody = response.body;
                            String body = responseBody == null ? null : responseBody.string();
                            // A missing body counts as empty, so the checks below need no null
                            // handling.
                            if (body == null) {
                                body = "";
                            }
                            if (!response.isSuccessful()) {
                                String serverMessage;
                                // Uses the body's "message" field when the body parses as a JSON
                                // object, else the raw body; e.g. 403 with {"message":"denied"}
                                // gives "HTTP 403: denied", while a JSON object without that field
                                // gives "HTTP 403: " because optString returns "".
                                try {
                                    serverMessage = new JSONObject(body).optString("message");
                                } catch (Throwable thrown) {
                                    serverMessage = null;
                                }
                                throw new ConversionException("HTTP " + response.code + ": " + (serverMessage != null ? serverMessage : body), null, 6);
                            }
                            Object value;
                            // A blank body yields null instead of a parse error.
                            if (StringUtils2.isBlank(body)) {
                                value = null;
                            } else {
                                RegexPattern emptyKey = JsonUtils.emptyKey;
                                value = JsonUtils.fromJsonValue(new JSONTokener(body).nextValue());
                            }
                            // onSuccess runs inside the inner try, so if it throws, the response
                            // is closed and the exception reaches the outer catch and is reported
                            // through onError.
                            holder.onSuccess(value);
                        } catch (Throwable thrown) {
                            CloseUtils.closeFinally(response, thrown);
                            throw thrown;
                        }
                        // Closed here on the success path; the failure path closes it through
                        // CloseUtils.closeFinally before rethrowing.
                        response.close();
                        return;
                    } catch (Exception e) {
                        // ConversionExceptions built for HTTP errors pass through unchanged; other
                        // exceptions are wrapped with their message, or "Sunucu hatası" when it is
                        // null, and RetryChecker decides the third argument. Errors that are not
                        // Exceptions skip this catch and leave run().
                        ConversionException conversionException = e instanceof ConversionException ? (ConversionException) e : null;
                        if (conversionException == null) {
                            String message = e.getMessage();
                            conversionException = new ConversionException(message == null ? "Sunucu hatası" : message, e, RetryChecker.isRetryable(e));
                        }
                        holder.onError(conversionException);
                        return;
                    }
                }
                // Sends one queued write, retrying on failure, and removes it from
                // SupabaseClient.requestQueue once it succeeds or is abandoned.
                case 13: {
                    PendingWrite pendingWrite = (PendingWrite) this.firstArg;
                    ResultHolder holder = (ResultHolder) this.secondArg;
                    SupabaseClient.INSTANCE.getClass();
                    // The delay starts at 1 s and doubles after each retry up to a 15 s cap: 1, 2,
                    // 4, 8, 15, 15 s.
                    long delay = 1000;
                    int attempts = 0;
                    // Hata durumunda artan bekleme süresiyle yeniden dener
                    while (true) {
                        try {
                            SupabaseClient.callRpc("", new JSONObject().put("adimlar", new JSONArray().put(pendingWrite.payload)));
                            // A success clears waitDisabled, which earlier retries set to true.
                            SupabaseClient.waitDisabled = false;
                            SupabaseClient.requestQueue.remove(pendingWrite);
                            if (holder != null) {
                                holder.onSuccess(null);
                            }
                            return;
                        } catch (Exception failure) {
                            if (failure instanceof CodedIOException) {
                                // Only CodedIOException failures count, so the sixth such failure
                                // stops retrying even when it is retryable; a failure that is not
                                // retryable stops at once.
                                attempts++;
                            }
                            if (RetryChecker.isRetryable(failure) && attempts < 6) {
                                SupabaseClient.waitDisabled = true;
                                // The delay is still 1000 only before the first retry, so
                                // SyncNotifier is told once, when retrying begins.
                                if (delay == 1000) {
                                    SyncNotifier.notifyChanged();
                                }
                                StringBuilder sb = new StringBuilder("Yazım gönderilemedi, ");
                                long seconds = delay / 1000;
                                sb.append(seconds);
                                sb.append(" sn içinde yeniden: ");
                                sb.append(failure.getMessage());
                                Log.i("VeriSupabase", sb.toString());
                                // The monitor must be held to call wait; waiting on
                                // StateNotifier.LOCK lets a notify on that lock end the pause
                                // before the delay runs out.
                                synchronized (StateNotifier.LOCK) {
                                    StateNotifier.LOCK.wait(delay);
                                }
                                delay = Math.min(delay * 2, 15000L);
                            } else {
                                // On giving up, the write leaves the queue and every path key of
                                // its payload is dropped from the cache.
                                SupabaseClient.waitDisabled = false;
                                SupabaseClient.requestQueue.remove(pendingWrite);
                                Iterator keys = pendingWrite.payload.keys();
                                Log.w("VeriSupabase", "" + SequenceUtil.toList(SequenceUtil.asSequence(keys)), failure);
                                // Reddedilen yazım önbelleğe zaten işlenmişti: yolları oradan düşer, sonraki okuma sunucudakini getirir
                                for (Iterator paths = pendingWrite.payload.keys(); paths.hasNext(); ) {
                                    SupabaseClient.cache.forget((String) paths.next());
                                }
                                if (holder != null) {
                                    String message = failure.getMessage();
                                    // The holder receives a ConversionException with code 4 that
                                    // carries a fixed permission-denied message when the failure
                                    // is an AuthException2, and the failure's own message, or "",
                                    // otherwise.
                                    holder.onError(failure instanceof AuthException2 ? new ConversionException("Firebase Database error: Permission denied", failure, 4) : new ConversionException(message == null ? "" : message, failure, 4));
                                }
                                SyncNotifier.notifyChanged();
                                return;
                            }
                        }
                    }
                }
                case 14: {
                    // Runs the upload callable; on failure everything up to "URUN:" and the
                    // following spaces is removed, e.g. "x URUN: too large" becomes "too large",
                    // and a null message gives the default text.
                    Callable2 callback = (Callable2) this.firstArg;
                    Transformer transformer = (Transformer) this.secondArg;
                    String errorMessage = null;
                    try {
                        callback.call();
                    } catch (Exception failure) {
                        String message = failure.getMessage();
                        errorMessage = RegexUtils.replaceAll("^.*?URUN:\\s*", message == null ? "Fotoğraf yüklenemedi." : message, "");
                    }
                    // ImageDownloadTask receives the transformer and the error text, which stays
                    // null on success.
                    ImageLoader.mainHandler.post(new ImageDownloadTask(transformer, errorMessage));
                    return;
                }
                case 15:
                    ((Transformer) this.firstArg).apply2((Bitmap) this.secondArg);
                    return;
                case 16: {
                    String target = (String) this.firstArg;
                    WebPencereActivity webPencereActivity = (WebPencereActivity) this.secondArg;
                    Object tokens;
                    // Reads the access token and, while holding the SessionManager2 lock, the
                    // stored refresh token; a session event is built only when both exist, and any
                    // throwable counts as no tokens.
                    try {
                        SessionManager2 sessions = SessionManager2.INSTANCE;
                        String accessToken = sessions.getValidToken();
                        if (accessToken != null) {
                            String refreshToken;
                            synchronized (sessions) {
                                Session session = sessions.loadSession();
                                refreshToken = session == null ? null : session.refreshToken;
                            }
                            tokens = refreshToken != null ? new Pair2(accessToken, refreshToken) : null;
                        } else {
                            tokens = null;
                        }
                    } catch (Throwable thrown) {
                        tokens = new Failure(thrown);
                    }
                    Pair2 pair = tokens instanceof Failure ? null : (Pair2) tokens;
                    if (pair != null) {
                        // The event carries both tokens under "erisim" and "yenileme", plus
                        // "hedef" when a target was given, and is posted to the activity's handler
                        // as task 17.
                        JSONObject event = JsonUtils2.jsonOf("", "oturum").put("erisim", pair.first).put("yenileme", pair.second);
                        if (target != null) {
                            event.put("hedef", target);
                        }
                        webPencereActivity.handler.post(new BackgroundTask(webPencereActivity, event, (byte) 17));
                        return;
                    }
                    return;
                }
                default: {
                    // Skipped when the activity is finishing; otherwise detail's JSON text is
                    // inlined as an object literal in a "patron-android" CustomEvent dispatched on
                    // window, and a null web view ends in DiffUtils.throwUninitialized.
                    WebPencereActivity webPencereActivity = (WebPencereActivity) this.firstArg;
                    JSONObject detail = (JSONObject) this.secondArg;
                    if (!webPencereActivity.isFinishing()) {
                        WebView webView = webPencereActivity.web;
                        if (webView != null) {
                            webView.evaluateJavascript("window.dispatchEvent(new CustomEvent('patron-android',{detail:" + detail + "}))", null);
                            return;
                        }
                        DiffUtils.throwUninitialized("web");
                        throw null;
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions from the network, RPC and JSONObject.put calls leave run() here
            // without being wrapped.
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions out of run() unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged and the declared
        // return value is never produced.
        throw (T) thrown;
    }
}
