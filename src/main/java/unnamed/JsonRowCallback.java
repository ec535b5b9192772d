/*
 * Turns a value entered for one row into a JSON correction and hands it to the activity's
 * sendLineFix, together with the map and row index given at construction. Mode 0 reads the value
 * as a typed amount, and any other mode reads it as a chosen stock record.
 */
package unnamed;

import com.ixnolia.yonetici.StokTelefonKayitlariActivity;
import com.ixnolia.yonetici.BaseActivity;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class JsonRowCallback implements Transformer {
    public final byte mode;
    public final StokTelefonKayitlariActivity activity;
    public final Map map;
    public final int index;

    public JsonRowCallback(StokTelefonKayitlariActivity activity, Map map, int index, byte mode) {
        this.mode = mode;
        this.activity = activity;
        this.map = map;
        this.index = index;
    }

    @Override // Transformer
    public final Object apply2(Object value) {
        try {
            switch (mode) {
                case 0: {
                    String text = (String) value;
                    // Commas become dots before parsing, so "2,5" is sent as miktar 2.5, while
                    // text that does not parse sends nothing.
                    Number number = NumberParser.toDoubleOrNull(StringUtils.replace(text, ",", "."));
                    if (number != null) {
                        double amount = number.doubleValue();
                        JSONObject body = new JSONObject().put("sira", index).put("miktar", amount);
                        activity.sendLineFix(map, body);
                    }
                    // Both branches return UnitValue.INSTANCE, whether or not a correction was
                    // sent.
                    return UnitValue.INSTANCE;
                }
                default: {
                    JSONObject body = new JSONObject().put("sira", index);
                    // A value that is not a Map gives a null row, so a null id goes to
                    // BaseActivity.toNumber before the truncation to long.
                    Map row = value instanceof Map ? (Map) value : null;
                    JSONObject result = body.put("stok", (long) BaseActivity.toNumber(row != null ? row.get("id") : null));
                    activity.sendLineFix(map, result);
                    return UnitValue.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked JSON errors without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
