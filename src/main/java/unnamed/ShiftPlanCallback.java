/*
 * Success step that counts one plan result and moves on to the next index. A result counts as
 * pending when its "kurumOnayi" value equals "bekliyor" and as approved otherwise.
 * MesaiPlaniActivity.saveConversionAt is then called with index + 1, passing both shared counters
 * and the same entries and plans lists.
 */
package unnamed;

import com.ixnolia.yonetici.MesaiPlaniActivity;

import java.util.ArrayList;
import java.util.Map;

public final class ShiftPlanCallback implements ActionHandler {
    public final ChangeCollector pendingCount;
    public final ChangeCollector approvedCount;
    public final int index;
    public final MesaiPlaniActivity activity;
    public final ArrayList entries;
    public final ArrayList plans;

    public ShiftPlanCallback(int index, ChangeCollector pendingCount, ChangeCollector approvedCount, MesaiPlaniActivity activity, ArrayList entries, ArrayList plans) {
        this.pendingCount = pendingCount;
        this.approvedCount = approvedCount;
        this.index = index;
        this.activity = activity;
        this.entries = entries;
        this.plans = plans;
    }

    @Override
    public final void onSuccess(Object result) {
        int offset = MesaiPlaniActivity.initialOffset;
        Map map;
        // A result that is not a Map, or a Map without the key, counts as approved, not pending.
        if (result instanceof Map) {
            map = (Map) result;
        } else {
            map = null;
        }

        boolean pending = DiffUtils.safeEquals(map != null ? map.get("kurumOnayi") : null, "bekliyor");
        ChangeCollector pendingCount = this.pendingCount;
        ChangeCollector approvedCount = this.approvedCount;
        if (pending) {
            ++pendingCount.count;
        } else {
            ++approvedCount.count;
        }

        // The counters are shared objects, so increments made here are visible to the step that
        // handles the next index.
        MesaiPlaniActivity.saveConversionAt(this.index + 1, approvedCount, pendingCount, this.activity, this.entries, this.plans);
    }
}
