package unnamed;

import android.content.DialogInterface;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.SiparislerActivity;

import java.util.List;
import java.util.Map;

/** The table picked for an order: kind 0 gives a table to a tableless order, kind 1 moves it. */
public final class OrderItemClickListener implements DialogInterface.OnClickListener {
    public final SiparislerActivity activity;
    public final Map order;
    public final List tables;
    public final DataLoader loader;
    public final byte kind;

    /**
     * The two constructors differ only in argument order: order first gives kind 0, tables first
     * gives kind 1. Swapping the arguments silently picks the other kind.
     */
    public OrderItemClickListener(SiparislerActivity activity, Map order, List tables, DataLoader loader) {
        this.activity = activity;
        this.order = order;
        this.tables = tables;
        this.loader = loader;
        this.kind = 0;
    }

    public OrderItemClickListener(SiparislerActivity activity, List tables, Map order, DataLoader loader) {
        this.activity = activity;
        this.order = order;
        this.tables = tables;
        this.loader = loader;
        this.kind = 1;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is the index of the tapped row, so the rows must be shown in the same order as
        // tables.
        Map table = (Map) tables.get(which);
        try {
            // The table id is read as a number and sent as a long, so 12.0 becomes 12. kind goes
            // on to the refresh action.
            activity.callFunction("siparis_masasi", SiparislerActivity.orderPayload(order).put("masa", (long) BaseActivity.toDouble(table.get("id"))),
                    new SiparislerRefreshAction(loader, kind));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
