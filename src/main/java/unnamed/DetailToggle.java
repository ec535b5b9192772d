package unnamed;

import android.widget.TextView;

import com.ixnolia.yonetici.PaketYonetimActivity;

/** Hazır paket kartının ayrıntısını açar/kapar; açık kartlar ekranda hatırlanır (expandedIds). */
public final class DetailToggle implements Callable2 {
    public final BooleanRef expanded;
    public final PaketYonetimActivity activity;
    public final CourierOrder order;
    public final TextView detailText;
    public final TextView toggleText;
    public final byte kind;

    public DetailToggle(BooleanRef expanded, PaketYonetimActivity activity, CourierOrder order, TextView detailText, TextView toggleText, byte kind) {
        this.expanded = expanded;
        this.activity = activity;
        this.order = order;
        this.detailText = detailText;
        this.toggleText = toggleText;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        expanded.value = !expanded.value;
        if (expanded.value) {
            activity.expandedIds.add(order.paketId);
        } else {
            activity.expandedIds.remove(order.paketId);
        }
        detailText.setText(CourierDispatchKt.buildOrderText(activity, order, expanded.value));
        toggleText.setText(expanded.value ? "" : "");
        return null;
    }
}
