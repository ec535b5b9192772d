/*
 * Turns error results and exceptions into short Turkish messages for the user. toUserMessage and
 * fromThrowable first settle the cases they can tell from a code or an exception type: permission,
 * lost connection, timeout, or a ServiceException's own text. Anything else goes to
 * translateMessage. translateMessage returns a server-supplied "CODE: text" message if it finds
 * one, then tests the lower-cased text against keyword groups in a fixed order, and finally passes
 * through text that already reads as Turkish. When it returns null, the callers fall back to a
 * generic retry message and log the raw text under the tag "HataMetni".
 */
package unnamed;

import android.util.Log;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class ErrorMessages {

    // "CODE: message": an upper-case code of at least three characters before a colon.
    public static final RegexPattern CODE_PREFIX_PATTERN = new RegexPattern(
            "(?:^|[\\s\"'{(:])([A-ZÇĞİÖŞÜ][A-ZÇĞİÖŞÜ0-9_]{2,}):\\s*(\\S.*)",
            PatternFlags.DOT_MATCHES_ALL);
    // Words that may stand before a colon without being an error code.
    public static final Set KNOWN_KEYWORDS = CollectionUtils.setOf(new String[]{"HTTP", "HTTPS", "ERROR", "DETAIL",
            "HINT", "FATAL", "WARNING", "NOTICE", "CONTEXT", "STATEMENT", "JWT", "URL", "SQL"});
    /**
     * One Turkish-only letter is enough for translateMessage to treat the text as already Turkish.
     */
    public static final RegexPattern TURKISH_LETTER_PATTERN = new RegexPattern("[çğıöşüÇĞİÖŞÜ]");
    /**
     * Matches whole words only, in either case. The lookahead rejects a match followed by a
     * letter, digit or underscore, so "yoktur" does not match "yok", while "paketler" matches
     * through paket followed by any letters.
     */
    public static final RegexPattern BUSINESS_WORD_PATTERN = new RegexPattern(
            "\\b(yok|var|olmal[a-zçğıöşü]*|olamaz|girin|yapin|zaten|eksik|kurye[a-zçğıöşü]*|firma[a-zçğıöşü]*|paket[a-zçğıöşü]*|mesai[a-zçğıöşü]*|ilan[a-zçğıöşü]*|havuz[a-zçğıöşü]*|program[a-zçğıöşü]*|yetki[a-zçğıöşü]*)(?![_\\w])",
            PatternFlags.IGNORE_CASE);
    /**
     * Both parts are optional and anchored, so the pattern matches, possibly empty, only at the
     * start. replaceAll turns "Network error: HTTP 500: boom" into "boom".
     */
    public static final RegexPattern ERROR_PREFIX_PATTERN = new RegexPattern("^(Network error:\\s*)?(HTTP \\d{3}:\\s*)?");
    /**
     * Searched anywhere in the text, so "HTTP 404" inside a longer message counts.
     */
    public static final RegexPattern HTTP_STATUS_PATTERN = new RegexPattern("HTTP \\d{3}");

    // Turns an error result into a Turkish message for the user.
    public static final String toUserMessage(ErrorInfo e) {
        String msg = e.message;
        // -3: no permission
        if (e.code == -3) {
            // For code -3 the detail, not the message, is translated.
            String tr = translateMessage(e.detail);
            return tr != null ? tr : "Bu işlem için yetkiniz yok";
        }
        // -24: no connection, unless the message holds an HTTP status
        if (e.code == -24
                && (msg == null || !HTTP_STATUS_PATTERN.containsMatch(msg))) {
            String tr = translateMessage(
                    ERROR_PREFIX_PATTERN.pattern.matcher(msg == null ? "" : msg).replaceAll(""));
            return tr != null ? tr
                    : "İnternet bağlantısı yok, bağlantınızı kontrol edin";
        }
        // Blank text gets the generic message without translation or logging.
        if (msg == null || StringUtils2.isBlank(msg))
            return "Bir sorun oluştu, tekrar deneyin";
        String tr = translateMessage(msg);
        if (tr != null) return tr;
        // Anything thrown by Log.w is swallowed, so logging never replaces the returned message
        // with an exception.
        try {
            Log.w("HataMetni", msg);
        } catch (Throwable ignored) {
        }
        return "Bir sorun oluştu, tekrar deneyin";
    }

    // Turkish message for an exception; network and auth failures are looked
    // for in the cause chain (at most six levels). A ServiceException's own
    // message is shown as it is.
    public static final String fromThrowable(Throwable t) {
        if (t == null) return "Bir sorun oluştu, tekrar deneyin";
        if (t instanceof ServiceException) {
            String m = ((ServiceException) t).getMessage();
            if (m == null || StringUtils2.isBlank(m))
                return "Bir sorun oluştu, tekrar deneyin";
            return m;
        }
        Throwable c = t;
        // The loop tests t itself and at most five causes, stopping early at a null cause. The
        // first level that matches any of the three groups wins, so a RuntimeException wrapping a
        // ConnectException yields the connection message.
        for (int i = 0; c != null && i < 6; i++, c = c.getCause()) {
            if (c instanceof UnknownHostException
                    || c instanceof ConnectException
                    || c instanceof NoRouteToHostException)
                return "İnternet bağlantısı yok, bağlantınızı kontrol edin";
            if (c instanceof SocketTimeoutException)
                return "Sunucu zamanında yanıt vermedi, tekrar deneyin";
            if (c instanceof AuthException) {
                String tr = translateMessage(((AuthException) c).getMessage());
                return tr != null ? tr : "Bu işlem için yetkiniz yok";
            }
        }
        // Only the outer exception's text is translated. When it has no message its simple class
        // name is used, so a bare TimeoutException lowers to "timeoutexception" and maps to the
        // timeout message.
        String m = t.getMessage();
        String tr = translateMessage(m != null ? m
                : t.getClass().getSimpleName());
        if (tr != null) return tr;
        try {
            Log.w("HataMetni", t.toString(), t);
        } catch (Throwable ignored) {
        }
        return "Bir sorun oluştu, tekrar deneyin";
    }

    // Maps a raw server message to a Turkish one; null when there is no
    // translation (the caller decides).
    public static String translateMessage(String raw) {
        // Null and blank input both return null.
        String msg = raw == null ? "" : StringUtils2.trim(raw).toString();
        if (msg.isEmpty()) return null;
        // The first "CODE: text" whose code is neither a known keyword nor a
        // PostgREST code carries the server's own message.
        Matcher code = CODE_PREFIX_PATTERN.pattern.matcher(msg);
        // A code counts only if it is not in KNOWN_KEYWORDS and does not start with PGRST. Its
        // text is trimmed and cleaned with replaceChars. If that leaves nothing, the search stops
        // and the keyword checks below run.
        while (code.find()) {
            if (!KNOWN_KEYWORDS.contains(code.group(1))
                    && !StringUtils.startsWith(code.group(1), "PGRST", false)) {
                String real = StringUtils2.trim(StringUtils2.replaceChars(
                        StringUtils2.trim(code.group(2)).toString(), '"', '\'', '}')).toString();
                if (!real.isEmpty()) return real;
                break;
            }
        }
        // Locale.ROOT keeps "I" lowering to "i" on devices with a Turkish locale, where it would
        // become dotless "ı" and miss keywords such as "invalid".
        String low = msg.toLowerCase(Locale.ROOT);
        // Message without the "Network error:" / "HTTP nnn:" prefix.
        String stripped = StringUtils2.trim(
                ERROR_PREFIX_PATTERN.pattern.matcher(msg).replaceAll("")).toString();
        boolean isHttp = HTTP_STATUS_PATTERN.containsMatch(msg);
        // Session expiry is tested before the permission group because that group matches any
        // "jwt". Otherwise "JWT expired" would become a permission message.
        if (StringUtils2.contains(low, "jwt expired", false)
                || StringUtils2.contains(low, "refresh_token", false)
                || StringUtils2.contains(low, "refresh token", false)
                || StringUtils2.contains(low, "invalid jwt", false)
                || StringUtils2.contains(low, "session_not_found", false))
            return "Oturumunuz sona erdi, yeniden giriş yapın";
        // The regex catches forms like "HTTP 401", "status: 403" or "code=401", and \b keeps
        // "4031" from matching. 42501 is PostgreSQL's insufficient-privilege code.
        if (StringUtils2.contains(low, "42501", false)
                || StringUtils2.contains(low, "permission denied", false)
                || StringUtils2.contains(low, "row-level security", false)
                || StringUtils2.contains(low, "row level security", false)
                || StringUtils2.contains(low, "jwt", false)
                || Pattern.compile(
                        "(http|status|code)\\W*40[13]\\b").matcher(low).find()
                || StringUtils2.contains(low, "unauthorized", false)
                || StringUtils2.contains(low, "forbidden", false))
            return "Bu işlem için yetkiniz yok";
        // A message with an HTTP status came from the server, so it is not
        // treated as a network failure.
        if (!isHttp && (StringUtils2.contains(low, "unable to resolve host", false)
                || StringUtils2.contains(low, "failed to connect", false)
                || StringUtils2.contains(low, "network error", false)
                || StringUtils2.contains(low, "no address associated", false)
                || StringUtils2.contains(low, "network is unreachable", false)
                || StringUtils2.contains(low, "connection refused", false)))
            return "İnternet bağlantısı yok, bağlantınızı kontrol edin";
        // Unlike the network group, this check also applies to messages with a status, so "HTTP
        // 504: upstream timeout" still gives the timeout message.
        if (StringUtils2.contains(low, "timeout", false)
                || StringUtils2.contains(low, "timed out", false))
            return "Sunucu zamanında yanıt vermedi, tekrar deneyin";
        // 23505 is PostgreSQL's unique-violation code.
        if (StringUtils2.contains(low, "23505", false)
                || StringUtils2.contains(low, "duplicate key", false))
            return "Bu kayıt zaten var";
        // The codes are written lower-case because they are matched against low. 22P02 and 23514
        // are PostgreSQL's invalid-text and check-violation codes.
        if (StringUtils2.contains(low, "22p02", false)
                || StringUtils2.contains(low, "23514", false)
                || StringUtils2.contains(low, "invalid input", false)
                || StringUtils2.contains(low, "violates check constraint", false))
            return "Girilen değer geçersiz";
        // Both "HTTP 404: ..." and PostgREST's PGRST116 give the not-found message.
        if (StringUtils2.contains(low, "pgrst116", false)
                || Pattern.compile(
                        "(http|status|code)\\W*404\\b").matcher(low).find()
                || StringUtils2.contains(low, "not found", false))
            return "Kayıt bulunamadı";
        // A message that is already Turkish is shown as it is.
        if (stripped.length() > 0 && (TURKISH_LETTER_PATTERN.containsMatch(stripped)
                || BUSINESS_WORD_PATTERN.containsMatch(stripped)))
            return stripped;
        return null;
    }
}
