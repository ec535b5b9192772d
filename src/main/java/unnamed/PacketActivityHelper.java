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
        Runnable handlerCallback = (Runnable) poolItems.get(key);

        Runnable pendingCallback = handlerCallback;
        if (pendingCallback != null) {
            mainHandler.removeCallbacks(pendingCallback);
        }

        Runnable handlerCallback2 = new CallbackRunnable2(query, (byte) 0);
        poolItems.put(key, handlerCallback2);
        mainHandler.postDelayed(handlerCallback2, 200L);
    }

    // Syncs the container's rows with items: drops rows whose key vanished, moves unchanged rows into place
    // and recreates rows whose item changed.
    public static final void updateCourierList(PaketYonetimActivity paketYonetimActivity, String key, LinearLayout container, ArrayList items, Transformer keyOf, Transformer createView) {
        paketYonetimActivity.getClass();

        LinearLayout container2 = container;
        Map readyItems = paketYonetimActivity.readyItems;
        Object readyItem = readyItems.get(key);

        Object readyItem2 = readyItem;
        if (readyItem2 == null) {
            readyItem2 = new LinkedHashMap<>();
            readyItems.put(key, readyItem2);
        }

        Map readyItems2 = (Map) readyItem2;
        ArrayList items2 = items;
        ArrayList destination = new ArrayList(CollectionUtils3.sizeOrDefault(items2));

        int startIndex = 0;

        int endIndex = items2.size();

        Transformer createView2 = createView;
        Transformer keyOf2 = keyOf;
        ArrayList destination2 = destination;

        while (startIndex < endIndex) {
            Object item = items2.get(startIndex);
            startIndex++;

            Object item2 = item;
            String keyValue = (String) keyOf2.apply2(item2);

            destination2.add(keyValue);
        }

        Set iterable2 = CollectionUtils.toMutableSet(destination);
        Set iterable3 = readyItems2.keySet();

        iterable3.getClass();
        Set destination3 = iterable2.isEmpty() ? (Set) CollectionUtils.toMutableSet(iterable3) : new LinkedHashSet<>();

        for (Object item : iterable3) {
            Object value = item;
            if (iterable2.isEmpty() ^ true && !iterable2.contains(value)) {
                destination3.add(value);
            }
        }

        Set toRemove = destination3;

        for (Object item : toRemove) {
            String keyToRemove = (String) item;
            Pair2 removedEntry = (Pair2) readyItems2.remove(keyToRemove);

            Pair2 removedEntry2 = removedEntry;
            if (removedEntry2 != null) {
                LinearLayout view = (LinearLayout) removedEntry2.second;

                View viewToRemove = view;
                if (viewToRemove != null) {
                    container2.removeView(viewToRemove);
                }
            }
        }

        int index = 0;
        int index2 = 0;
        int index3 = items2.size();

        ArrayList items3 = items2;
        Transformer keyOf3 = keyOf2;

        while (index2 < index3) {
            Object item = items3.get(index2);
            index2++;

            int position = index + 1;
            if (index < 0) {
                CollectionUtilsKt.throwIndexOverflow();
                throw null;
            }

            String keyValue = (String) keyOf3.apply2(item);
            Pair2 existingEntry = (Pair2) readyItems2.get(keyValue);
            Pair2 existingEntry2 = existingEntry;

            boolean needsRecreation;
            if (existingEntry2 != null
                    && DiffUtils.safeEquals(existingEntry2.first, item)) {
                Object existingView = existingEntry2.second;

                needsRecreation = false;

                View existingView2 = (View) existingView;
                int currentIndex = container2.indexOfChild(existingView2);
                if (currentIndex != index) {
                    container2.removeView(existingView2);
                    container2.addView(existingView2, index);
                }
            } else {
                needsRecreation = true;
            }

            if (needsRecreation) {
                if (existingEntry2 != null) {
                    LinearLayout existingContainer = (LinearLayout) existingEntry2.second;

                    LinearLayout linearLayout1 = existingContainer;
                    if (linearLayout1 != null) {
                        container2.removeView((View) linearLayout1);
                    }
                }

                LinearLayout newView = (LinearLayout) createView2.apply2(item);

                container2.removeView((View) newView);
                int childCount = container2.getChildCount();

                if (index > childCount) {
                    index = childCount;
                }

                container2.addView((View) newView, index);
                readyItems2.put(keyValue, new Pair2(item, newView));
            }

            index = position;
        }
    }

    public static final String historyPath(PaketYonetimActivity receiver, String path, String courier) {
        receiver.getClass();
        path.getClass();
        courier.getClass();

        String suffix = path;
        if (suffix.length() > 0) {
            return suffix;
        }

        String prefix = "gecmis_";

        return prefix.concat(courier);
    }

    public static final void sendPacketBatch(PaketYonetimActivity paketYonetimActivity, List filters, Map fields, String info, Callable2 onDone) {
        try {
            paketYonetimActivity.getClass();
            fields.getClass();
            ResultHolder holder = new ResultHolder();

            PendingTask task = holder.task;
            JSONArray batch = new JSONArray();
            JSONObject fields2 = new JSONObject();

            try {
                for (Object item : filters) {
                    Group group = (Group) item;
                    String path = group.key;

                    EmptyList list2 = EmptyList.INSTANCE;
                    JSONObject json = new JSONObject()
                            .put("", CollectionUtils.joinToString(CollectionUtils.plus(list2, FirmRegistry.pathSegments(path)), "/", null, 62))
                            .put("", group.title);
                    List list3 = group.items;
                    if (list3 != null) {
                        JSONArray destination = new JSONArray();
                        Iterator iterator = list3.iterator();

                        while (iterator.hasNext()) {
                            Object item2 = iterator.next();
                            Object json2 = JsonUtils.toJsonValue(item2);
                            destination.put(json2);
                        }

                        json.put("degerler", destination);
                    }

                    batch.put(json);
                }

                for (Object item : fields.entrySet()) {
                    Map.Entry entry = (Map.Entry) item;
                    String key = (String) entry.getKey();
                    Object value = entry.getValue();

                    key.getClass();

                    EmptyList list = EmptyList.INSTANCE;
                    fields2.put(CollectionUtils.joinToString(CollectionUtils.plus(list, FirmRegistry.pathSegments(key)), "/", null, 62),
                            JsonUtils.toJsonValue(value));
                }

                AppExecutors.BACKGROUND.execute(new DispatchTask2(batch, fields2, holder, (byte) 6));
            } catch (ConversionException e) {
                holder.fail(e);
            }

            ResultHandler onSuccess = new ResultHandler(onDone, paketYonetimActivity, info, (byte) 21);

            ResultCallback5 successCallback = new ResultCallback5(onSuccess, (byte) 13);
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

        if (paketYonetimActivity.sideCourierIds.contains(courier)) {
            return "yanKuryeler";
        }

        return "kuryeler";
    }

    public static final String cancelledPacketPath(PaketYonetimActivity paketYonetimActivity, String courier, String companyId, String packet) {
        paketYonetimActivity.getClass();
        courier.getClass();
        companyId.getClass();
        packet.getClass();

        String path = "firmalar/"
                + courier
                + "/"
                + courierCategory(paketYonetimActivity, companyId)
                + "/"
                + companyId
                + "/iptalEdilenPaketler/"
                + packet;
        return path;
    }

    public static final List liveDeliveryFilters(PaketYonetimActivity receiver, String orderId, String firmId, String currentOrderId) {
        receiver.getClass();
        orderId.getClass();
        firmId.getClass();
        currentOrderId.getClass();

        Group[] groupArray = new Group[4];
        String field = "firmalar/" + orderId + "/canliTeslimatlar/" + firmId + "/teslimEdildi";
        String operator = "icinde";

        Object[] values1 = {null, Boolean.FALSE};
        Group group1 = new Group(field, operator, ArrayUtils.asList(values1));

        String field2 = "firmalar/" + orderId + "/canliTeslimatlar/" + firmId + "/iptalEdildi";
        String operator2 = "icinde";

        Object[] values2 = {null, Boolean.FALSE};
        Group group2 = new Group(field2, operator2, ArrayUtils.asList(values2));

        groupArray[0] = group1;
        groupArray[1] = group2;

        String field3 = "firmalar/" + orderId + "/canliTeslimatlar/" + firmId + "/durum";
        String operator3 = "icindeDegil";

        Object[] values3 = {"teslimEdildi", "iptalEdildi", "geriAlindi"};
        Group group3 = new Group(field3, operator3, ArrayUtils.asList(values3));

        groupArray[2] = group3;

        String field4 = "firmalar/" + receiver.emptyText + "/paketGecmisi/" + historyPath(receiver, currentOrderId, firmId) + "/durum";
        String operator4 = "icindeDegil";

        Object[] values4 = {"teslimEdildi", "iptalEdildi"};
        Group group4 = new Group(field4, operator4, ArrayUtils.asList(values4));

        groupArray[3] = group4;

        return CollectionUtilsKt.listOf(groupArray);
    }

    public static final void observeCouriers(PaketYonetimActivity paketYonetimActivity, String firmId, Combiner onDone) {
        paketYonetimActivity.getClass();
        firmId.getClass();

        EmptyList keys = EmptyList.INSTANCE;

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
