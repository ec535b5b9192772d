/*
 * Keeps a per-key JSON store of machines and their records in the cihazVeri shared preferences,
 * and moves data between that store and the server. loadStore reads the JSON under
 * keyPrefix:makineler and fills in missing parts, and saveStore writes it back. Transfers go one
 * item at a time: each static sync method sends a request through sendRequest and passes its
 * position and shared state to a callback object. That callback drives the next step, and the sync
 * ends when an index passes the end of its list and the sink receives a count. A separate
 * preference under keyPrefix:yer:makineler records whether data lives on the device (cihaz) or the
 * server (sunucu). Some date helpers convert yyyy-MM-dd text.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MachineStore {
    /**
     * Used only for the display pattern in formatDisplayDate, for Turkish-style day.month.year
     * output.
     */
    public static final Locale turkishLocale = new Locale("tr");
    /**
     * Shared parser and formatter for yyyy-MM-dd, the form used for stored dates such as
     * olusturma. DATE_FORMAT points to the same instance.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    public static final SimpleDateFormat DATE_FORMAT = dateFormat;
    public final Activity activity;
    /**
     * Namespaces every preference key and is sent as the f field of each request. One activity can
     * hold separate stores for different prefixes.
     */
    public final String keyPrefix;
    public final Transformer callback;

    public MachineStore(Activity activity, String keyPrefix, Transformer callback) {
        this.activity = activity;
        this.keyPrefix = keyPrefix;
        this.callback = callback;
    }

    /**
     * Never returns a partial shape: the result always has makineler and kayitlar arrays and a
     * sayac counter. A missing entry is read as "{}". If the JSON can't be parsed, it is replaced
     * by an empty object. In both cases the defaults are filled in, so callers can call
     * getJSONArray without checks.
     */
    public final JSONObject loadStore() {
        try {
            Object parsed;
            try {
                String saved = activity.getSharedPreferences("cihazVeri", Context.MODE_PRIVATE)
                        .getString(keyPrefix.concat(":makineler"), null);
                parsed = new JSONObject(saved == null ? "{}" : saved);
            } catch (Throwable e) {
                parsed = new FailureResult(e);
            }
            JSONObject fallback = new JSONObject();
            // Any exception while reading or parsing is wrapped in a FailureResult, which selects
            // the fresh empty object here. Stored text that is corrupt does not throw, but loads
            // as an empty store.
            JSONObject store = (JSONObject) (parsed instanceof FailureResult ? fallback : parsed);
            if (!store.has("makineler")) {
                store.put("makineler", new JSONArray());
            }
            if (!store.has("kayitlar")) {
                store.put("kayitlar", new JSONArray());
            }
            if (!store.has("sayac")) {
                store.put("sayac", 0);
            }
            return store;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void saveStore(JSONObject store) {
        // apply() writes in the background, so a loadStore call made straight after still reads
        // the new value from the in-memory preferences.
        activity.getSharedPreferences("cihazVeri", Context.MODE_PRIVATE).edit().putString(keyPrefix.concat(":makineler"), store.toString()).apply();
    }

    /**
     * Converts yyyy-MM-dd into d.MM.yyyy. The day loses its leading zero and the month keeps it,
     * so the fifth of March shows as 5.03 followed by the year. If parsing fails, the input string
     * is returned unchanged.
     */
    public static String formatDisplayDate(String iso) {
        Object result;
        try {
            DateFormat displayFormat = new SimpleDateFormat("d.MM.yyyy", turkishLocale);
            Date date = dateFormat.parse(iso);
            result = displayFormat.format(date);
        } catch (Throwable e) {
            result = new FailureResult(e);
        }
        return (String) (!(result instanceof FailureResult) ? result : iso);
    }

    /**
     * Gives the epoch milliseconds of the date part, parsed with the shared yyyy-MM-dd format
     * after StringUtils2.take(10, ...). Any failure inside the try returns 0.
     */
    public static long parseDateMillis(String dateStr) {
        Object result;
        try {
            Date date = dateFormat.parse(StringUtils2.take(10, dateStr));
            result = date.getTime();
        } catch (Throwable e) {
            result = new FailureResult(e);
        }
        Long fallback = 0L;
        return ((Number) (result instanceof FailureResult ? fallback : result)).longValue();
    }

    public static int daysBetween(String fromDate, String toDate) {
        // The result is positive when fromDate is later. Two days apart gives 172,800,000 /
        // 86,400,000 = 2. Rounding turns a 23-hour gap across a clock change, about 0.96, into 1.
        // A date that can't be parsed counts as 0 ms, so its result is very large.
        return (int) Math.round((parseDateMillis(fromDate) - parseDateMillis(toDate)) / 8.64E7d);
    }

    public final boolean isServerMode() {
        return getLocation().equals("sunucu");
    }

    public final String getLocation() {
        // A missing key defaults to cihaz, so the store counts as on the device until setLocation
        // stores another value.
        String location = activity.getSharedPreferences("cihazVeri", Context.MODE_PRIVATE).getString(keyPrefix.concat(":yer:makineler"), "cihaz");
        return location == null ? "cihaz" : location;
    }

    public final void setLocation(String value) {
        activity.getSharedPreferences("cihazVeri", Context.MODE_PRIVATE).edit().putString(keyPrefix.concat(":yer:makineler"), value).apply();
    }

    // Copies the given machines into the local store one by one, then saves and reports the total count.
    public static final void saveMachineRecords(ArrayList list, MachineStore machineStore, JSONObject store, SyncModeCallback sink, int index) throws JSONException {
        // Base case: the store is written only here, after the last item, and the sink then
        // receives the number of machines plus the number of records now in the store.
        if (index >= list.size()) {
            machineStore.saveStore(store);
            int machineCount = store.getJSONArray("makineler").length();
            sink.apply2(store.getJSONArray("kayitlar").length() + machineCount);
            return;
        }
        Map item = (Map) list.get(index);
        // Each copied machine gets a fresh local id from sayac, and its records are later linked
        // to it through that id.
        long localId = nextCounter(store);
        JSONObject withId = JsonUtils2.jsonOf(localId, "id");
        Date now = new Date();
        JSONObject machine = withId.put("olusturma", dateFormat.format(now));
        for (String key : (List<String>) ListUtils.listOf(new String[]{"ad", "tur", "marka", "model", "seriNo", "yer", "alisTarihi",
                "alisBedeli", "garanti", "bakimGun", "sonBakim", "sorumluId", "durum", "notu"})) {
            Object value = item.get(key);
            // Null values and blank strings are skipped, so those keys are left out of the stored
            // machine instead of being stored empty.
            if (value != null && (!(value instanceof String) || !StringUtils2.isBlank((CharSequence) value))) {
                machine.put(key, value);
            }
        }
        Object groups = item.get("urunGruplari");
        List groupList = groups instanceof List ? (List) groups : null;
        // A urunGruplari value that is not a List is stored as an empty array.
        Collection collection = (Collection) (groupList == null ? EmptyItems.INSTANCE : groupList);
        machine.put("urunGruplari", new JSONArray(collection));
        store.getJSONArray("makineler").put(machine);
        JSONObject request = new JSONObject();
        Object remoteId = item.get("id");
        // The server id may be a Number or numeric text. Anything else becomes 0.0. The value is
        // then cut to a long, so 12.0 and "12" both send 12.
        Number number = remoteId instanceof Number ? (Number) remoteId : null;
        Double parsed = null;
        double remoteIdValue;
        if (number != null) {
            remoteIdValue = number.doubleValue();
        } else {
            if (remoteId != null) {
                String text = remoteId.toString();
                if (text != null) {
                    parsed = NumberParser.toDoubleOrNull(text);
                }
            }
            remoteIdValue = parsed != null ? parsed.doubleValue() : 0.0;
        }
        // gun 3650 asks for about ten years of the machine's records.
        JSONObject body = request.put("makine", (long) remoteIdValue).put("gun", 3650);
        // JsonEntryMerger gets the local id, the index, the list and the sink. It handles the
        // reply and is the only path that goes on with this chain.
        machineStore.sendRequest("makine_kayitlari", body, new JsonEntryMerger(machineStore, store, localId, index, list, sink));
    }

    public static final void uploadMachines(
            ArrayList<JSONObject> machines,
            SyncModeCallback sink,
            ChangeCollector changes,
            MachineStore machineStore,
            JSONObject store,
            int index
    ) throws JSONException {
        // Base case: every machine is sent, and the sink receives changes.count.
        if (index >= machines.size()) {
            sink.apply2(changes.count);
            return;
        }
        JSONObject m = machines.get(index);
        // The numeric-looking fields go through optNonEmptyString, so blank or null text is sent
        // as "". A missing urunGruplari array is sent as [].
        JSONObject v = new JSONObject()
                .put("ad", m.optString("ad"))
                .put("tur", m.optString("tur"))
                .put("marka", m.optString("marka"))
                .put("model", m.optString("model"))
                .put("seriNo", m.optString("seriNo"))
                .put("yer", m.optString("yer"))
                .put("urunGruplari", m.optJSONArray("urunGruplari") == null ? new JSONArray() : m.optJSONArray("urunGruplari"))
                .put("alisTarihi", m.optString("alisTarihi"))
                .put("alisBedeli", optNonEmptyString("alisBedeli", m) == null ? "" : optNonEmptyString("alisBedeli", m))
                .put("garanti", m.optString("garanti"))
                .put("bakimGun", optNonEmptyString("bakimGun", m) == null ? "" : optNonEmptyString("bakimGun", m))
                .put("sonBakim", m.optString("sonBakim"))
                .put("sorumluId", optNonEmptyString("sorumluId", m) == null ? "" : optNonEmptyString("sorumluId", m))
                .put("durum", m.optString("durum"))
                .put("notu", m.optString("notu"));
        // An id of JSON null asks makine_kaydet to create the machine. OrderSyncTask holds the
        // machine and index to continue with.
        JSONObject vJson = new JSONObject().put("id", JSONObject.NULL).put("v", v);
        machineStore.sendRequest("makine_kaydet", vJson, new OrderSyncTask(changes, machineStore, store, m, index, machines, sink));
    }

    public static String optNonEmptyString(String key, JSONObject json) {
        String value = json.optString(key);
        // optString gives "" for a missing key, and a JSON null can come back as the text null.
        // Both cases, and whitespace-only text, return null.
        if (StringUtils2.isBlank(value) || value.equals("null")) {
            return null;
        }
        return value;
    }

    public static final void uploadMachineRecords(
            int index,
            int recIndex,
            SyncModeCallback sink,
            MachineStore machineStore,
            ChangeCollector changes,
            Object key,
            ArrayList<JSONObject> machines,
            List<JSONObject> sirRecords,
            JSONObject machine,
            JSONObject store
    ) {
        try {
            // When this machine's records run out, the chain moves to the next machine (index + 1)
            // in uploadMachines.
            if (recIndex >= sirRecords.size()) {
                uploadMachines(machines, sink, changes, machineStore, store, index + 1);
                return;
            }
            JSONObject rec = sirRecords.get(recIndex);
            JSONObject v = new JSONObject()
                    .put("tur", rec.optString("tur"))
                    .put("tarih", rec.optString("tarih"))
                    .put("tutar", optNonEmptyString("tutar", rec) == null ? "" : optNonEmptyString("tutar", rec))
                    .put("servis", rec.optString("servis"))
                    .put("durusDk", optNonEmptyString("durusDk", rec) == null ? "" : optNonEmptyString("durusDk", rec))
                    .put("aciklama", rec.optString("aciklama"))
                    .put("onarildi", Checks.areEqual(rec.optString("tur"), "ariza") && !Checks.areEqual(machine.optString("durum"), "arizali"))
                    .put("muhasebesiz", true);
            // The same Number, text or 0.0 conversion as in saveMachineRecords, applied to the
            // machine key that RetryTask passes back.
            Number number = key instanceof Number ? (Number) key : null;
            Double parsed = null;
            double machineId;
            if (number != null) {
                machineId = number.doubleValue();
            } else {
                if (key != null) {
                    String text = key.toString();
                    if (text != null) {
                        parsed = NumberParser.toDoubleOrNull(text);
                    }
                }
                machineId = parsed != null ? parsed.doubleValue() : 0.0;
            }
            JSONObject vJson = new JSONObject().put("makine", (long) machineId).put("v", v);
            machineStore.sendRequest("makine_kaydi_ekle", vJson, new RetryTask(recIndex, index, sink, machineStore, changes, key, machines, sirRecords, machine, store));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static ArrayList<JSONObject> getActiveMachines(JSONObject store) {
        try {
            ArrayList<JSONObject> all = jsonObjects(store.getJSONArray("makineler"));
            ArrayList<JSONObject> active = new ArrayList<>();
            int size = all.size();
            int i = 0;
            while (i < size) {
                JSONObject machine = all.get(i);
                i++;
                // Machines flagged silindi stay in the store but are left out here. A missing flag
                // reads as false.
                if (!machine.optBoolean("silindi")) {
                    active.add(machine);
                }
            }
            return active;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static ArrayList<JSONObject> recordsForMachine(long machineLocalId, JSONObject store) {
        try {
            ArrayList<JSONObject> all = jsonObjects(store.getJSONArray("kayitlar"));
            ArrayList<JSONObject> matching = new ArrayList<>();
            int size = all.size();
            int i = 0;
            while (i < size) {
                JSONObject record = all.get(i);
                i++;
                // optLong returns 0 for a record with no makineId. Local ids from nextCounter
                // start at 1 or more, so such records match no machine.
                if (record.optLong("makineId") == machineLocalId) {
                    matching.add(record);
                }
            }
            return matching;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static ArrayList<JSONObject> jsonObjects(JSONArray array) throws JSONException {
        IntProgression range = MathUtil.until(0, array.length());
        // The list is sized ahead of time from the range. Elements are added in array order, and
        // getJSONObject throws if an element is not an object.
        ArrayList<JSONObject> list = new ArrayList<>(CollectionUtils3.sizeOrDefault(range));
        Iterator iterator = range.iterator();
        while (true) {
            IntProgressionIterator positions = (IntProgressionIterator) iterator;
            if (!positions.hasNext) {
                return list;
            }
            list.add(array.getJSONObject(positions.nextInt()));
        }
    }

    public static long nextCounter(JSONObject store) throws JSONException {
        // A missing sayac reads as 0, so the first id is 1. A counter at 4 gives 5 and stores 5.
        // The caller must still save the store for the new count to persist.
        long v = store.optLong("sayac") + 1L;
        store.put("sayac", v);
        return v;
    }

    public static Double optNullableDouble(String key, JSONObject json) {
        // Returns null for a missing key, a JSON null, or a value optDouble can't read as a
        // number, which gives NaN. "abc" gives null and "12.5" gives 12.5.
        if (json.has(key) && !json.isNull(key)) {
            double value = json.optDouble(key);
            Double boxed = value;
            if (!Double.isNaN(value)) {
                return boxed;
            }
        }
        return null;
    }

    public final void sendRequest(String function, JSONObject params, Transformer onResult) {
        try {
            // put changes the caller's params object, adding f with keyPrefix before it is sent.
            JSONObject body = params.put("f", keyPrefix);
            ApiTask task = ApiClient3.createRequest(function, body);
            Activity activity = this.activity;
            // Byte 1 chooses how ActivityCallback3 delivers the result to onResult on the main
            // executor. Failures go to ErrorHandler2 with code 12 instead, so onResult is not
            // called for them.
            ActivityCallback3 handler = new ActivityCallback3(activity, onResult, (byte) 1);
            task.onSuccess(MainExecutor.MAIN, handler);
            task.onFailure(new ErrorHandler2(activity, (byte) 12));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // other names the callers use for the members above
    public final JSONObject loadData() {
        return loadStore();
    }

    public final boolean isConnected() {
        return isServerMode();
    }

    public final boolean isOnline() {
        return isServerMode();
    }

    public final String getStorageLocation() {
        return getLocation();
    }

    public final String mode() {
        return getLocation();
    }

    public final void sendCommand(String function, JSONObject params, Transformer onResult) {
        sendRequest(function, params, onResult);
    }

    public static ArrayList<JSONObject> machines(JSONObject store) {
        return getActiveMachines(store);
    }

    public static long nextRecordId(JSONObject store) throws JSONException {
        return nextCounter(store);
    }

    public static ArrayList<JSONObject> toJsonObjectList(JSONArray array) throws JSONException {
        return jsonObjects(array);
    }

    public static Double optDouble(String key, JSONObject json) {
        return optNullableDouble(key, json);
    }

    public static Double readDouble(String key, JSONObject json) {
        return optNullableDouble(key, json);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
