/*
 * Callback holding generic fields whose meaning depends on mode, set by one of two constructors.
 * In mode 0 they hold the source group's order list, the order, a map from group name to order
 * list, source and target group names, the activity, a label and a container. Calling it moves the
 * order from the source list into the target group, creating the target list when absent and
 * dropping the source group once empty, then re-renders. In mode 1 they hold two holders, a choice
 * key, a flag, a field and two layouts; calling it stores the key in the first holder and rebuilds
 * the payment choices.
 */
package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.PaketYonetimActivity;
import com.ixnolia.yonetici.SiparisKasasiActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.internal.TypeIntrinsics;

/**
 * Two callbacks sharing one class: mode 0 moves an order into another group and
 * redraws the groups, mode 1 stores a selected value and rebuilds the payment choices.
 */
public final class MoveOrderToGroupTask implements Callable2 {

    /**
     * Set by the constructor: 0 for the group move, 1 for the payment choice.
     */
    public final byte mode;
    public final Object subject;
    public final Object owner;
    public final Serializable state;
    public final String key;
    public final Object view;
    public final Object extra;
    public final Object label;
    public final LinearLayout container;
    public MoveOrderToGroupTask(List order, CourierOrder fromStatus, LinkedHashMap nextStatus, String selectedApp, String merchantId, PaketYonetimActivity selectedKey, String merchantName, LinearLayout merchantEarnings) {
        this.mode = 0;
        this.subject = order;
        this.owner = fromStatus;
        this.state = nextStatus;
        this.key = selectedApp;
        this.view = merchantId;
        this.extra = selectedKey;
        this.label = merchantName;
        this.container = merchantEarnings;
    }

    public MoveOrderToGroupTask(SerializableHolder selectedMethodKey, String selectedApp, LinearLayout fromStatus, SiparisKasasiActivity nextStatus, BooleanRef merchantId, EditText selectedKey, LinearLayout merchantName, SerializableHolder merchantEarnings) {
        this.mode = 1;
        this.subject = selectedMethodKey;
        this.key = selectedApp;
        this.container = fromStatus;
        this.owner = nextStatus;
        this.state = merchantId;
        this.view = selectedKey;
        this.label = merchantName;
        this.extra = merchantEarnings;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0: {
                ((List) this.subject).remove((CourierOrder) this.owner);
                // An emptied source group leaves the map; if source and target keys are equal and
                // the list emptied, the lookup below finds nothing and creates a fresh list
                // holding the order.
                if (((List) this.subject).isEmpty()) {
                    // Only checks that the map can be mutated; the returned value is discarded.
                    TypeIntrinsics.asMutableMap((LinkedHashMap) this.state);
                    ((LinkedHashMap) this.state).remove(this.key);
                }
                TypeIntrinsics.asMutableMap((LinkedHashMap) this.state);
                Object groupList = ((LinkedHashMap) this.state).get((String) this.view);
                // A target group seen for the first time gets its own new list.
                if (groupList == null) {
                    groupList = new ArrayList<CourierOrder>();
                    ((LinkedHashMap) this.state).put((String) this.view, groupList);
                }
                ((List) groupList).add((CourierOrder) this.owner);
                // Redraws after the map is updated, so the container shows the order in its new
                // group.
                CourierDispatchKt.renderGroupedOrders((PaketYonetimActivity) this.extra, (String) this.label, (LinkedHashMap) this.state, this.container);
                return ServiceFactory.TYPE_TWO;
            }
            default: {
                ((SerializableHolder) this.subject).value = this.key;
                SiparisKasasiActivity.buildPaymentChoices(this.container, (SiparisKasasiActivity) this.owner, (BooleanRef) this.state, (EditText) this.view, (LinearLayout) this.label, (SerializableHolder) this.extra, (SerializableHolder) this.subject);
                return ServiceFactory.TYPE_TWO;
            }
        }
    }
}
