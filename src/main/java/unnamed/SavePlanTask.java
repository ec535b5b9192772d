/*
 * Multipurpose callback whose final fields hold different things depending on the constructor
 * used. combine merges two courier snapshots into a sorted list of phone and name pairs, files
 * reserved orders into the activity's pool and redraws the package lists. onEvent reads a task's
 * Map result, then fetches the firm's odemeSekilleri node and hands both to a ScreenTask.
 * onSuccess switches on the variant: variant 1 rebuilds an order's item list from a result map and
 * calls a stored draw callback, while any other variant stores a plan's JSON on a
 * MesaiPlaniActivity and continues with saveConversionAt.
 */
package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolia.yonetici.MesaiPlaniActivity;
import com.ixnolia.yonetici.PaketYonetimActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public final class SavePlanTask implements EventListener, ActionHandler, Combiner {
    /**
     * Read only by onSuccess. combine and onEvent never check it, so the constructor chosen must
     * match the callback that will be used.
     */
    public final byte variant;
    public final Activity activity;
    /**
     * These Object fields are cast back to the types each constructor stored, so a mismatched
     * constructor shows up as a ClassCastException.
     */
    public final Object data;
    public final Object callback;
    public final Object key;
    public final Object source;
    public final Object label;

    /**
     * Sets up combine with variant 3: the orders, key, TextView, LinearLayout and DataNode are
     * kept for the merge and the redraw.
     */
    public SavePlanTask(PaketYonetimActivity packageManageActivity, ArrayList orders, String key, TextView textView, LinearLayout linearLayout, DataNode dataNode) {
        this.variant = 3;
        this.activity = packageManageActivity;
        this.source = orders;
        this.key = key;
        this.label = textView;
        this.callback = linearLayout;
        this.data = dataNode;
    }

    @Override // unnamed.Combiner
    public final Object combine(Object first, Object second) {
        PaketYonetimActivity packageManageActivity = (PaketYonetimActivity) this.activity;
        ArrayList orders = (ArrayList) this.source;
        String key = (String) this.key;
        TextView textView = (TextView) this.label;
        LinearLayout linearLayout = (LinearLayout) this.callback;
        DataNode dataNode = (DataNode) this.data;
        DataNode firstSnapshot = (DataNode) first;
        DataNode secondSnapshot = (DataNode) second;
        // Keyed by phone in insertion order. A phone present in both snapshots keeps its first
        // position but takes the name from the second snapshot.
        LinkedHashMap couriers = new LinkedHashMap();
        if (firstSnapshot != null) {
            Iterator it = firstSnapshot.getChildren().iterator();
            loop0:
            while (it.hasNext()) {
                DataNode child = (DataNode) it.next();
                String phone = child.getKey();
                if (phone == null) {
                    continue;
                }
                // Only keys made entirely of digits count as phone numbers; any other key skips to
                // the next child through the labelled continue.
                for (int i = 0; i < phone.length(); i++) {
                    if (!Character.isDigit(phone.charAt(i))) {
                        continue loop0;
                    }
                }
                packageManageActivity.getClass();
                // A courier is listed when its phone is in allFilters or it has at least one
                // dispatched order in dataNode; a missing adSoyad falls back to the phone itself.
                if (packageManageActivity.allFilters.contains(phone) || CourierOrders.countDispatched(dataNode, phone) > 0) {
                    String name = (String) child.child("adSoyad").getValue(String.class);
                    if (name == null) {
                        name = phone;
                    }
                    couriers.put(phone, name);
                }
            }
        }
        // The second snapshot gets the same filter; either snapshot may be null and is then
        // skipped.
        if (secondSnapshot != null) {
            Iterator it2 = secondSnapshot.getChildren().iterator();
            loop2:
            while (it2.hasNext()) {
                DataNode child = (DataNode) it2.next();
                String phone = child.getKey();
                if (phone == null) {
                    continue;
                }
                for (int i2 = 0; i2 < phone.length(); i2++) {
                    if (!Character.isDigit(phone.charAt(i2))) {
                        continue loop2;
                    }
                }
                packageManageActivity.getClass();
                if (packageManageActivity.allFilters.contains(phone) || CourierOrders.countDispatched(dataNode, phone) > 0) {
                    String name = (String) child.child("adSoyad").getValue(String.class);
                    if (name == null) {
                        name = phone;
                    }
                    couriers.put(phone, name);
                }
            }
        }
        Iterable entries = couriers.entrySet();
        ArrayList pairs = new ArrayList(CollectionUtils3.sizeOrDefault(entries));
        Iterator it3 = entries.iterator();
        while (it3.hasNext()) {
            Map.Entry entry = (Map.Entry) it3.next();
            pairs.add(new Pair2(entry.getKey(), entry.getValue()));
        }
        // Entries become pairs ordered by the ActivityHandler comparator with variant 23, and the
        // sorted list replaces packageList.
        List sortedCouriers = CollectionUtils.sortedWith(pairs, new ActivityHandler((byte) 23));
        packageManageActivity.getClass();
        packageManageActivity.packageList = sortedCouriers;
        Iterator it4 = orders.iterator();
        while (it4.hasNext()) {
            CourierOrder courierOrder = (CourierOrder) it4.next();
            String id = courierOrder.rezerveKuryeTel;
            // Orders with a reserved courier phone are grouped in poolMap under that phone, and
            // the list is created on first use. An order whose paketId already appears in that
            // list is not added again, so running combine twice with the same order leaves one
            // copy.
            if (id != null) {
                LinkedHashMap pool = packageManageActivity.poolMap;
                Object reserved = pool.get(id);
                boolean found = false;
                if (reserved == null) {
                    reserved = new ArrayList();
                    pool.put(id, reserved);
                }
                List list = (List) reserved;
                if (!(list instanceof Collection) || !list.isEmpty()) {
                    Iterator it5 = list.iterator();
                    while (it5.hasNext()) {
                        if (DiffUtils.safeEquals(((CourierOrder) it5.next()).paketId, courierOrder.paketId)) {
                            found = true;
                        }
                    }
                }
                if (!found) {
                    list.add(courierOrder);
                }
            }
        }
        // Rendering runs after packageList and poolMap have both been updated.
        PackageActions.renderPackageLists(packageManageActivity, key, orders, sortedCouriers, textView, linearLayout);
        return ServiceFactory.TYPE_TWO;
    }

    /**
     * Expects the DatabaseReference constructor. A failed task or a non-Map result passes a null map on,
     * and the payment methods are fetched either way.
     */
    @Override
    public final void onEvent(Object event) {
        PendingTask task = (PendingTask) event;
        DatabaseReference reference = (DatabaseReference) this.source;
        String firmId = (String) this.key;
        DataNode dataNode = (DataNode) this.data;
        String label = (String) this.label;
        Callable2 onDone = (Callable2) this.callback;
        task.getClass();
        Activity activity = this.activity;
        // Nothing happens once the activity is finishing, so no second fetch is started for a
        // closing screen.
        if (!activity.isFinishing()) {
            Map map = null;
            if (task.isSuccessful()) {
                Object result = task.getResult();
                if (result instanceof Map) {
                    map = (Map) result;
                }
            }
            // ScreenTask is given the earlier map, the DataNode, the firm id, the label and
            // onDone, and TaskResultCallback variant 13 is registered for when this fetch
            // completes.
            PendingTask paymentMethodsTask = reference.child("firmalar").child(firmId).child("odemeSekilleri").fetch();
            ScreenTask screenTask = new ScreenTask(activity, map, dataNode, firmId, label, onDone);
            paymentMethodsTask.addCompleteListener(new TaskResultCallback(screenTask, (byte) 13));
        }
    }

    @Override // unnamed.ActionHandler
    public final void onSuccess(Object value) {
        byte variant = this.variant;
        Object callbackValue = this.callback;
        Object dataValue = this.data;
        Object labelValue = this.label;
        Object keyValue = this.key;
        Object sourceValue = this.source;
        Activity activity = this.activity;
        switch (variant) {
            case 1:
                SerializableHolder itemsHolder = (SerializableHolder) sourceValue;
                Map order = (Map) keyValue;
                BooleanRef markedState = (BooleanRef) labelValue;
                SerializableHolder drawHolder = (SerializableHolder) dataValue;
                SerializableHolder contextHolder = (SerializableHolder) callbackValue;
                // A finishing activity skips the whole update, including the draw call.
                if (!activity.isFinishing()) {
                    // A result that is not a Map is treated as empty, so marked stays empty and
                    // the items come from the order's urunler text.
                    Map result = value instanceof Map ? (Map) value : null;
                    Object markedValue = result != null ? result.get("isaretli") : null;
                    List list;
                    if (markedValue instanceof List) {
                        list = (List) markedValue;
                    } else {
                        list = null;
                    }
                    if (list == null) {
                        list = EmptyItems.INSTANCE;
                    }
                    // Each isaretli element is handed to Errors.addNext together with the marked
                    // list; a missing or non-list value yields an empty list.
                    Iterable iterable = (Iterable) list;
                    ArrayList marked = new ArrayList(CollectionUtils3.sizeOrDefault(iterable));
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        Errors.addNext(it, marked);
                    }
                    // kalemler must be a list. Elements that are not Maps are dropped, and a
                    // missing list switches to parsing the order text below.
                    Object linesValue = result != null ? result.get("kalemler") : null;
                    List lines = linesValue instanceof List ? (List) linesValue : null;
                    ArrayList lineMaps;
                    if (lines != null) {
                        Iterable lineItems = (Iterable) lines;
                        lineMaps = new ArrayList();
                        for (Object line : lineItems) {
                            Map lineMap = line instanceof Map ? (Map) line : null;
                            if (lineMap != null) {
                                lineMaps.add(lineMap);
                            }
                        }
                    } else {
                        lineMaps = null;
                    }
                    ArrayList orderItems;
                    if (lineMaps != null) {
                        orderItems = new ArrayList(CollectionUtils3.sizeOrDefault(lineMaps));
                        Iterator it2 = lineMaps.iterator();
                        while (it2.hasNext()) {
                            Map line = (Map) it2.next();
                            Object productIdValue = line.get("urunId");
                            Number number = productIdValue instanceof Number ? (Number) productIdValue : null;
                            // productId is null unless urunId is a Number, and a missing ad
                            // becomes the text null through String.valueOf.
                            Long productId = number != null ? Long.valueOf(number.longValue()) : null;
                            String name = String.valueOf(line.get("ad"));
                            Object quantityValue = line.get("adet");
                            Number quantityNumber = quantityValue instanceof Number ? (Number) quantityValue : null;
                            String text;
                            Double parsed;
                            double quantity = quantityNumber != null ? quantityNumber.doubleValue() : (quantityValue == null || (text = quantityValue.toString()) == null || (parsed = NumberParser.toDoubleOrNull(text)) == null) ? 0.0 : parsed.doubleValue();
                            Object priceValue = line.get("fiyat");
                            Number priceNumber = priceValue instanceof Number ? (Number) priceValue : null;
                            double price = priceNumber != null ? priceNumber.doubleValue() : (priceValue == null || (text = priceValue.toString()) == null || (parsed = NumberParser.toDoubleOrNull(text)) == null) ? 0.0 : parsed.doubleValue();
                            OrderItem item = new OrderItem(productId, name, quantity, price);
                            if (marked.contains(name)) {
                                item.quantity = quantity;
                            }
                            orderItems.add(item);
                        }
                    } else {
                        // Without kalemler the items come from the order's urunler string; a
                        // missing or non-string value is parsed as empty text.
                        Object productsValue = order.get("urunler");
                        String products;
                        if (productsValue instanceof String) {
                            products = (String) productsValue;
                        } else {
                            products = null;
                        }
                        orderItems = OrderDialogs.parseOrderItems(contextHolder, products == null ? "" : products);
                    }
                    // The holders are updated before the draw callback runs, so the callback sees
                    // the new items and marked flag.
                    itemsHolder.value = orderItems;
                    markedState.value = !marked.isEmpty();
                    // The draw callback must be set by this point; an unset holder throws through
                    // throwUninitialized with the name ciz.
                    Object drawer = drawHolder.value;
                    if (drawer == null) {
                        DiffUtils.throwUninitialized("ciz");
                        throw null;
                    }
                    ((Callable2) drawer).call();
                }
                break;
            default:
                MesaiPlaniActivity mesaiPlaniActivity = (MesaiPlaniActivity) activity;
                JSONArray plan = (JSONArray) sourceValue;
                ArrayList firstList = (ArrayList) keyValue;
                ChangeCollector firstCollector = (ChangeCollector) labelValue;
                ArrayList secondList = (ArrayList) dataValue;
                ChangeCollector secondCollector = (ChangeCollector) callbackValue;
                int initialOffset = MesaiPlaniActivity.initialOffset;
                String planJson = plan.toString();
                // getClass throws NullPointerException early if toString returned null.
                // windowsJson is set before saveConversionAt starts at index 0 with both
                // collectors and both lists.
                planJson.getClass();
                mesaiPlaniActivity.windowsJson = planJson;
                MesaiPlaniActivity.saveConversionAt(0, firstCollector, secondCollector, mesaiPlaniActivity, firstList, secondList);
                break;
        }
    }

    /**
     * General constructor for onSuccess. Variant 1 expects holders, an order Map and a BooleanRef,
     * while other variants expect a MesaiPlaniActivity, a JSONArray, two lists and two
     * ChangeCollectors, stored in source, key, label, data and callback order.
     */
    public SavePlanTask(Activity activity, Object source, Object key, Serializable label, Serializable data, Serializable callback, byte variant) {
        this.variant = variant;
        this.activity = activity;
        this.source = source;
        this.key = key;
        this.label = label;
        this.data = data;
        this.callback = callback;
    }

    /**
     * Sets up onEvent with variant 0; the reference is the root from which the firm's payment
     * methods are read.
     */
    public SavePlanTask(Activity activity, DatabaseReference reference, String firmId, DataNode dataNode, String label, Callable2 onDone) {
        this.variant = 0;
        this.activity = activity;
        this.source = reference;
        this.key = firmId;
        this.data = dataNode;
        this.label = label;
        this.callback = onDone;
    }
}
