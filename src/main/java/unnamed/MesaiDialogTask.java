package unnamed;

import com.ixnolia.yonetici.MesaiPlaniActivity;

/**
 * Opens a time picker for one shift entry and carries the context it needs to save the picked
 * time.
 */
public final class MesaiDialogTask implements Callable2 {
    public final byte kind;
    public final MesaiPlaniActivity activity;
    public final Pair2 request;
    public final ShiftEntry filter;
    public final ShiftDefinition group;
    public final int index;

    public MesaiDialogTask(byte b8, int index, ShiftEntry entry, ShiftDefinition shift, Pair2 pair, MesaiPlaniActivity activity) {
        this.kind = b8;
        this.activity = activity;
        this.request = pair;
        this.filter = entry;
        this.group = shift;
        this.index = index;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            // Kind 0 edits the start time from request.first and hands the result to
            // ShiftPlanAction kind 1.
            case 0: {
                int zero = MesaiPlaniActivity.ZERO;
                Pair2 request = this.request;
                String start = (String) request.first;
                int index = this.index;
                ShiftEntry filter = this.filter;
                ShiftDefinition group = this.group;
                MesaiPlaniActivity activity = this.activity;
                activity.showTimePicker(new ShiftPlanAction((byte) 1, index, filter, group, request, activity), start);
                return ServiceFactory.TYPE_TWO;
            }
            // Any other kind edits the end time from request.second and hands the result to
            // ShiftPlanAction kind 0. The two kinds are crossed on purpose.
            default: {
                int zero = MesaiPlaniActivity.ZERO;
                Pair2 request = this.request;
                String end = (String) request.second;
                int index = this.index;
                ShiftEntry filter = this.filter;
                ShiftDefinition group = this.group;
                MesaiPlaniActivity activity = this.activity;
                activity.showTimePicker(new ShiftPlanAction((byte) 0, index, filter, group, request, activity), end);
                return ServiceFactory.TYPE_TWO;
            }
        }
    }
}
