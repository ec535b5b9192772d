/*
 * Manages a user session against a JSON-over-HTTP auth service. signIn resolves non-email input
 * through a helper call, posts the credentials, and on an invalid-credentials 400 makes a
 * migration call and retries once. It then parses the token reply into a Session and persists it.
 * The Session lives in the static volatile currentSession, and sessionLoaded records whether the
 * file was read: loadSession reads the file lazily, and saveSession writes it through a temporary
 * file and a rename. getValidToken refreshes near expiry and clears the session on a 4xx refresh
 * reply. All requests go through execute, which returns a Pair2 of status code and parsed JSON
 * body.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionManager2 {

    /** Erişim jetonu, bitişine bu süreden az kaldığında yenilenir. */
    private static final long YENILEME_ESIGI_MS = 25L * 60L * 1000L;

    /**
     * Shared by every instance and thread. Writes happen inside methods locked on the instance,
     * and volatile lets getValidToken read what saveSession just stored.
     */
    public static volatile Session currentSession;
    /**
     * True once the file has been read or a session saved. loadSession leaves it false when
     * sessionFile returns null, so the read is tried again on the next call.
     */
    public static volatile boolean sessionLoaded;
    public static final SessionManager2 INSTANCE = new SessionManager2();
    /**
     * Second name for the same object as INSTANCE, so both share one lock.
     */
    public static final SessionManager2 instance = INSTANCE;
    public static final MediaConstants jsonMediaType;

    static {
        Pattern pattern = MediaConstants.PATTERN;
        // Parsed once and used as the content type of every request body built in execute.
        jsonMediaType = MediaTypeParser.parse("application/json");
    }

    public static File sessionFile() {
        // Any Throwable from AppContextProvider is captured as a Failure and mapped to a null
        // context. The method then returns null instead of throwing, so every caller must handle a
        // null file.
        Context context = AppContextHolder.appContext;
        if (context == null) {
            Object result;
            try {
                AppContextProvider provider = AppContextProvider.getInstance();
                provider.ensureActive();
                result = provider.applicationContext;
            } catch (Throwable th) {
                result = new Failure(th);
            }
            context = (Context) (result instanceof Failure ? null : result);
        }

        return context != null ? new File(context.getFilesDir(), "veri-oturum.json") : null;
    }

    /** E-posta (veya sunucunun e-postaya çevirdiği girdi) ve şifre ile oturum açar;
     *  geçersiz kimlikte hesap bir kez taşınıp giriş yeniden denenir. */
    public final SourceHolder signIn(String email, String password)
        throws IOException, JSONException {

        // Input containing @ is trimmed and used as the email. Other input goes to the resolver
        // call, whose reply must carry tamam true and an eposta field, or AuthException or
        // JSONException is thrown.
        String email2;
        if (StringUtils2.contains(email, "@", false)) {
            email2 = StringUtils2.trim(email).toString();
        } else {
            JSONObject coz = JsonUtils2.jsonOf("", "eposta_coz")
                .put("girdi", StringUtils2.trim(email).toString())
                .put("sifre", password);
            String eposta = requireSuccess(coz).getString("eposta");
            email2 = eposta;
        }

        JSONObject jsonObject = new JSONObject()
            .put("email", email2)
            .put("password", password);
        Pair2 pair = post("token?grant_type=password", jsonObject);

        // Only a 400 whose body reports invalid credentials triggers the migration call and a
        // single retry. Example: a 400 with error invalid_grant leads to migration, and if the
        // retry returns 200, sign-in continues. If the migration reply lacks tamam, requireSuccess
        // throws before any retry.
        if (((Number) pair.first).intValue() == 400 && isInvalidCredentials((JSONObject) pair.second)) {
            JSONObject jsonObject2 = new JSONObject()
                .put("", "gecir")
                .put("eposta", email2)
                .put("sifre", password);
            requireSuccess(jsonObject2);

            JSONObject jsonObject1 = new JSONObject()
                .put("email", email2)
                .put("password", password);
            pair = post("token?grant_type=password", jsonObject1);
        }

        JSONObject elements = (JSONObject) pair.second;
        int status = ((Number) pair.first).intValue();
        // Any status outside 200–299 fails. Invalid credentials map to code SIFRE and everything
        // else to SUNUCU with the status in the text; for example, 503 gives a message containing
        // HTTP 503.
        if (status < 200 || status >= 300) {
            if (isInvalidCredentials(elements)) {
                throw new AuthException("SIFRE", "E-posta veya şifre hatalı.");
            }

            throw new AuthException(
                "SUNUCU",
                "Giriş yapılamadı (HTTP " + ((Number) pair.first).intValue() + "), yeniden deneyin."
            );
        }

        // parseSession throws JSONException when user, access_token or refresh_token is missing,
        // so nothing is saved for an incomplete reply.
        Session session = parseSession(elements);
        saveSession(session);

        return new SourceHolder(new UserIdentity(session.uid, session.email, (byte) 0));
    }

    /**
     * Succeeds only when the reply body has tamam set to true, whatever the HTTP status. execute
     * substitutes an empty object for unreadable bodies, so a non-JSON reply always fails here.
     * The error code falls back to SUNUCU, and the text falls back to a status-based message when
     * mesaj is empty.
     */
    public static JSONObject requireSuccess(JSONObject jsonObject)
        throws IOException {

        Pair2 pair = execute("", jsonObject);
        int statusCode = ((Number) pair.first).intValue();
        JSONObject body = (JSONObject) pair.second;

        if (body.optBoolean("tamam")) {
            return body;
        }

        String code = body.optString("", "SUNUCU");
        String message = body.optString("mesaj");
        String text = message.length() == 0
            ? Errors.surround(statusCode, "Sunucu hatası (HTTP ", "), yeniden deneyin.")
            : message;
        throw new AuthException(code, text);
    }

    /**
     * optString yields an empty string for absent keys, so a body with neither field, including
     * the empty object from execute, returns false.
     */
    public static boolean isInvalidCredentials(JSONObject jsonObject) {
        return DiffUtils.safeEquals(
            jsonObject.optString("error_code"),
            "invalid_credentials"
        ) || DiffUtils.safeEquals(
            jsonObject.optString("error"),
            "invalid_grant"
        );
    }

    public static Session parseSession(JSONObject jsonObject) throws JSONException {
        JSONObject jsonObject2 = jsonObject.getJSONObject("user");

        JSONObject jsonObject1 = jsonObject2.optJSONObject("app_metadata");
        // An fb_uid in app_metadata is preferred for the uid. A missing object gives null, and a
        // missing or empty key ends as null, so the required user field read next is used instead.
        String isNullOrEmpty = jsonObject1 != null ? jsonObject1.optString("fb_uid") : null;
        if (isNullOrEmpty != null && isNullOrEmpty.length() == 0) {
            isNullOrEmpty = null;
        }

        if (isNullOrEmpty == null) {
            isNullOrEmpty = jsonObject2.getString("");
        }

        // expires_at is in seconds and is converted to milliseconds. Without it, expiry is now
        // plus expires_in seconds, which defaults to 3600. Example: expires_in 600 at time T ms
        // gives T + 600000.
        long expiresAtMillis = jsonObject.has("expires_at")
            ? jsonObject.getLong("expires_at") * 1000L
            : System.currentTimeMillis() + jsonObject.optLong("expires_in", 3600L) * 1000L;

        String access_token = jsonObject.getString("access_token");
        String refresh_token = jsonObject.getString("refresh_token");

        // An empty or absent email is stored as null, matching how loadSession reads it back.
        String value = jsonObject2.optString("email");
        if (value.length() == 0) {
            value = null;
        }

        return new Session(
            expiresAtMillis,
            access_token,
            refresh_token,
            isNullOrEmpty,
            value
        );
    }

    /**
     * The in-memory state is updated before any file work, so a failed write still leaves
     * currentSession set. A null session deletes the file instead.
     */
    public final synchronized void saveSession(Session session) {
        try {
            currentSession = session;
            sessionLoaded = true;

            File file = sessionFile();
            if (file != null) {
                if (session == null) {
                    file.delete();
                } else {
                    File file2 = new File(file.getParentFile(), file.getName() + "");

                    // These are the keys loadSession reads: erisim, yenileme, bitis, uid and
                    // eposta, with a null email written as an empty string.
                    JSONObject jsonObject = new JSONObject()
                        .put("erisim", session.accessToken)
                        .put("yenileme", session.refreshToken)
                        .put("bitis", session.expiresAt)
                        .put("uid", session.uid);
                    String value = session.email;
                    if (value == null) {
                        value = "";
                    }
                    String string = jsonObject.put("eposta", value).toString();

                    FileUtils.writeText(file2, string);

                    // Önce geçici dosyaya yazılır, sonra yerine taşınır.
                    if (!file2.renameTo(file)) {
                        // When the first rename fails, the target is deleted and the rename is
                        // tried once more.
                        file.delete();
                        file2.renameTo(file);
                    }
                }
            }
        } catch (Throwable th) {
            // Any Throwable, including checked IOException or JSONException from the write, leaves
            // here unchanged, although the method declares no checked exceptions.
            throw sneakyThrow(th);
        }
    }

    public final UserIdentity currentUser() {
        // May read the file on first use, and returns null when there is no session.
        Session session = loadSession();
        if (session != null) {
            return new UserIdentity(session.uid, session.email, (byte) 0);
        }
        return null;
    }

    /**
     * Alias of currentUser.
     */
    public final UserIdentity getCurrentUser() {
        return currentUser();
    }

    /**
     * Alias of currentUser.
     */
    public final UserIdentity getCredentials() {
        return currentUser();
    }

    /** Yenilemeden, eldeki erişim jetonu. */
    public final String currentAccessToken() {
        // The token may already be expired; getValidToken is the path that refreshes.
        Session session = loadSession();
        return session != null ? session.accessToken : null;
    }

    public final String getValidToken() throws IOException, JSONException {
        // Locking the instance serializes refreshes with saveSession and loadSession, which lock
        // the same monitor; reentrancy lets the nested calls proceed.
        synchronized (this) {
            Session session = loadSession();
            if (session == null) {
                return null;
            }

            // Refresh starts 1,500,000 ms (25 minutes) before expiry. Example: an expiresAt 20
            // minutes ahead falls inside the window and triggers a refresh, while 30 minutes ahead
            // returns the stored token.
            if (System.currentTimeMillis() < (session.expiresAt - YENILEME_ESIGI_MS)) {
                return session.accessToken;
            }

            JSONObject jsonObject = new JSONObject().put("refresh_token", session.refreshToken);

            Pair2 pair = post("token?grant_type=refresh_token", jsonObject);
            int status = ((Number) pair.first).intValue();
            if (status < 200 || status >= 300) {
                // 4xx yanıtları oturumu bitirir; diğer hatalar geçici sayılır
                // ve oturum yerinde kalır.
                if (((Number) pair.first).intValue() >= 400 && ((Number) pair.first).intValue() < 500) {
                    Log.w(
                        "Oturum",
                        "Oturum yenilenemedi: HTTP " + ((Number) pair.first).intValue()
                    );
                    // Clearing the session also deletes the file, so later calls return null
                    // without contacting the server.
                    saveSession(null);
                    return null;
                }

                // A status such as 502 reaches this point and reaches the caller as an
                // IOException.
                throw new IOException(
                    "Oturum yenilenemedi: HTTP " + ((Number) pair.first).intValue()
                );
            }

            // A malformed 2xx reply makes parseSession throw before anything is saved.
            saveSession(parseSession((JSONObject) pair.second));

            // Read back from the static field that saveSession just wrote.
            Session session2 = currentSession;
            return session2 != null ? session2.accessToken : null;
        }
    }

    public static JSONObject sendRequest(JSONObject jsonObject) throws IOException {
        return requireSuccess(jsonObject);
    }

    /**
     * Unlike requireSuccess, this returns the status and body without judging success.
     */
    public static HttpResult authRequest(String str, JSONObject jsonObject) throws IOException {
        Pair2 pair = post(str, jsonObject);
        return new HttpResult(pair.first, pair.second);
    }

    public static Pair2 post(String str, JSONObject jsonObject)
        throws IOException {
        return execute("".concat(str), jsonObject);
    }

    public static Pair2 execute(String str, JSONObject jsonObject)
        throws IOException {

        // Each call builds a POST with an apikey header and the JSON text as its body, then runs
        // it synchronously on the shared SupabaseClient.httpClient.
        ComponentContainer builder = new ComponentContainer();
        builder.url(str);
        builder.header("apikey", "");

        String string = jsonObject.toString();
        builder.method("POST", RequestBodies.create(string, jsonMediaType));

        HttpRequest request = builder.build();

        HttpResponse2 response;
        try {
            HttpClient client = SupabaseClient.httpClient;

            HttpCall realCall = new HttpCall(client, request, false);
            response = realCall.execute();
        } catch (IOException e) {
            // A transport failure reports false to StateNotifier.setForeground and is rethrown.
            // Any received response, whatever its status, reports true.
            StateNotifier.setForeground(false);
            throw e;
        }

        StateNotifier.setForeground(true);
        Pair2 result;
        try {
            HttpResponse2 response2 = response;
            Integer num = response2.code;
            Object objA;
            try {
                ResponseBody body = response2.body;
                // A missing body becomes an empty string, and unparseable text becomes an empty
                // JSONObject, so callers always get a non-null JSONObject.
                String u = body != null ? body.string() : null;
                if (u == null) {
                    u = "";
                }
                objA = new JSONObject(u);
            } catch (Throwable th) {
                objA = new Failure(th);
            }

            Object obj = !(objA instanceof Failure) ? objA : null;

            JSONObject resultObj = (JSONObject) obj;
            if (resultObj == null) {
                resultObj = new JSONObject();
            }

            result = new Pair2(num, resultObj);
        } catch (Throwable th) {
            // If building the result throws, the response is closed through
            // CloseUtils.closeFinally with that error. Otherwise it is closed just below, before
            // returning.
            try {
                throw th;
            } finally {
                CloseUtils.closeFinally(response, th);
            }
        }
        response.close();
        return result;
    }

    public final synchronized Session loadSession() {
        // Any failure while reading, such as a missing file, bad JSON or a missing required key,
        // leaves currentSession null.
        if (!sessionLoaded) {
            Object objA;
            try {
                File file = sessionFile();
                // Forces a NullPointerException when sessionFile returned null, and the catch
                // turns that into a null session.
                file.getClass();

                String string = FileUtils.readText(file);

                JSONObject jsonObject = new JSONObject(string);
                String access_token = jsonObject.getString("erisim");
                String refresh_token = jsonObject.getString("yenileme");

                long expiresAtMillis = jsonObject.getLong("bitis");

                String uid = jsonObject.getString("uid");

                String value = jsonObject.optString("eposta");
                String str6 = value;
                if (str6 != null && str6.length() == 0) {
                    str6 = null;
                }

                objA = new Session(
                    expiresAtMillis,
                    access_token,
                    refresh_token,
                    uid,
                    str6
                );
            } catch (Throwable th) {
                objA = new Failure(th);
            }

            Object obj = !(objA instanceof Failure) ? objA : null;

            currentSession = (Session) obj;
            // A missing or corrupt file still marks the session as loaded, so it is not read again
            // until saveSession runs. Only a null sessionFile leaves this false.
            sessionLoaded = sessionFile() != null;
        }

        return currentSession;
    }

    /** İşaretli istisnaları bildirmeden yeniden fırlatır. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as it is. The
        // RuntimeException return type lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
