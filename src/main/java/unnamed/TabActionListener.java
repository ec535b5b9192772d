package unnamed;

import android.app.AlertDialog;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.MasalarActivity;

import java.util.Map;

import org.json.JSONObject;

/**
 * Table dialog redraws: kind 0 shows the account tab, kind 1 the reservation tab, the five
 * argument form just redraws; kind 2 is the answer of a dialog action, after which the plan is
 * read again and the screen and the dialog are redrawn.
 */
public final class TabActionListener implements Callable2, Transformer {
    public final SerializableHolder tab;
    public final MasalarActivity activity;
    public final AlertDialog dialog;
    public final LinearLayout box;
    public final long tableId;
    public final byte kind;

    public TabActionListener(SerializableHolder tab, MasalarActivity activity, AlertDialog dialog, LinearLayout box, long tableId, byte kind) {
        this.tab = tab;
        this.activity = activity;
        this.dialog = dialog;
        this.box = box;
        this.tableId = tableId;
        this.kind = kind;
    }

    public TabActionListener(MasalarActivity activity, AlertDialog dialog, LinearLayout box, SerializableHolder tab, long tableId) {
        this(tab, activity, dialog, box, tableId, (byte) 3);
    }

    @Override
    public final Object call() {
        if (kind == 0) {
            tab.value = "hesap";
        } else if (kind == 1) {
            tab.value = "rezervasyon";
        }
        MasalarActivity.fillTableDialog(activity, dialog, box, tab, tableId);
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object apply2(Object result) {
        activity.sendRequest("masa_plani_oku", new JSONObject(), plan -> {
            if (!activity.isFinishing()) {
                activity.plan = plan instanceof Map ? (Map) plan : null;
                activity.renderTables();
                MasalarActivity.fillTableDialog(activity, dialog, box, tab, tableId);
            }
            return UnitValue.INSTANCE;
        });
        return UnitValue.INSTANCE;
    }
}
