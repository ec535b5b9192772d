/*
 * Applies a result to a PaketYonetimActivity, chosen by kind. Kind 0 reconciles the activity's
 * ready packages and pool groups with the keys in the result, then loads history for each order
 * parsed from it. Any other kind stores the refresh setting and refreshes the views. Failures
 * leave the activity unchanged.
 */
package unnamed;

import com.ixnolia.yonetici.PaketYonetimActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PackageSyncListener implements ResultListener {
    public final byte kind;

    public final PaketYonetimActivity activity;

    public PackageSyncListener(PaketYonetimActivity paketYonetimActivity, byte b) {
        this.kind = b;
        this.activity = paketYonetimActivity;
    }

    private final void onPrimaryEvent(ErrorInfo errorInfo) {
    }

    private final void onSecondaryEvent(ErrorInfo errorInfo) {
    }

    @Override
    public final void onSuccess(DataNode dataNode) {
        switch (this.kind) {
            default:
                // refreshing becomes true only when the node's string value is otomatik.
                this.activity.refreshing = DiffUtils.safeEquals(dataNode.valueAs(String.class), "otomatik");
                PaketYonetimHelpersKt.refreshAll(this.activity);
                PaketYonetimHelpersKt.reloadReady(this.activity);
                return;
            case 0:
                List children = dataNode.children();
                // Children without a text value are skipped.
                ArrayList keys = new ArrayList();
                for (Object next : children) {
                    String key = ((DataNode) next).textValue();
                    if (key != null) {
                        keys.add(key);
                    }
                }
                Set set = CollectionUtils.toMutableSet(keys);
                LinkedHashMap readyMap = this.activity.readyMap;
                LinkedHashMap poolMap = this.activity.poolMap;
                Set keySet = readyMap.keySet();
                boolean valid = false;
                // Iterating a copy of the key set lets readyMap entries be removed inside the
                // loop. For result keys {A, B} and a readyMap of {A, C}, C is removed, along with
                // every pool order whose paketId is C.
                for (String key : (List<String>) CollectionUtils.toMutableList(keySet)) {
                    if (!set.contains(key)) {
                        this.activity.readyMap.remove(key);
                        for (List list : (Collection<List>) poolMap.values()) {
                            ListAppender.removeIfTrue(list, item -> DiffUtils.safeEquals(((CourierOrder) item).paketId, key));
                        }
                        valid = true;
                    }
                }
                // valid records that at least one package was removed. Only then are empty groups
                // pruned, orders saved and views refreshed.
                if (valid) {
                    // Groups left without packages are dropped
                    ListAppender.removeIfTrueSet(poolMap.entrySet(), entry -> ((Collection) ((Map.Entry) entry).getValue()).isEmpty());
                    PaketYonetimHelpersKt.saveOrdersLocally(this.activity);
                    PaketYonetimHelpersKt.refreshAll(this.activity);
                    PaketYonetimHelpersKt.reloadReady(this.activity);
                }
                // Each child is parsed again as a full order. Those parseOrder rejects with null
                // are skipped, and history is loaded for the rest in order.
                List orderNodes = dataNode.children();
                ArrayList properties = new ArrayList();
                for (Object next2 : orderNodes) {
                    PoolOrder parsed = PaketYonetimHelpersKt.parseOrder(this.activity, (DataNode) next2);
                    if (parsed != null) {
                        properties.add(parsed);
                    }
                }
                for (Object obj : properties) {
                    PoolOrder order = (PoolOrder) obj;
                    PaketYonetimHelpersKt.loadHistory(this.activity, order);
                }
                return;
        }
    }

    @Override
    public final void onFailure(ErrorInfo errorInfo) {
    }
}
