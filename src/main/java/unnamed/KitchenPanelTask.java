/*
 * Sends kitchen panel updates for one order. The constructor that builds the task picks the
 * branch: the order-id-first constructor sets kind 1 and the map-first one sets kind 0. Kind 0
 * marks the whole order ready when the activity's istasyon is null; otherwise it posts a done
 * request for each unfinished line in the order's item list. Other kinds post one action carrying
 * the order id and a numeric value read from the payload. Non-numeric values fall back to zero,
 * and call always returns the same unit marker.
 */
package unnamed;

import com.ixnolia.yonetici.MutfakActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class KitchenPanelTask implements Callable2 {
    public final byte kind;
    public final MutfakActivity activity;
    public final long orderId;
    public final Map payload;

    public KitchenPanelTask(MutfakActivity activity, long orderId, Map payload) {
        this.kind = 1;
        this.activity = activity;
        this.orderId = orderId;
        this.payload = payload;
    }

    @Override
    public final Object call() {
        try {
            Map order = this.payload;
            long id = this.orderId;
            MutfakActivity mutfakActivity = this.activity;
            switch (this.kind) {
                case 0:
                    // With no istasyon set, one request marks the whole order ready instead of
                    // marking its lines.
                    if (mutfakActivity.istasyon == null) {
                        JSONObject readyRequest = new JSONObject().put("siparis", id).put("hazir", true);
                        mutfakActivity.sendAction("mutfak_paneli_hazir", readyRequest);
                        break;
                    } else {
                        Object itemsObj = order.get("kalemler");
                        List items;
                        // If the item entry is missing or is not a List, nothing is sent.
                        if (itemsObj instanceof List) {
                            items = (List) itemsObj;
                        } else {
                            items = null;
                        }
                        if (items != null) {
                            Iterable<Object> iterable = (Iterable) items;
                            ArrayList<Map> itemMaps = new ArrayList();
                            for (Object item : iterable) {
                                // Entries that are not maps are dropped without notice.
                                if (item instanceof Map) {
                                    itemMaps.add((Map) item);
                                }
                            }
                            // Only items not yet marked as finished
                            ArrayList unfinished = new ArrayList();
                            for (Map itemMap : itemMaps) {
                                // Only an actual Boolean.TRUE counts as finished; a missing flag
                                // or any other value keeps the line.
                                if (!ObjectUtils.areEqual(itemMap.get("bitti"), Boolean.TRUE)) {
                                    unfinished.add(itemMap);
                                }
                            }
                            for (Object entry : unfinished) {
                                Map line = (Map) entry;
                                JSONObject request = JsonUtils2.jsonOf(id, "siparis");
                                Object lineNoObj = line.get("");
                                Number lineNo;
                                // A missing or non-numeric line number is sent as 0.
                                if (lineNoObj instanceof Number) {
                                    lineNo = (Number) lineNoObj;
                                } else {
                                    lineNo = null;
                                }
                                JSONObject doneRequest = request.put("", lineNo != null ? lineNo.intValue() : 0).put("bitti", true);
                                // One request goes out per line, so three unfinished lines make
                                // three sendAction calls.
                                mutfakActivity.sendAction("mutfak_paneli_kalem", doneRequest);
                            }
                            break;
                        }
                    }
                    break;
                default:
                    JSONObject withOrder = JsonUtils2.jsonOf(id, "siparis");
                    Object valueObj = order.get("");
                    // A non-numeric value is sent as 0L.
                    Number value = valueObj instanceof Number ? (Number) valueObj : null;
                    JSONObject actionRequest = withOrder.put("", value != null ? value.longValue() : 0L);
                    mutfakActivity.sendAction("", actionRequest);
                    break;
            }
            return UnitValue.TYPE_TWO;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Argument order alone sets this constructor apart from the other one; this one selects the
     * per-line branch.
     */
    public KitchenPanelTask(MutfakActivity activity, Map payload, long orderId) {
        this.kind = 0;
        this.activity = activity;
        this.payload = payload;
        this.orderId = orderId;
    }

    // Rethrows checked JSON exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
