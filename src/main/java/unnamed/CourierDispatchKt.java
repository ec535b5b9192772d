/*
 * Helpers for the package management screen that group ready orders by courier, render them and
 * send a courier's batch out. loadCourierOrders sorts each ready order into a LinkedHashMap keyed
 * by courier digits and calls renderGroupedOrders once the shared counter matches the order count.
 * dispatchCourierPackages may first ask whether the courier's waiting pool orders should join the
 * batch, and sendBatchToCourier reads each order's payment type before running its task. Most
 * methods read state straight off the activity, such as readyMap, poolMap, pendingMap and
 * allFilters.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolia.yonetici.PaketYonetimActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class CourierDispatchKt {
    /**
     * Builds the set of selected order ids, then looks in activity.readyMap for orders reserved
     * for the same courier that are not in status "hazir" and are not already selected. If there
     * are any, a dialog decides: the positive button hands both lists to
     * ConfirmDistributeListener, the negative one hands an empty extra list, and the neutral
     * button only closes. With none, the layout's buttons are disabled and the batch goes out at
     * once.
     */
    public static final void dispatchCourierPackages(PaketYonetimActivity activity, String groupKey, String courierId, String courierName, List<CourierOrder> orders, LinearLayout layout) {
        // Calling getClass() on each argument is a null check: a null argument throws
        // NullPointerException before any work is done.
        activity.getClass();
        groupKey.getClass();
        courierId.getClass();
        courierName.getClass();
        orders.getClass();
        ArrayList orderIds = new ArrayList(ListUtils.sizeOrDefault(orders));
        for (CourierOrder order : orders) {
            orderIds.add(order.paketId);
        }
        // A set keeps the per-order membership test in the loop below cheap.
        Set selectedIds = CollectionUtils.toMutableSet(orderIds);
        Collection poolOrders = activity.readyMap.values();
        poolOrders.getClass();
        ArrayList waitingOrders = new ArrayList();
        for (Object obj : poolOrders) {
            PoolOrder poolOrder = (PoolOrder) obj;
            if (DiffUtils.safeEquals(poolOrder.rezerveKuryeTel, courierId) && !DiffUtils.safeEquals(poolOrder.durum, "hazir") && !selectedIds.contains(poolOrder.id)) {
                waitingOrders.add(obj);
            }
        }
        ArrayList extraOrders = new ArrayList(ListUtils.sizeOrDefault(waitingOrders));
        for (Object obj : waitingOrders) {
            PoolOrder poolOrder = (PoolOrder) obj;
            poolOrder.getClass();
            extraOrders.add(PaketYonetimHelpersKt.toViewModel(activity, poolOrder));
        }
        if (!extraOrders.isEmpty()) {
            // Ask whether the courier's not-yet-ready pool orders should go out with this batch
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            AlertParams params = (AlertParams) builder.params;
            params.title = courierName.concat(" - Havuz'da bekleyen paketi var");
            params.message = "Bu kurye için Havuz'da henüz hazır olmayan " + extraOrders.size() + " paket daha var. Bunları da Havuz'dan alıp birlikte dağıtıma çıkarmak ister misiniz?";
            builder.setPositiveButton("Evet, Hepsini Dağıt", new ConfirmDistributeListener(activity, layout, groupKey, courierId, courierName, orders, extraOrders));
            builder.setNegativeButton("Hay\u0131r, Sadece Bunlar", new ConfirmDistributeListener(activity, layout, groupKey, courierId, courierName, orders, new ArrayList()));
            params.neutralButtonText = "Vazge\u00e7";
            params.neutralButtonListener = null;
            builder.show();
            // This path does not call setButtonsDisabled or sendBatchToCourier itself.
            return;
        }
        setButtonsDisabled(activity, layout);
        sendBatchToCourier(activity, groupKey, courierId, courierName, orders);
    }

    /**
     * Sorts the couriers under couriersNode into selected and other lists of positions, counting
     * their orders from ordersNode. A courier counts only if its key is all digits and it is
     * either in activity.allFilters or has at least one dispatched order. A courier whose
     * not-dispatched count reaches maxOrders sets limitReached instead, and one without both
     * konum/lat and konum/lng sets missingLocation. For example, with maxOrders 3, a courier
     * holding 3 undispatched orders is skipped and flags the limit.
     */
    public static final void collectNearbyOrders(PaketYonetimActivity activity, DataNode ordersNode, int maxOrders, BooleanRef limitReached, BooleanRef missingLocation, ArrayList<Attachment> selectedCouriers, ArrayList<Attachment> otherCouriers, DataNode couriersNode) {
        // The children are copied to a list first, so the size is fixed before the loop starts.
        ArrayList children = new ArrayList(couriersNode.children());
        int size = children.size();
        int index = 0;
        nextChild:
        while (index < size) {
            DataNode child = (DataNode) children.get(index);
            index++;
            String key = child.key();
            if (key == null) {
                continue;
            }
            // Only purely numeric keys are couriers
            for (int i = 0; i < key.length(); i++) {
                if (!Character.isDigit(key.charAt(i))) {
                    // Any non-digit character skips the whole child through the labelled continue,
                    // not just the inner loop.
                    continue nextChild;
                }
            }
            activity.getClass();
            boolean isSelected = activity.allFilters.contains(key);
            if (!isSelected && CourierOrders.countDispatched(ordersNode, key) == 0) {
                continue;
            }
            if (CourierOrders.countNotDispatched(ordersNode, key) < maxOrders) {
                Double lat = (Double) child.child("konum").child("lat").getValue(Double.TYPE);
                Double lng = (Double) child.child("konum").child("lng").getValue(Double.TYPE);
                if (lat != null && lng != null) {
                    (isSelected ? selectedCouriers : otherCouriers).add(new Attachment(key, lat, lng));
                    continue;
                }
                missingLocation.value = true;
                continue;
            }
            limitReached.value = true;
        }
    }

    /**
     * Runs an ActionTask3 for the batch with a map of payment types keyed by order id. An empty
     * order list applies the task at once with EmptyMap, so no reads are started. Otherwise one
     * read is issued per order, and every CourierCallback shares the same counter, task and map;
     * the counter starts at the order count, for example 4 for four orders.
     */
    public static final void sendBatchToCourier(PaketYonetimActivity activity, String groupKey, String courierId, String courierName, List<CourierOrder> orders) {
        activity.getClass();
        groupKey.getClass();
        courierId.getClass();
        courierName.getClass();
        orders.getClass();
        // The firm id is read from activity.emptyText and used as a path segment below.
        String firmId = activity.emptyText;
        ArrayList orderIds = new ArrayList(ListUtils.sizeOrDefault(orders));
        for (CourierOrder order : orders) {
            orderIds.add(order.paketId);
        }
        ActionTask3 task = new ActionTask3(activity, groupKey, courierId, courierName, orders, (byte) 10);
        firmId.getClass();
        if (orderIds.isEmpty()) {
            task.apply2(EmptyMap.INSTANCE);
            return;
        }
        // Fetch each order's payment type; the callback counts down until all have answered
        ConcurrentHashMap paymentTypes = new ConcurrentHashMap();
        AtomicInteger remaining = new AtomicInteger(orderIds.size());
        for (Object obj : orderIds) {
            String orderId = (String) obj;
            ArrayList firmsPath = FirmRegistry.splitPath("firmalar");
            ArrayList basePath = CollectionUtils.plus(EmptyList.INSTANCE, firmsPath);
            // The path is "firmalar", then the firm id's split segments, then the order id and
            // "odemeTuru".
            DatabasePaths.child(new NodeRef(CollectionUtils.plus(basePath, FirmRegistry.splitPath(firmId)), null), "", orderId, "odemeTuru").readOnce(new CourierCallback(remaining, task, paymentTypes, orderId));
        }
    }

    /**
     * Walks the view tree depth first, disabling every Button it finds and dimming it to 40%
     * opacity. ViewGroups are recursed into child by child, and any other view is left alone.
     */
    public static final void setButtonsDisabled(PaketYonetimActivity activity, View view) {
        activity.getClass();
        if (view instanceof Button) {
            Button button = (Button) view;
            button.setEnabled(false);
            button.setAlpha(0.4f);
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                childAt.getClass();
                setButtonsDisabled(activity, childAt);
            }
        }
    }

    /**
     * Clears the layout right away and leaves the drawing to PackageTask, which observeCouriers
     * receives together with the grouped orders.
     */
    public static final void renderGroupedOrders(PaketYonetimActivity activity, String groupKey, LinkedHashMap<String, List<CourierOrder>> groups, LinearLayout layout) {
        activity.getClass();
        groupKey.getClass();
        layout.removeAllViews();
        PacketActivityHelper.observeCouriers(activity, groupKey, new PackageTask(activity, groupKey, groups, layout, (byte) 6));
    }

    /**
     * Returns a pair for an order, based on tableNum or on its pool entry. When tableNum does not
     * start with "atanamayan", the pair is the digits of tableNum and atanan, so "Masa 12" gives
     * ("12", atanan). Otherwise the order's pool key, cut down to its digits, is paired with its
     * name from adisyonMap, falling back to the digits themselves. With no pool entry, both halves
     * are null.
     */
    public static final Pair2 resolveOrderIdPair(PaketYonetimActivity activity, String tableNum, String atanan, LinkedHashMap<String, String> adisyonMap, CourierOrder order) {
        try {
            Map.Entry poolEntry = null;
            // Pool lists are matched with List.contains, so this relies on CourierOrder equality;
            // the first matching entry wins.
            for (Object obj : activity.poolMap.entrySet()) {
                Map.Entry entry = (Map.Entry) obj;
                if (((List) entry.getValue()).contains(order)) {
                    poolEntry = entry;
                    break;
                }
            }
            String poolKey = poolEntry != null ? (String) poolEntry.getKey() : null;
            String poolDigits = null;
            if (poolKey != null) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < poolKey.length(); i++) {
                    char charAt = poolKey.charAt(i);
                    if (Character.isDigit(charAt)) {
                        sb.append(charAt);
                    }
                }
                poolDigits = sb.toString();
            }
            if (!StringUtils.startsWith(tableNum, "atanamayan", false)) {
                StringBuilder tableDigits = new StringBuilder();
                for (int i = 0; i < tableNum.length(); i++) {
                    char ch = tableNum.charAt(i);
                    if (Character.isDigit(ch)) {
                        tableDigits.append(ch);
                    }
                }
                return new Pair2(tableDigits.toString(), atanan);
            }
            if (poolDigits != null) {
                String name = adisyonMap.get(poolDigits);
                return new Pair2(poolDigits, name == null ? poolDigits : name);
            }
            return new Pair2(null, null);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Composes an order's text from its fields. The short form is the header, telefon and note
     * only. The detailed form also appends the order number, extra info and products, each only
     * when non-empty, and a Toplam line only when the total is above zero. Every string field read
     * here must be non-null, since length() is called on it.
     */
    public static final String buildOrderText(PaketYonetimActivity activity, CourierOrder order, boolean detailed) {
        activity.getClass();
        order.getClass();
        double total = order.genelToplam;
        String products = order.urunler;
        String extraInfo = order.extra;
        String orderNumber = order.siparisNo;
        String note = order.aciklama;
        String detail = order.telefon;
        String adisyonNo = order.adisyonNo;
        String header = "Adisyon " + (adisyonNo.length() == 0 ? "" : adisyonNo) + " - " + order.adres;
        String detailPart = detail.length() > 0 ? "" + detail : "";
        String notePart = note.length() > 0 ? "" + note : "";
        if (!detailed) {
            return Errors.concat(header, detailPart, notePart);
        }
        StringBuilder sb = new StringBuilder();
        if (!DiffUtils.safeEquals(order.durum, "hazir")) {
            sb.append("");
        }
        sb.append(header);
        sb.append(detailPart);
        sb.append(notePart);
        if (orderNumber.length() > 0) {
            sb.append("\nSipariş No: " + orderNumber);
        }
        if (extraInfo.length() > 0) {
            sb.append("" + extraInfo);
        }
        if (products.length() > 0) {
            sb.append("\nÜrünler: " + products);
        }
        if (total > 0.0d) {
            sb.append("\nToplam: " + String.format("", Arrays.copyOf(new Object[]{Double.valueOf(total)}, 1)));
            sb.append("");
        }
        return sb.toString();
    }

    /**
     * Loads orders locally, copies the ready ones, and either shows emptyView when there are none
     * or groups them. Each order goes into the first group that applies: its pool entry's key
     * digits, then its reserved courier's digits, then a pendingMap suggestion whose address
     * matches exactly. groups keeps insertion order, so groups appear in order of first use.
     */
    public static final void loadCourierOrders(PaketYonetimActivity activity, String groupKey, TextView emptyView, LinearLayout layout) {
        try {
            activity.getClass();
            groupKey.getClass();
            emptyView.getClass();
            layout.getClass();
            PaketYonetimHelpersKt.loadOrdersLocally(activity, groupKey);
            ArrayList readyOrders = PaketYonetimHelpersKt.collectReadyOrders(activity);
            ArrayList orders = new ArrayList(readyOrders);
            // With no ready orders, the old rows are removed and only the empty view is shown.
            if (orders.isEmpty()) {
                layout.removeAllViews();
                emptyView.setVisibility(View.VISIBLE);
                return;
            }
            emptyView.setVisibility(View.GONE);
            LinkedHashMap groups = new LinkedHashMap();
            // Counts the orders placed in a group. This loop renders only when the count equals
            // orders.size(), which happens on the last order grouped.
            ChangeCollector groupedCount = new ChangeCollector();
            int size = orders.size();
            int index = 0;
            while (index < size) {
                CourierOrder order = (CourierOrder) orders.get(index);
                index++;
                String courierKey = order.rezerveKuryeTel;
                String address = order.adres;
                String orderId = order.paketId;
                String courierDigits = null;
                if (courierKey != null) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < courierKey.length(); i++) {
                        char charAt = courierKey.charAt(i);
                        if (Character.isDigit(charAt)) {
                            sb.append(charAt);
                        }
                    }
                    courierDigits = sb.toString();
                }
                OneriSonucu suggestion = (OneriSonucu) activity.pendingMap.get(orderId);
                // Group by pool assignment first, then by the order's courier, then by the suggestion
                Map.Entry poolEntry = null;
                searchPool:
                for (Object obj : activity.poolMap.entrySet()) {
                    Map.Entry entry = (Map.Entry) obj;
                    Iterable value = (Iterable) entry.getValue();
                    // Empty pool lists are skipped without iterating; the labelled break stops the
                    // search at the first list holding an order with the same paketId.
                    if ((value instanceof Collection) && ((Collection) value).isEmpty()) {
                        continue;
                    }
                    for (Object item : value) {
                        if (DiffUtils.safeEquals(((CourierOrder) item).paketId, orderId)) {
                            poolEntry = entry;
                            break searchPool;
                        }
                    }
                }
                String poolKey = poolEntry != null ? (String) poolEntry.getKey() : null;
                String poolDigits = null;
                if (poolKey != null) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < poolKey.length(); i++) {
                        char charAt = poolKey.charAt(i);
                        if (Character.isDigit(charAt)) {
                            sb.append(charAt);
                        }
                    }
                    poolDigits = sb.toString();
                }
                if (poolDigits != null) {
                    List group = (List) groups.get(poolDigits);
                    if (group == null) {
                        group = new ArrayList();
                        groups.put(poolDigits, group);
                    }
                    group.add(order);
                    groupedCount.count++;
                    if (groupedCount.count == orders.size()) {
                        renderGroupedOrders(activity, groupKey, groups, layout);
                    }
                    continue;
                }
                if (courierDigits != null) {
                    List group2 = (List) groups.get(courierDigits);
                    if (group2 == null) {
                        group2 = new ArrayList();
                        groups.put(courierDigits, group2);
                    }
                    group2.add(order);
                    groupedCount.count++;
                    if (groupedCount.count == orders.size()) {
                        renderGroupedOrders(activity, groupKey, groups, layout);
                    }
                    continue;
                }
                if (suggestion != null) {
                    String suggestedKey = suggestion.anahtar;
                    if (DiffUtils.safeEquals(suggestion.adres, address)) {
                        // Suggested keys starting with "atana" are kept whole; any other key is
                        // cut down to its digits to match the courier keys above.
                        if (!StringUtils.startsWith(suggestedKey, "atana", false)) {
                            StringBuilder keyDigits = new StringBuilder();
                            for (int i = 0; i < suggestedKey.length(); i++) {
                                char ch = suggestedKey.charAt(i);
                                if (Character.isDigit(ch)) {
                                    keyDigits.append(ch);
                                }
                            }
                            suggestedKey = keyDigits.toString();
                        }
                        List suggestedGroup = (List) groups.get(suggestedKey);
                        if (suggestedGroup == null) {
                            suggestedGroup = new ArrayList();
                            groups.put(suggestedKey, suggestedGroup);
                        }
                        suggestedGroup.add(order);
                        groupedCount.count++;
                        if (groupedCount.count == orders.size()) {
                            renderGroupedOrders(activity, groupKey, groups, layout);
                        }
                        continue;
                    }
                }
                // No known assignment: resolve it in the background
                AssignmentGrouper assignmentGrouper = new AssignmentGrouper(activity, order, groups, groupedCount, orders, groupKey, layout);
                address.getClass();
                ResultHandler resultHandler = new ResultHandler(assignmentGrouper, activity, groupKey, (byte) 20);
                new Thread(new ThreadStarter(address, resultHandler, (byte) 19)).start();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable, checked or not, be thrown without wrapping.
        // Callers put throw in front only so the compiler sees the path end.
        throw (T) thrown;
    }
}
