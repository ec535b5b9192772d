/*
 * Handles the outcome of saving one staff entry in MesaiPlaniActivity, then moves on to the next.
 * A null message counts as success and any other string as an error. On success, it bumps one of
 * two shared counters, drops the entry's key from the activity's pendingEdits and persists them.
 * On error, it records "displayName: message" in the shared error list. Either way it calls
 * saveStaffProgramAt with index + 1, so the entries in remaining are saved one after another.
 */
package unnamed;

import com.ixnolia.yonetici.MesaiPlaniActivity;

import java.util.ArrayList;
import java.util.List;

public final class MesaiPlanCallback implements Transformer {

    public final ShiftEntry adapter;
    public final ChangeCollector startCounter;
    public final ChangeCollector endCounter;
    public final MesaiPlaniActivity activity;
    public final String key;
    public final ArrayList errors;
    public final int index;
    public final List remaining;

    public MesaiPlanCallback(ShiftEntry adapter, ChangeCollector startCounter, ChangeCollector endCounter, MesaiPlaniActivity activity, String key, ArrayList errors, int index, List remaining) {
        this.adapter = adapter;
        this.startCounter = startCounter;
        this.endCounter = endCounter;
        this.activity = activity;
        this.key = key;
        this.errors = errors;
        this.index = index;
        this.remaining = remaining;
    }

    @Override
    public final Object apply2(Object obj) {
        String err = (String) obj;
        int initialOffset = MesaiPlaniActivity.initialOffset;
        ShiftEntry adapter = this.adapter;
        ChangeCollector startCounter = this.startCounter;
        ChangeCollector endCounter = this.endCounter;
        MesaiPlaniActivity activity = this.activity;
        ArrayList errors = this.errors;

        if (err == null) {
            // Only a role equal to "yan" raises startCounter; every other role, including null,
            // raises endCounter.
            if (DiffUtils.safeEquals(adapter.role, "yan")) {
                startCounter.count++;
            } else {
                endCounter.count++;
            }
            activity.pendingEdits.remove(key);
            activity.persistEdits();
        } else {
            errors.add(new StringBuilder(adapter.displayName).append(": ").append(err).toString());
        }
        // Example: the callback for index 3 resumes the chain at 4.
        int nextIndex = index + 1;
        MesaiPlaniActivity.saveStaffProgramAt(activity, remaining, endCounter, startCounter, errors, nextIndex);
        return ServiceFactory.TYPE_TWO;
    }
}
