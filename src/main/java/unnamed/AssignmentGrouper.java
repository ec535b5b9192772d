/*
 * Each grouper handles one order's assignment result. onResult derives a group key, records an
 * OneriSonucu for the order in the activity's pendingMap, appends the order to that key's list and
 * counts the result. When the count matches the item list size, all groups go to
 * renderGroupedOrders. This works only when every order's grouper is given the same group map and
 * counter.
 */
package unnamed;

import android.widget.LinearLayout;

import com.ixnolia.yonetici.PaketYonetimActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Files an order under the digits of its assigned courier id, or under a reason key when none was
// assigned, and renders the groups once every order has reported back.
public final class AssignmentGrouper {
    public final PaketYonetimActivity activity;
    public final CourierOrder item;
    public final LinkedHashMap groupMap;
    /**
     * The render fires only when count equals items.size exactly, so each order must report once;
     * extra calls push count past the size, and the render never fires again.
     */
    public final ChangeCollector counter;
    public final ArrayList items;
    public final String key;
    public final LinearLayout container;

    public AssignmentGrouper(PaketYonetimActivity activity, CourierOrder item, LinkedHashMap groupMap,
            ChangeCollector counter, ArrayList items, String key, LinearLayout container) {
        this.activity = activity;
        this.item = item;
        this.groupMap = groupMap;
        this.counter = counter;
        this.items = items;
        this.key = key;
        this.container = container;
    }

    public final void onResult(Object onError, Object onUnavailable, String reason) {
        try {
            String cid = (String) onError;
            DataNode root = (DataNode) onUnavailable;
            String csl = null;
            // Only digits are kept, so an id such as "K-07a3" groups under "073".
            if (cid != null) {
                StringBuilder sb = new StringBuilder();
                int length = cid.length();
                for (int i = 0; i < length; i++) {
                    char c = cid.charAt(i);
                    if (Character.isDigit(c)) {
                        sb.append(c);
                    }
                }
                csl = sb.toString();
            }
            String gkey = csl;
            if (gkey == null) {
                // The null check is needed because a switch on a null String throws
                // NullPointerException; null and unknown reasons both fall back to "atanamayan".
                if (reason != null) {
                    switch (reason) {
                        case "dolu":
                            gkey = "atanamayan_dolu";
                            break;
                        case "hata":
                            gkey = "atanamayan_hata";
                            break;
                        case "adres":
                            gkey = "atanamayan_adres";
                            break;
                        case "konumsuz":
                            gkey = "atanamayan_konumsuz";
                            break;
                        default:
                            gkey = "atanamayan";
                            break;
                    }
                } else {
                    gkey = "atanamayan";
                }
            }
            String gk = gkey;
            
            PaketYonetimActivity activity = this.activity;
            Map pendingMap = activity.pendingMap;
            CourierOrder i2 = this.item;
            // pendingMap is keyed by paketId, so a second result for the same package replaces the
            // first.
            String uuid = i2.paketId;
            String ordNum = i2.adres;
            
            // Forming OneriSonucu object
            pendingMap.put(uuid, new OneriSonucu(ordNum, gk));
            
            LinkedHashMap groupMap = this.groupMap;
            // Groups are created on first use, and the LinkedHashMap keeps them in the order their
            // first result arrived.
            Object list = groupMap.get(gk);
            if (list == null) {
                list = new ArrayList();
                groupMap.put(gk, list);
            }
            ((List) list).add(i2);
            
            ChangeCollector collector = this.counter;
            collector.count++;
            
            if (collector.count == this.items.size()) {
                CourierDispatchKt.renderGroupedOrders(this.activity, this.key, groupMap, this.container);
            }
        } catch (Throwable thrown) {
            // sneakyThrow itself throws, so the outer throw is never reached, and checked
            // exceptions leave onResult without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is erased and unchecked at run time, which lets a checked
        // exception escape without being declared.
        throw (T) thrown;
    }
}
