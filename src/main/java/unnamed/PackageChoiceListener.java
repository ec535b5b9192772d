/*
 * Reacts to a destination picked in a dialog by reading the chosen id and label from a list of
 * Pair2. It checks through PackageActions whether that destination has room, then either shows a
 * long toast or asks PackageActions.assignCourier to run a follow-up task. Two constructors fill
 * the same fields with different roles, and kind records which one ran so onClick can cast them
 * back. The dialog's which index goes straight to List.get, so the dialog entries must match the
 * list order.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnolia.yonetici.PaketYonetimActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Hedef seçim diyaloğunun dinleyicisi. Seçilen hedefte yer varsa paketi oraya
 * atar, yoksa hedefin dolu olduğunu bildirir.
 * <ul>
 *   <li>kind=0 → seçim {@code items} listesinden, atama {@link PackageLoadTask} ile</li>
 *   <li>kind=1 → seçim {@code choices} listesinden, atama {@link MoveOrderToGroupTask} ile</li>
 * </ul>
 */
public final class PackageChoiceListener
        implements DialogInterface.OnClickListener {
    public final ArrayList choices;
    public final PaketYonetimActivity activity;
    public final LinearLayout container;
    public final CourierOrder callback;
    public final String packageType;
    /**
     * Holds a PaketYonetimActivity when kind is 1 and a List when kind is 0, and onClick casts it
     * by kind.
     */
    public final Object target;
    /**
     * Holds the LinkedHashMap of assignments when kind is 1 and the status TextView when kind is
     * 0.
     */
    public final Object extra;
    public final byte kind;
    /**
     * For kind 0 this is the list the choice is read from. For kind 1 it is the order list handed
     * on to MoveOrderToGroupTask.
     */
    public final List items;
    public final String packageName;

    /** kind=1 — seçim {@code choices} listesinden, {@link MoveOrderToGroupTask} ile. */
    public PackageChoiceListener(
            ArrayList choices,
            PaketYonetimActivity activity,
            final PaketYonetimActivity ownerActivity,
            final CourierOrder callback,
            List order,
            LinkedHashMap state,
            String packageName,
            String packageType,
            LinearLayout container) {
        this.kind = (byte) 1;
        this.choices = choices;
        this.activity = activity;
        this.target = ownerActivity;
        this.callback = callback;
        this.items = order;
        this.extra = state;
        this.packageName = packageName;
        this.packageType = packageType;
        this.container = container;
    }

    /** kind=0 — seçim {@code items} listesinden, {@link PackageLoadTask} ile. */
    public PackageChoiceListener(
            final List orders,
            final PaketYonetimActivity context,
            final CourierOrder order,
            final String s,
            final String s2,
            final ArrayList choices,
            final List order2,
            final TextView textView,
            final LinearLayout ll) {
        this.kind = (byte) 0;
        this.items = orders;
        this.activity = context;
        this.callback = order;
        this.packageName = s;
        this.packageType = s2;
        this.choices = choices;
        this.target = order2;
        this.extra = textView;
        this.container = ll;
    }

    @Override
    public final void onClick(DialogInterface _dialog, int which) {
        byte variant = this.kind;
        Object order = this.target;
        Object gState = this.extra;
        switch (variant) {
            case 0: {
                List list = (List) order;
                TextView statusTextView = (TextView) gState;
                List choiceList = this.items;
                // Each entry's first element must be the String id and its second the String
                // label, or the casts throw. An index outside the list throws
                // IndexOutOfBoundsException.
                String destId = (String) ((Pair2) choiceList.get(which)).first;
                String destLabel = (String) ((Pair2) choiceList.get(which)).second;
                PaketYonetimActivity a = this.activity;

                if (!PackageActions.hasFreeSlot(a, destId)) {
                    // Example: picking label Grup 2 while maxRetries is 5 shows "Grup 2 dolu (en
                    // fazla 5 bekleyen paket)" and starts no task.
                    Toast.makeText(a,
                            destLabel + " dolu (en fazla " + a.maxRetries + " bekleyen paket)",
                            Toast.LENGTH_LONG).show();
                } else {
                    PackageActions.assignCourier(a, destId, callback,
                            new PackageLoadTask(
                                    a, this.packageName, this.packageType,
                                    this.choices, list, statusTextView, container, callback));
                }
                return;
            }
            default: {
                // Every kind other than 0 lands here. With kind 1 the owner activity is the toast
                // context, while the slot check and the assignment use activity.
                PaketYonetimActivity owner = (PaketYonetimActivity) order;
                LinkedHashMap gAssignments = (LinkedHashMap) gState;
                Pair2 choice = (Pair2) this.choices.get(which);
                String destId3 = (String) choice.first;
                String destLabel3 = (String) choice.second;
                PaketYonetimActivity a = this.activity;

                if (!PackageActions.hasFreeSlot(a, destId3)) {
                    Toast.makeText(owner,
                            destLabel3 + " dolu (en fazla " + a.maxRetries + " bekleyen paket)",
                            Toast.LENGTH_LONG).show();
                } else {
                    PackageActions.assignCourier(a, destId3, callback,
                            new MoveOrderToGroupTask(this.items, callback,
                                    gAssignments, this.packageName, destId3, a, this.packageType, container));
                }
                return;
            }
        }
    }
}
