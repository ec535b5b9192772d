/*
 * Appends the rows of one fetched page to a machine's JSON record and then asks the store to save
 * the next page. apply2 keeps only the map elements of its input. For each one it builds an entry
 * with a fresh counter id, the machine id and six copied fields. That entry is added to the
 * target's "kayitlar" array. Any exception, checked ones included, is rethrown without wrapping.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class JsonEntryMerger implements Transformer {
    public final MachineStore store;
    public final JSONObject target;
    public final long machineId;
    public final int page;
    public final ArrayList items;
    public final SyncModeCallback callback;

    public JsonEntryMerger(MachineStore store, JSONObject target, long machineId, int page, ArrayList items, SyncModeCallback callback) {
        this.store = store;
        this.target = target;
        this.machineId = machineId;
        this.page = page;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final Object apply2(Object obj) {
        try {
            // Input that is not a list counts as empty, so no entries are added but the next page
            // is still saved.
            List values = obj instanceof List ? (List) obj : null;
            if (values == null) {
                List empty = EmptyList.INSTANCE;
                values = empty;
            }
            ArrayList<Map> rows = new ArrayList<>();
            for (Object item : values) {
                Map map = item instanceof Map ? (Map) item : null;
                if (map != null) {
                    rows.add(map);
                }
            }
            for (Map row : rows) {
                JSONObject entry = new JSONObject();

                // Each row gets its own counter value from the target, drawn before its fields are
                // copied.
                long counter = MachineStore.nextCounter(this.target);

                JSONObject record = entry.put("id", counter);

                record.put("makineId", machineId);
                List<String> keys = (List<String>) CollectionUtilsKt.listOf(new String[]{"tur", "tarih", "tutar", "servis", "durusDk", "aciklama"});

                for (String key : keys) {
                    Object value = row.get(key);

                    // Missing or null fields are left out, so an entry may hold only id and
                    // makineId.
                    if (value != null) {
                        entry.put(key, value);
                    }
                }
                // getJSONArray throws JSONException if "kayitlar" is absent, and that exception is
                // rethrown below.
                this.target.getJSONArray("kayitlar").put(entry);
            }
            // Runs even when no rows were added, always with the page number increased by one.
            MachineStore.saveMachineRecords(items, store, target, callback, page + 1);

            return ServiceFactory.TYPE_TWO;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
