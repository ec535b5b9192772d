/*
 * Reads the location JSON asset once, caches the parsed object in a static field, and lists keys
 * from it sorted by a root-locale Collator. Top-level keys are returned as province names, and the
 * keys of one province's nested object as its district names. Loading happens on the first call of
 * either getter; later calls reuse the cache.
 */
package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public abstract class LocationDataLoader {
    /**
     * Uses the root locale, so the sort order does not depend on the device language.
     */
    public static final Collator collator;
    /**
     * Null until the first successful parse; it is set only after parsing succeeds, so a failed
     * load is tried again on the next call.
     */
    public static JSONObject cache;

    static {
        Collator collator2 = Collator.getInstance(new Locale("", ""));
        collator2.getClass();
        collator = collator2;
    }

    public static List getProvinceNames(Context context) {
        JSONObject root = loadLocationJson(context);
        ArrayList keys = new ArrayList();
        Iterator<String> iterator = root.keys();
        while (iterator.hasNext()) {
            Object key = iterator.next();
            key.getClass();
            keys.add(key);
        }
        return CollectionUtils.sortedWith(keys, collator);
    }

    /**
     * The province name must be non-null; the getClass call throws NullPointerException first.
     */
    public static List getDistrictNames(Context context, String str) {
        str.getClass();
        JSONObject district = loadLocationJson(context).optJSONObject(str);
        // An unknown province, or one whose value is not an object, yields the shared empty list
        // instead of null.
        if (district == null) {
            return EmptyListHolder.INSTANCE;
        }
        ArrayList keys = new ArrayList();
        Iterator<String> iterator = district.keys();
        while (iterator.hasNext()) {
            Object key = iterator.next();
            key.getClass();
            keys.add(key);
        }
        return CollectionUtils.sortedWith(keys, collator);
    }

    /**
     * Returns the cached object when present. Otherwise it opens the asset, reads it fully, closes
     * the reader and parses the text. Open and read errors go to Preconditions2.failWith with the
     * error message and a text prefix, and JSON parse errors are rethrown unchecked.
     */
    public static JSONObject loadLocationJson(Context context) {
        try {
            JSONObject root = cache;
            if (root != null) {
                return root;
            }
            String str = "il_ilce_mahalle.json dosyası assets klasöründe bulunamadı veya okunamadı: ";
            BufferedReader bufferedReader;
            try {
                InputStream inputStream = context.getAssets().open("il_ilce_mahalle.json");
                inputStream.getClass();
                Charset charset = AppCharsets.DEFAULT;
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream, charset), 8192);
            } catch (Exception exception) {
                // The return of null is reached only if failWith returns normally.
                Preconditions2.failWith(exception.getMessage(), str);
                return null;
            }
            String readText;
            try {
                try {
                    readText = IoUtils.readText(bufferedReader);
                } catch (Throwable thrown) {
                    try {
                        throw thrown;
                    } catch (Throwable thrownInner) {
                        CloseUtils.closeFinally(bufferedReader, thrown);
                        throw thrownInner;
                    }
                }
                // Closed only after a successful read; a close error is handled like a read error
                // and stops the parse.
                bufferedReader.close();
            } catch (Exception exception) {
                Preconditions2.failWith(exception.getMessage(), str);
                return null;
            }
            // Parsing may throw JSONException; the outer catch rethrows it without wrapping and
            // leaves cache unset.
            JSONObject jSONObject = new JSONObject(readText);
            cache = jSONObject;
            return jSONObject;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
