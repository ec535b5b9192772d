package unnamed;

import java.util.Comparator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Orders for the machines screen. Kind 12: a machine's records (JSONObject), newest "tarih" first;
 * kind 13: monthly report rows (Map) by "ad".
 */
public final class RecordComparator implements Comparator {
    public final byte kind;

    public RecordComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        if (this.kind == 12) {
            // Comparing b to a reverses the order, so the newest tarih comes first. A missing
            // tarih reads as "" and sorts last.
            return ((JSONObject) b).optString("tarih").compareTo(((JSONObject) a).optString("tarih"));
        }
        // String.valueOf turns a missing ad into the text "null", which then sorts as that word.
        return String.valueOf(((Map) a).get("ad")).compareTo(String.valueOf(((Map) b).get("ad")));
    }
}
