/*
 * Applies one action on a shift entry to MesaiPlaniActivity and then refreshes it. Kind 0 removes
 * the entry from rotationStarts, and any other kind toggles selectedId between the entry's id and
 * null. Both return ServiceFactory.TYPE_TWO.
 */
package unnamed;

import com.ixnolia.yonetici.MesaiPlaniActivity;

public final class TableSelectionAction implements Callable2 {
    public TableSelectionAction(MesaiPlaniActivity mesaiplaniactivity, ShiftEntry shiftentry, byte b) {
        this.kind = b;
        this.activity = mesaiplaniactivity;
        this.entry = shiftentry;
    }

    public final byte kind;

    @Override
    public final Object call() {
        int i = this.kind;
        ShiftEntry shiftentry2 = this.entry;
        MesaiPlaniActivity mesaiplaniactivity = this.activity;
        switch (i) {
            case 0:
                // Takes the courier out of the rotation; starts are keyed by the entry id.
                mesaiplaniactivity.rotationStarts.remove(shiftentry2.id);
                mesaiplaniactivity.refresh();
                return ServiceFactory.TYPE_TWO;
            default:
                // selecting the already selected entry clears the selection
                String str = mesaiplaniactivity.selectedId;
                // With selectedId "7", entry "7" gives null and entry "9" gives "9".
                mesaiplaniactivity.selectedId = DiffUtils.areEqual(str, shiftentry2.id) ? null : shiftentry2.id;
                mesaiplaniactivity.refresh();
                return ServiceFactory.TYPE_TWO;
        }
    }

    public final MesaiPlaniActivity activity;

    public final ShiftEntry entry;
}
