/*
 * When applied to a loaded list, stores that list in the result holder and redraws payment details
 * through SiparislerActivity.renderPaymentDetails, using a large set of screen state captured at
 * construction. The constructor only stores references. The holders, BooleanRef slots, collections
 * and map are the caller's own objects, so whatever the render call does to them is visible to the
 * code that built this callback. apply2 returns the shared unit value, so it is used only for its
 * effect.
 */
package unnamed;

import android.widget.LinearLayout;

import com.ixnolia.yonetici.SiparislerActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public final class OrderListCallback implements Transformer {
    public final ArrayList extras;
    public final Callback onDone;
    public final SerializableHolder countHolder;
    public final SerializableHolder timeHolder;
    public final SerializableHolder noteHolder;
    public final Double total;
    public final SerializableHolder sortHolder;
    public final SiparislerActivity activity;
    public final Map itemMap;
    public final DataLoader loader;
    public final SerializableDouble toggle;
    public final BooleanRef summarySlot;
    public final SerializableHolder priceHolder;
    public final ArrayList rows;
    public final LoyaltyPanel filter;
    public final SerializableHolder statusHolder;
    public final SerializableHolder totalHolder;
    public final BooleanRef gridSlot;
    public final SerializableHolder colorHolder;
    public final SerializableHolder resultHolder;
    public final BooleanRef footerSlot;
    public final BooleanRef headerSlot;
    public final BooleanRef sideSlot;
    public final boolean isOpen;
    public final LinkedHashSet selectedIds;
    public final LinearLayout container;

    /**
     * Parameter order matches neither the field declarations nor the render call. The first
     * BooleanRef goes to headerSlot, the first SerializableHolder goes to resultHolder, and the
     * ninth goes to sortHolder. Any change must follow the assignments below, not the positions.
     */
    public OrderListCallback(Callback callback, DataLoader dataLoader, BooleanRef authState, BooleanRef authState2, BooleanRef authState3, BooleanRef authState4, BooleanRef authState5, SerializableDouble serializableDouble, SerializableHolder serializableHolder, SerializableHolder serializableHolder2, SerializableHolder serializableHolder3, SerializableHolder serializableHolder4, SerializableHolder serializableHolder5, SerializableHolder serializableHolder6, SerializableHolder serializableHolder7, SerializableHolder serializableHolder8, SerializableHolder serializableHolder9, LoyaltyPanel loyaltyPanel, LinearLayout linearLayout, SiparislerActivity siparislerActivity, Double d, ArrayList arrayList, ArrayList arrayList2, LinkedHashSet linkedHashSet, Map map, boolean z) {
        this.resultHolder = serializableHolder;
        this.container = linearLayout;
        this.itemMap = map;
        this.headerSlot = authState;
        this.activity = siparislerActivity;
        this.isOpen = z;
        this.sideSlot = authState2;
        this.total = d;
        this.filter = loyaltyPanel;
        this.selectedIds = linkedHashSet;
        this.footerSlot = authState3;
        this.rows = arrayList;
        this.summarySlot = authState4;
        this.extras = arrayList2;
        this.statusHolder = serializableHolder2;
        this.noteHolder = serializableHolder3;
        this.timeHolder = serializableHolder4;
        this.loader = dataLoader;
        this.countHolder = serializableHolder5;
        this.priceHolder = serializableHolder6;
        this.totalHolder = serializableHolder7;
        this.gridSlot = authState5;
        this.colorHolder = serializableHolder8;
        this.sortHolder = serializableHolder9;
        this.toggle = serializableDouble;
        this.onDone = callback;
    }

    @Override
    public final Object apply2(Object obj) {
        // A non-List argument fails here with a ClassCastException.
        List list = (List) obj;
        int i = SiparislerActivity.DEFAULT_MODE;
        // Null input throws NullPointerException before any state is changed.
        list.getClass();
        // Stored before rendering so the holder already carries the new list when it is passed
        // below.
        this.resultHolder.value = list;
        // Every captured value is forwarded unchanged in the order renderPaymentDetails expects.
        // Swapping two holders of the same type would still compile but would pass the wrong
        // state.
        SiparislerActivity.renderPaymentDetails(this.headerSlot, this.resultHolder, this.itemMap, this.container, this.activity, this.statusHolder, this.isOpen, this.sideSlot, this.total, this.filter, this.selectedIds, this.footerSlot, this.rows, this.summarySlot, this.extras, this.noteHolder, this.timeHolder, this.loader, this.countHolder, this.priceHolder, this.totalHolder, this.gridSlot, this.colorHolder, this.sortHolder, this.toggle, this.onDone);
        return UnitValue.INSTANCE;
    }
}
