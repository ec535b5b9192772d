package unnamed;

import android.content.DialogInterface;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.SiparislerActivity;

import java.util.Map;

/** The chosen quantity (row + 1) of one account item goes into counts; the bill panel redraws. */
public final class QuantitySelectListener implements DialogInterface.OnClickListener {
    public final Map counts;
    public final int itemId;
    public final LinearLayout container;
    public final SerializableDouble total;
    public final SiparislerActivity activity;
    public final SerializableHolder itemsRef;
    public final SerializableHolder paidRef;
    public final SerializableHolder methodRef;
    public final Callable2 onPay;
    public final CounterValue accountId;

    public QuantitySelectListener(Map counts, int itemId, LinearLayout container, SerializableDouble total, SiparislerActivity activity,
            SerializableHolder itemsRef, SerializableHolder paidRef, SerializableHolder methodRef, Callable2 onPay, CounterValue accountId) {
        this.counts = counts;
        this.itemId = itemId;
        this.container = container;
        this.total = total;
        this.activity = activity;
        this.itemsRef = itemsRef;
        this.paidRef = paidRef;
        this.methodRef = methodRef;
        this.onPay = onPay;
        this.accountId = accountId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Row indexes start at 0, so row 0 means 1 and row 2 means 3. This replaces any earlier
        // count for the item.
        counts.put(itemId, which + 1);
        // The whole panel is redrawn from counts, so totals follow the new quantity.
        SiparislerActivity.renderBillPanel(container, total, activity, itemsRef, counts, paidRef, methodRef, onPay, accountId);
    }
}
