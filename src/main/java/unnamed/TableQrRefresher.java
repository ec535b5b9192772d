package unnamed;

import android.app.AlertDialog;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.MasaPlaniActivity;

import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;

/** QR list buttons of one table: 0 prints its card, 1 makes a new QR code (the old one stops working). */
public final class TableQrRefresher implements Callable2 {
    public final MasaPlaniActivity activity;
    public final Map table;
    public final byte kind;

    public TableQrRefresher(MasaPlaniActivity activity, Map table, byte kind) {
        this.activity = activity;
        this.table = table;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        // Kind 0 prints this table's card only; any other kind asks before renewing the code.
        if (kind == 0) {
            activity.showQrSheet(Collections.singletonList(table));
            return UnitValue.INSTANCE;
        }
        new AlertDialog.Builder(activity).setMessage(table.get("ad") + " için yeni QR oluşturulsun mu? Eski QR çalışmaz.")
                .setNegativeButton("Vazgeç", null)
                .setPositiveButton("Yeni QR", (d, w) -> {
                    try {
                        // The table id is cut to a long, e.g. 12.0 sends 12; a JSON or call
                        // failure is rethrown unchecked on the UI thread.
                        activity.callRpc("masa_qr_yenile", new JSONObject().put("masa", (long) BaseActivity.toDouble(table.get("id"))),
                                new TablePlanCallback(activity, (byte) 4));
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }).show();
        return UnitValue.INSTANCE;
    }
}
