/*
 * Receives data nodes for the shift plan screen, picked by type. Type 0 reads the "acilis" and
 * "kapanis" clock strings and stores them on the activity as minutes. Other types turn the node's
 * child keys into the courier list and start one "kurumAdi" read per key, with a ShiftPlanLoader
 * taking each result. Both paths refresh the view unless the activity is finishing, and a failure
 * changes nothing.
 */
package unnamed;

import com.ixnolia.yonetici.MesaiPlaniActivity;

import java.util.ArrayList;

public final class PlanSettingsCallback implements ResultListener {
    public final byte type;
    public final MesaiPlaniActivity activity;

    public PlanSettingsCallback(final MesaiPlaniActivity activity, final byte type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onFailure(final ErrorInfo errorInfo) {
        // Cancellation is ignored.
    }

    @Override
    public final void onSuccess(final DataNode jsonNode) {
        final byte type = this.type;
        switch (type) {
            case 0: {
                // A missing or unparsable value gives null, and the activity keeps its previous
                // openMinute.
                final Number openMinute = MesaiPlaniActivity.parseClockMinutes((String) jsonNode.child("acilis").getValue(String.class));
                if (openMinute != null) {
                    this.activity.openMinute = openMinute.intValue();
                }
                // The closing time follows the same rule, so the two values can update
                // independently.
                final Number closeMinute = MesaiPlaniActivity.parseClockMinutes((String) jsonNode.child("kapanis").getValue(String.class));
                if (closeMinute != null) {
                    this.activity.closeMinute = closeMinute.intValue();
                }
                // No refresh happens once the activity is finishing.
                if (!this.activity.isFinishing()) {
                    this.activity.refreshView();
                }
                return;
            }
            default: {
                final ArrayList children = new ArrayList<>(jsonNode.getChildren());
                final ArrayList keys = new ArrayList<>();
                for (final Object child : children) {
                    // Children without a key are dropped, so the list can be shorter than the
                    // child count.
                    final String key = ((DataNode) child).getKey();
                    if (key != null) {
                        keys.add(key);
                    }
                }
                final ArrayList vehicleCouriers = new ArrayList<>(CollectionUtils3.sizeOrDefault(keys));
                for (final Object key : keys) {
                    final String s = (String) key;
                    // Each entry pairs the key with itself; the whole list replaces the activity's
                    // vehicleCouriers at once.
                    vehicleCouriers.add(new Pair2(s, s));
                }
                this.activity.vehicleCouriers = vehicleCouriers;
                for (final Object key : keys) {
                    final String s = (String) key;
                    final ArrayList path = FirmRegistry.path("araciKurumlar");
                    final ArrayList fullPath = CollectionUtils.plus(EmptyList.INSTANCE, path);
                    // The path is the one FirmRegistry gives for "araciKurumlar", then the courier
                    // key, then "kurumAdi".
                    final PendingTask task = new TaskBuilder(fullPath, null).child(s).child("kurumAdi").get();
                    // Each loader is bound to its own key, so every result is matched to the
                    // courier that asked for it.
                    final ShiftPlanLoader loader = new ShiftPlanLoader(this.activity, s, (byte) 1);
                    task.addListener(new ResultCallback5(loader, (byte) 6));
                }
                if (!this.activity.isFinishing()) {
                    this.activity.refreshView();
                }
                return;
            }
        }
    }
}
