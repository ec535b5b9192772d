/*
 * Turns an asynchronous result into rows for OrderDialogs.renderTerminalList. When the activity is
 * not finishing, the result is read as a List, anything else counting as empty, and only its Map
 * entries become rows. The two constructors set mode and so decide which stored layout goes into
 * which argument position.
 */
package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ResultRenderer implements ActionHandler {

    // Renders the map rows of a loaded result list; mode 1 clears the first layout before rendering
    public final Activity activity;

    public final LinearLayout layoutA;

    public final LinearLayout layoutB;

    public final String key;

    public final boolean flag;

    public final String label;

    /**
     * Set to 0 by the constructor taking the list layout second and to 1 by the one taking two
     * layouts in a row.
     */
    public final byte mode;

    public ResultRenderer(Activity activity, LinearLayout layoutA, LinearLayout layoutB, String key, boolean flag, String label) {
        this.mode = 1;
        this.activity = activity;
        this.layoutA = layoutA;
        this.layoutB = layoutB;
        this.key = key;
        this.flag = flag;
        this.label = label;
    }

    public ResultRenderer(Activity activity, LinearLayout listLayout, String key, LinearLayout otherLayout, boolean flag, String label) {
        this.mode = 0;
        this.activity = activity;
        this.layoutA = listLayout;
        this.key = key;
        this.layoutB = otherLayout;
        this.flag = flag;
        this.label = label;
    }

    @Override
    public final void onSuccess(Object result) {
        byte mode = this.mode;
        List emptyList = EmptyList.INSTANCE;
        switch (mode) {
            case 0: {
                Activity act = this.activity;
                // A finishing activity gets no rendering, so a late result is dropped.
                if (!act.isFinishing()) {
                    List list = result instanceof List ? (List) result : null;
                    // A null or non-List result yields no rows, but renderTerminalList is still
                    // called with the empty list.
                    Iterable iterable = (Iterable) (list != null ? list : emptyList);
                    ArrayList rows = new ArrayList<>();
                    for (Object o : iterable) {
                        if (o instanceof Map) rows.add((Map) o);
                    }
                    // Mode 0 passes layoutA first and layoutB fourth.
                    OrderDialogs.renderTerminalList(this.layoutA, act, key, layoutB, flag, label, rows);
                }
                return;
            }
            default: {
                Activity act = this.activity;
                if (!act.isFinishing()) {
                    LinearLayout listLayout = this.layoutA;
                    listLayout.removeAllViews();
                    List list = result instanceof List ? (List) result : null;
                    Iterable iterable = (Iterable) (list != null ? list : emptyList);
                    ArrayList rows = new ArrayList<>();
                    for (Object o : iterable) {
                        if (o instanceof Map) rows.add((Map) o);
                    }
                    // Mode 1 swaps the positions: layoutB goes first and the emptied layoutA
                    // fourth.
                    OrderDialogs.renderTerminalList(layoutB, act, key, listLayout, flag, label, rows);
                }
                return;
            }
        }
    }
}
