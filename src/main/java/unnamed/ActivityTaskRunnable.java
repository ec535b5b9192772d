/*
 * Defers one of three screen updates until call runs, with the kind byte choosing the branch. Kind
 * 0 removes a slot from a FirmaKuryeActivity's timeSlots and re-renders a request map. Kind 1
 * computes rotation start offsets for the shifts of a MesaiPlaniActivity. Any other kind removes a
 * pending item and re-renders a WhatsAppActivity. Every branch refreshes its screen last and
 * returns ServiceFactory.TYPE_TWO.
 */
package unnamed;

import com.ixnolia.yonetici.FirmaKuryeActivity;
import com.ixnolia.yonetici.MesaiPlaniActivity;
import com.ixnolia.yonetici.WhatsAppActivity;

import java.util.ArrayList;
import java.util.Map;

public final class ActivityTaskRunnable implements Callable2 {
    public final byte kind;
    public final Object data;
    public final int position;
    public final Object target;

    /**
     * For kind 0, data holds the activity and target holds the request map, the reverse of the
     * other kinds; a payload that does not fit its kind fails with ClassCastException in call.
     */
    public ActivityTaskRunnable(byte kind, int position, Object data, Object target) {
        this.kind = kind;
        this.data = data;
        this.position = position;
        this.target = target;
    }

    public ActivityTaskRunnable(ArrayList data, MesaiPlaniActivity target, int position) {
        this.kind = 1;
        this.data = data;
        this.target = target;
        this.position = position;
    }

    @Override
    public final Object call() {
        byte kind = this.kind;
        Object target = this.target;
        int position = this.position;
        Object data = this.data;
        switch (kind) {
            case 0: {
                FirmaKuryeActivity a = (FirmaKuryeActivity) data;
                Map req = (Map) target;
                // Removal is by index, so position must lie inside timeSlots before the request is
                // drawn again.
                a.timeSlots.remove(position);
                a.renderFixedRequest(req);
                return ServiceFactory.TYPE_TWO;
            }
            case 1: {
                ArrayList currentShifts = (ArrayList) data;
                MesaiPlaniActivity activity = (MesaiPlaniActivity) target;
                
                // Spread the rotation starts evenly over the given span.
                int size = currentShifts.size();
                int index = 0;
                int k = 0;
                while (k < size) {
                    Object o = currentShifts.get(k);
                    k++;
                    int shiftIdx = index + 1;
                    if (index < 0) {
                        CollectionUtilsKt.throwIndexOverflow();
                        throw null;
                    }
                    ShiftEntry entry = (ShiftEntry) o;
                    // Integer division spaces the starts evenly over position: four shifts with
                    // position 60 get 0, 15, 30 and 45.
                    int offset = (index * position) / currentShifts.size();
                    activity.rotationStarts.put(entry.id, Integer.valueOf(offset));
                    index = shiftIdx;
                }
                activity.refreshView();
                return ServiceFactory.TYPE_TWO;
            }
            default: {
                PendingSyncData holder = (PendingSyncData) data;
                WhatsAppActivity activity = (WhatsAppActivity) target;
                holder.items.remove(position);
                activity.renderScreen();
                return ServiceFactory.TYPE_TWO;
            }
        }
    }
}
