/*
 * Performs one authentication request through SessionManager2.INSTANCE when call() runs, with the
 * mode byte choosing the flow. Mode 0 signs in with email and password. Mode 1 sends a
 * registration request and then signs in with the same credentials. Any other value exchanges a
 * Google ID token for a session; in that flow the email field carries the ID token and the
 * password field the nonce. Any throwable, checked or not, leaves call() unchanged.
 */
package unnamed;

import java.util.Locale;

import org.json.JSONObject;

public final class AuthCallable implements Callable2 {
    public final byte mode;
    public final String email;
    public final String password;

    public AuthCallable(String string, String string2, byte mode) {
        this.mode = mode;
        this.email = string;
        this.password = string2;
    }

    @Override
    public final Object call() {
        try {
            byte mode = this.mode;
            String password = this.password;
            String email = this.email;
            switch (mode) {
                case 0:
                    return SessionManager2.INSTANCE.signIn(email, password);
                case 1:
                    {
                        SessionManager2 manager = SessionManager2.INSTANCE;
                        // The registration response is not inspected, so the sign-in that follows
                        // is what reports whether the credentials now work.
                        JSONObject request = new JSONObject().put("", "kayit").put("eposta", email).put("sifre", password);
                        SessionManager2.sendRequest(request);
                        return manager.signIn(email, password);
                    }
                default:
                    {
                        SessionManager2 manager = SessionManager2.INSTANCE;
                        JSONObject request = new JSONObject().put("provider", "google").put("id_token", email)
                                .put("nonce", password);
                        HttpResult response = SessionManager2.authRequest("token?grant_type=id_token", request);
                        Object body = response.body;
                        Number status = (Number) response.status;
                        int code = status.intValue();
                        // Any 2xx status counts as success: the session is parsed from the body,
                        // saved on the manager, and returned as a UserIdentity inside a
                        // SourceHolder.
                        if (200 <= code && code < 300) {
                            Session session = SessionManager2.parseSession((JSONObject) body);
                            manager.saveSession(session);
                            return new SourceHolder(new UserIdentity(session.uid, session.email, (byte) 0));
                        }
                        JSONObject error = (JSONObject) body;
                        // The three error fields are joined with spaces and lowercased with
                        // Locale.ROOT, so the substring checks below ignore case and device
                        // locale; a missing field adds an empty string.
                        String message = (error.optString("msg") + " " + error.optString("error_description") + " "
                                + error.optString("error_code")).toLowerCase(Locale.ROOT);
                        if (StringUtils.contains(message, "signup", false)) {
                            throw new AuthException("KAYIT_YOK",
                                    "Bu Google hesab\u0131n\u0131n e-postas\u0131yla kay\u0131tl\u0131 hesap yok. \u00d6nce kay\u0131t olun ya da e-posta ve \u015fifrenizle bir kez giri\u015f yap\u0131n.");
                        }
                        // Both words must appear, so a message containing only "provider" falls
                        // through to the generic error carrying the HTTP status.
                        if (StringUtils.contains(message, "provider", false) && StringUtils.contains(message, "not enabled", false)) {
                            throw new AuthException("KAPALI", "Google ile giri\u015f hen\u00fcz a\u00e7\u0131lmad\u0131.");
                        }
                        throw new AuthException("SUNUCU",
                                "Google ile giri\u015f yap\u0131lamad\u0131 (HTTP " + status.intValue()
                                        + "), yeniden deneyin.");
                    }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions (e.g. JSONException) unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
