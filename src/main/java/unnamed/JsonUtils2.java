package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/** Küçük yardımcılar: tek alanlı JSON, alan metni, düzenli ifade, birleştirme, Intent. */
public final class JsonUtils2 {

    private static final ExecutorService ARKA_PLAN = Executors.newCachedThreadPool();

    private JsonUtils2() {
    }

    // ------------------------------------------------------------ tek alanlı JSON (anahtar, değer)

    public static JSONObject jsonOf(String key, Object value) {
        try {
            return new JSONObject().put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Değer önce, anahtar sonra gelen biçim. */
    public static JSONObject jsonOf(long value, String key) {
        return jsonOf(key, value);
    }

    public static JSONObject objectWith(String key, Object value) {
        return jsonOf(key, value);
    }

    public static JSONObject objectWith(long value, String key) {
        return jsonOf(key, value);
    }

    public static JSONObject jsonWith(String key, Object value) {
        return jsonOf(key, value);
    }

    public static JSONObject objectOf(String key, Object value) {
        return jsonOf(key, value);
    }

    public static JSONObject createObject(String key, Object value) {
        return jsonOf(key, value);
    }

    public static JSONObject withString(String key, Object value) {
        return jsonOf(key, value);
    }

    public static JSONObject newRequest(String key, Object value) {
        return jsonOf(key, value);
    }

    public static JSONObject singleJson(String key, Object value) {
        return jsonOf(key, value);
    }

    public static JSONObject jsonObjectOf(String key, Object value) {
        return jsonOf(key, value);
    }

    public static JSONObject of(long value, String key) {
        return jsonOf(key, value);
    }

    public static JSONObject of(String key, Object value) {
        return jsonOf(key, value);
    }

    public static JSONObject withId(long value, String key) {
        return jsonOf(key, value);
    }

    public static JSONObject idField(long value, String key) {
        return jsonOf(key, value);
    }

    public static JSONObject timeObject(long value, String key) {
        return jsonOf(key, value);
    }

    // ------------------------------------------------------------ alan metni

    /** Alanın baştaki/sondaki boşlukları atılmış metni. */
    public static String textOf(EditText field) {
        return field.getText().toString().trim();
    }

    public static String readText(EditText field) {
        return textOf(field);
    }

    public static String text(EditText field) {
        return textOf(field);
    }

    public static String getText(EditText field) {
        return textOf(field);
    }

    // ------------------------------------------------------------ düzenli ifade (ifade, girdi, yerine)

    public static String replaceRegex(String regex, String input, String replacement) {
        return input.replaceAll(regex, replacement);
    }

    public static String replacePattern(String regex, String input, String replacement) {
        return replaceRegex(regex, input, replacement);
    }

    public static String replaceAll(String regex, String input, String replacement) {
        return replaceRegex(regex, input, replacement);
    }

    public static String stripMatch(String regex, String input, String replacement) {
        return replaceRegex(regex, input, replacement);
    }

    public static String replaceFirst(String regex, String input, String replacement) {
        return input.replaceFirst(regex, replacement);
    }

    // ------------------------------------------------------------ metin birleştirme

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object p : parts) sb.append(p);
        return sb.toString();
    }

    public static String concatAll(Object... parts) {
        return concat(parts);
    }

    public static String join(Object... parts) {
        return concat(parts);
    }

    public static String joinPath(Object... parts) {
        return concat(parts);
    }

    public static String joinStrings(Object... parts) {
        return concat(parts);
    }

    /** Sayıyı ve ardından gelen metni ekleyip tümünü döner. */
    public static String appendNumber(StringBuilder sb, long number, String suffix) {
        return sb.append(number).append(suffix).toString();
    }

    public static String appendLong(StringBuilder sb, long number, String suffix) {
        return appendNumber(sb, number, suffix);
    }

    public static String appendAndBuild(StringBuilder sb, long number, String suffix) {
        return appendNumber(sb, number, suffix);
    }

    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }

    public static String prefixWith(Object value, String prefix) {
        return prefix + value;
    }

    /** Aynı addan sonrakiler sayısıyla ayrılır: "Ali 2". */
    public static String withSuffix(int count, String name) {
        return name + " " + count;
    }

    public static String indexedKey(int index, String prefix) {
        return prefix + index;
    }

    // ------------------------------------------------------------ görünüm ve Intent

    public static LinearLayout linearLayout(Context context, int orientation) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(orientation);
        return layout;
    }

    public static LinearLayout createLayout(Context context, int orientation) {
        return linearLayout(context, orientation);
    }

    public static LinearLayout newLayout(Context context, int orientation) {
        return linearLayout(context, orientation);
    }

    public static Intent intentFor(Context context, Class<?> screen, String key, String value) {
        return new Intent(context, screen).putExtra(key, value);
    }

    public static Intent newIntent(Context context, Class<?> screen, String key, String value) {
        return intentFor(context, screen, key, value);
    }

    /** İşi arka plan iş parçacığında çalıştırır. */
    public static void post(int mode, Runnable task) {
        ARKA_PLAN.execute(task);
    }
}
