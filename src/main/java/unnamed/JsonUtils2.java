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

    /**
     * A cached pool creates threads as needed and reuses idle ones, so posted tasks may run in
     * parallel and in no set order.
     */
    private static final ExecutorService ARKA_PLAN = Executors.newCachedThreadPool();

    private JsonUtils2() {
    }

    // ------------------------------------------------------------ tek alanlı JSON (anahtar, değer)

    public static JSONObject jsonOf(String key, Object value) {
        try {
            return new JSONObject().put(key, value);
        } catch (JSONException e) {
            // JSONObject.put throws for a null key or a non-finite number such as NaN, and that
            // surfaces here as IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }

    /** Değer önce, anahtar sonra gelen biçim. */
    public static JSONObject jsonOf(long value, String key) {
        // The long is boxed and goes through the same checks.
        return jsonOf(key, value);
    }

    // ------------------------------------------------------------ alan metni

    /** Alanın baştaki/sondaki boşlukları atılmış metni. */
    public static String textOf(EditText field) {
        return field.getText().toString().trim();
    }

    // ------------------------------------------------------------ düzenli ifade (ifade, girdi, yerine)

    public static String replaceRegex(String regex, String input, String replacement) {
        // The regex is a Java regular expression, and $ or \ in the replacement are special, so
        // literal text must be quoted first.
        return input.replaceAll(regex, replacement);
    }

    public static String replaceFirst(String regex, String input, String replacement) {
        return input.replaceFirst(regex, replacement);
    }

    // ------------------------------------------------------------ metin birleştirme

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        // A null part is appended as "null".
        for (Object p : parts) sb.append(p);
        return sb.toString();
    }

    /** Sayıyı ve ardından gelen metni ekleyip tümünü döner. */
    public static String appendNumber(StringBuilder sb, long number, String suffix) {
        // Returns the builder's whole content, not just the added part, and the builder keeps it.
        return sb.append(number).append(suffix).toString();
    }

    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }

    /** Aynı addan sonrakiler sayısıyla ayrılır: "Ali 2". */
    public static String withSuffix(int count, String name) {
        // For example, withSuffix(2, "Ali") gives "Ali 2".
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

    public static Intent intentFor(Context context, Class<?> screen, String key, String value) {
        // The extra is a String, so the screen must read it with getStringExtra.
        return new Intent(context, screen).putExtra(key, value);
    }

    /** İşi arka plan iş parçacığında çalıştırır. */
    public static void post(int mode, Runnable task) {
        // The task runs on a pool thread, so it must not touch views directly.
        ARKA_PLAN.execute(task);
    }
}
