/*
 * Helpers for the package management screen that build database paths and filter groups, debounce
 * main-thread work, sync row views in a container, send batches to a background task and start a
 * courier read. Several of them share the activity's state: mainHandler and poolItems hold the
 * pending debounced runnable for each key, readyItems holds each list's rows by key, and
 * sideCourierIds decides the courier branch used in paths. Group objects of the kind built by
 * buildPacketQuery and liveDeliveryFilters are what sendPacketBatch serializes.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.PaketYonetimActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class PacketActivityHelper {
    public static final Group buildPacketQuery(PaketYonetimActivity receiver, String companyId, String courierId, String value) {
        // The getClass calls throw NullPointerException for a null argument. value is not checked
        // and fills the second slot of a two-value list whose first slot stays null. For example,
        // companyId f1 and courierId c9 give firmalar/f1/canliTeslimatlar/c9/kuryeTel.
        receiver.getClass();
        companyId.getClass();
        courierId.getClass();
        String response = new StringBuilder("firmalar/").append(companyId).append("/canliTeslimatlar/")
                .append(courierId).append("/kuryeTel").toString();

        Object[] values = new Object[2];
        values[1] = value;
        return new Group(response, "icinde", ArrayUtils.asList(values));
    }

    // Cancels the callback still pending for the key and posts the new one after 200 ms.
    public static final void scheduleDebounce(PaketYonetimActivity paketYonetimActivity, String key, Callable2 query) {
        paketYonetimActivity.getClass();

        Handler mainHandler = paketYonetimActivity.mainHandler;
        Map poolItems = paketYonetimActivity.poolItems;
        // poolItems keeps the latest runnable for each key; removing an already-run runnable from
        // the Handler does nothing.
        Runnable handlerCallback = (Runnable) poolItems.get(key);

        Runnable pendingCallback = handlerCallback;
        if (pendingCallback != null) {
            mainHandler.removeCallbacks(pendingCallback);
        }

        Runnable handlerCallback2 = new CallbackRunnable2(query, (byte) 0);
        poolItems.put(key, handlerCallback2);
        // Calls at 0 ms and 100 ms for one key cancel the first, so the query runs once, about 300
        // ms after the first call.
        mainHandler.postDelayed(handlerCallback2, 200L);
    }

    // Syncs the container's rows with items: drops rows whose key vanished, moves unchanged rows into place
    // and recreates rows whose item changed.
    public static final void updateCourierList(PaketYonetimActivity paketYonetimActivity, String key, LinearLayout container, ArrayList items, Transformer keyOf, Transformer createView) {
        paketYonetimActivity.getClass();

        Map readyItems = paketYonetimActivity.readyItems;
        Object storedRows = readyItems.get(key);

        Object rows = storedRows;
        // A key's row map is created on first use and kept in readyItems, so later calls diff
        // against the rows shown before.
        if (rows == null) {
            rows = new LinkedHashMap<>();
            readyItems.put(key, rows);
        }

        Map rowsByKey = (Map) rows;
        // Keys are computed once per item up front, and keyOf is called again for each item in the
        // placement pass.
        ArrayList destination = new ArrayList(CollectionUtils3.sizeOrDefault(items));

        int startIndex = 0;

        int endIndex = items.size();

        while (startIndex < endIndex) {
            Object item = items.get(startIndex);
            startIndex++;

            String keyValue = (String) keyOf.apply2(item);

            destination.add(keyValue);
        }

        Set currentKeys = CollectionUtils.toMutableSet(destination);
        Set shownKeys = rowsByKey.keySet();

        shownKeys.getClass();
        // An empty item list marks every shown key stale. Copying the keys avoids removing from
        // rowsByKey while iterating its key set, which would throw
        // ConcurrentModificationException.
        Set staleKeys = currentKeys.isEmpty() ? (Set) CollectionUtils.toMutableSet(shownKeys) : new LinkedHashSet<>();

        for (Object item : shownKeys) {
            Object value = item;
            // The xor with true means the list is not empty; in the empty case the copy above
            // already holds every key.
            if (currentKeys.isEmpty() ^ true && !currentKeys.contains(value)) {
                staleKeys.add(value);
            }
        }

        Set toRemove = staleKeys;

        for (Object item : toRemove) {
            String keyToRemove = (String) item;
            Pair2 removedEntry = (Pair2) rowsByKey.remove(keyToRemove);

            if (removedEntry != null) {
                LinearLayout view = (LinearLayout) removedEntry.second;

                View viewToRemove = view;
                if (viewToRemove != null) {
                    container.removeView(viewToRemove);
                }
            }
        }

        int index = 0;
        int itemIndex = 0;
        int itemCount = items.size();

        while (itemIndex < itemCount) {
            Object item = items.get(itemIndex);
            itemIndex++;

            int position = index + 1;
            // index turns negative only after int overflow, which is reported instead of wrapping.
            if (index < 0) {
                CollectionUtilsKt.throwIndexOverflow();
                throw null;
            }

            String keyValue = (String) keyOf.apply2(item);
            // Items that share a key share one entry, so a later duplicate moves or replaces the
            // earlier item's view, and only one row remains for that key.
            Pair2 existingEntry = (Pair2) rowsByKey.get(keyValue);
            boolean needsRecreation;
            // A row is reused only when its stored item equals the new item, and its view is moved
            // only if it sits at another position.
            if (existingEntry != null
                    && DiffUtils.safeEquals(existingEntry.first, item)) {
                Object existingValue = existingEntry.second;

                needsRecreation = false;

                View existingView = (View) existingValue;
                int currentIndex = container.indexOfChild(existingView);
                if (currentIndex != index) {
                    container.removeView(existingView);
                    container.addView(existingView, index);
                }
            } else {
                needsRecreation = true;
            }

            if (needsRecreation) {
                if (existingEntry != null) {
                    LinearLayout existingContainer = (LinearLayout) existingEntry.second;

                    if (existingContainer != null) {
                        container.removeView((View) existingContainer);
                    }
                }

                LinearLayout newView = (LinearLayout) createView.apply2(item);

                // Removing the new view first keeps addView from failing when createView returns a
                // view that is already in the container.
                container.removeView((View) newView);
                int childCount = container.getChildCount();

                // Clamping avoids an out-of-range insert when earlier rows are missing; for
                // example, index 3 with 2 children inserts at 2.
                if (index > childCount) {
                    index = childCount;
                }

                container.addView((View) newView, index);
                // The pair keeps the item for the equality check on the next call.
                rowsByKey.put(keyValue, new Pair2(item, newView));
            }

            index = position;
        }
    }

    public static final String historyPath(PaketYonetimActivity receiver, String checkNo, String packageId) {
        receiver.getClass();
        checkNo.getClass();
        packageId.getClass();

        String suffix = checkNo;
        // A non-empty check number is the history key itself; otherwise packageId p7 gives
        // gecmis_p7.
        if (suffix.length() > 0) {
            return suffix;
        }

        String prefix = "gecmis_";

        return prefix.concat(packageId);
    }

    public static final void sendPacketBatch(PaketYonetimActivity paketYonetimActivity, List filters, Map fields, String info, Callable2 onDone) {
        try {
            paketYonetimActivity.getClass();
            fields.getClass();
            ResultHolder holder = new ResultHolder();

            // The task is taken before any work, so the listeners below attach to it whether the
            // batch is sent or the holder fails.
            PendingTask task = holder.task;
            JSONArray batch = new JSONArray();
            JSONObject fieldsJson = new JSONObject();

            try {
                for (Object item : filters) {
                    Group group = (Group) item;
                    String path = group.key;

                    EmptyList noSegments = EmptyList.INSTANCE;
                    // Each path is split by FirmRegistry.pathSegments and rejoined with slashes,
                    // so filter paths and field keys reach the background task in the same form.
                    JSONObject json = new JSONObject()
                            .put("", CollectionUtils.joinToString(CollectionUtils.plus(noSegments, FirmRegistry.pathSegments(path)), "/", null, 62))
                            .put("", group.title);
                    List values = group.items;
                    // A group without items gets no degerler array.
                    if (values != null) {
                        JSONArray valuesJson = new JSONArray();
                        Iterator iterator = values.iterator();

                        while (iterator.hasNext()) {
                            Object rawValue = iterator.next();
                            Object jsonValue = JsonUtils.toJsonValue(rawValue);
                            valuesJson.put(jsonValue);
                        }

                        json.put("degerler", valuesJson);
                    }

                    batch.put(json);
                }

                for (Object item : fields.entrySet()) {
                    Map.Entry entry = (Map.Entry) item;
                    String key = (String) entry.getKey();
                    Object value = entry.getValue();

                    key.getClass();

                    EmptyList noSegments = EmptyList.INSTANCE;
                    fieldsJson.put(CollectionUtils.joinToString(CollectionUtils.plus(noSegments, FirmRegistry.pathSegments(key)), "/", null, 62),
                            JsonUtils.toJsonValue(value));
                }

                // Both JSON payloads and the holder go to the background executor, and the method
                // returns without waiting.
                AppExecutors.BACKGROUND.execute(new DispatchTask2(batch, fieldsJson, holder, (byte) 6));
            } catch (ConversionException e) {
                holder.fail(e);
            }

            ResultHandler onSuccess = new ResultHandler(onDone, paketYonetimActivity, info, (byte) 21);

            ResultCallback5 successCallback = new ResultCallback5(onSuccess, (byte) 13);
            // The success callback runs on the main executor with onDone, the activity and info;
            // the failure callback gets the activity.
            task.addSuccessListener(MainExecutor.INSTANCE, successCallback);
            ResultCallback5 failureCallback = new ResultCallback5(paketYonetimActivity, (byte) 14);
            task.addFailureListener(failureCallback);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static final String courierCategory(PaketYonetimActivity paketYonetimActivity, String courier) {
        paketYonetimActivity.getClass();
        courier.getClass();

        // A courier in sideCourierIds sits under yanKuryeler and any other courier under kuryeler;
        // cancelledPacketPath and PacketQueryProvider build paths from this choice.
        if (paketYonetimActivity.sideCourierIds.contains(courier)) {
            return "yanKuryeler";
        }

        return "kuryeler";
    }

    public static final String cancelledPacketPath(PaketYonetimActivity paketYonetimActivity, String firmCode, String courierPhone, String packageId) {
        paketYonetimActivity.getClass();
        firmCode.getClass();
        courierPhone.getClass();
        packageId.getClass();

        // Firm f1, courier 555 not in sideCourierIds and package p7 give
        // firmalar/f1/kuryeler/555/iptalEdilenPaketler/p7.
        String path = "firmalar/"
                + firmCode
                + "/"
                + courierCategory(paketYonetimActivity, courierPhone)
                + "/"
                + courierPhone
                + "/iptalEdilenPaketler/"
                + packageId;
        return path;
    }

    public static final List liveDeliveryFilters(PaketYonetimActivity receiver, String firmCode, String packageId, String checkNo) {
        receiver.getClass();
        firmCode.getClass();
        packageId.getClass();
        checkNo.getClass();

        // Four groups in fixed order. The delivered and cancelled flags must be null or false, the
        // live status must be none of the three final states, and the history entry's status must
        // be neither delivered nor cancelled.
        Group[] groupArray = new Group[4];
        String deliveredPath = "firmalar/" + firmCode + "/canliTeslimatlar/" + packageId + "/teslimEdildi";
        String operator = "icinde";

        Object[] values1 = {null, Boolean.FALSE};
        Group group1 = new Group(deliveredPath, operator, ArrayUtils.asList(values1));

        String cancelledPath = "firmalar/" + firmCode + "/canliTeslimatlar/" + packageId + "/iptalEdildi";
        String operator2 = "icinde";

        Object[] values2 = {null, Boolean.FALSE};
        Group group2 = new Group(cancelledPath, operator2, ArrayUtils.asList(values2));

        groupArray[0] = group1;
        groupArray[1] = group2;

        String statusPath = "firmalar/" + firmCode + "/canliTeslimatlar/" + packageId + "/durum";
        String operator3 = "icindeDegil";

        Object[] values3 = {"teslimEdildi", "iptalEdildi", "geriAlindi"};
        Group group3 = new Group(statusPath, operator3, ArrayUtils.asList(values3));

        groupArray[2] = group3;

        // The history path takes its firm segment from receiver.emptyText and its entry key from
        // historyPath.
        String historyStatusPath = "firmalar/" + receiver.emptyText + "/paketGecmisi/" + historyPath(receiver, checkNo, packageId) + "/durum";
        String operator4 = "icindeDegil";

        Object[] values4 = {"teslimEdildi", "iptalEdildi"};
        Group group4 = new Group(historyStatusPath, operator4, ArrayUtils.asList(values4));

        groupArray[3] = group4;

        return CollectionUtilsKt.listOf(groupArray);
    }

    public static final void observeCouriers(PaketYonetimActivity paketYonetimActivity, String firmId, Combiner onDone) {
        paketYonetimActivity.getClass();
        firmId.getClass();

        EmptyList keys = EmptyList.INSTANCE;

        // The root reference starts from an empty key list. The read is made once under
        // firmalar/firmId/kuryeler, and the callback also gets the root, firmId, the activity and
        // onDone.
        DataRef result = new DataRef(keys, null);
        DataRef path = result.child("firmalar").child(firmId).child("kuryeler");

        CourierCallback callback = new CourierCallback(result, firmId, paketYonetimActivity, onDone, (byte) 4);

        path.readOnce(callback);
    }

    // Rethrows checked exceptions such as JSONException without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
