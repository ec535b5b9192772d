/*
 * Deferred call that writes a chosen value into selectionRef and then redraws the order payment
 * details through SiparislerActivity.renderPaymentDetails, forwarding every reference it captured.
 * The type byte selects a branch, but both branches do the same steps and return
 * UnitValue.INSTANCE. The holders, flags, lists and actions are shared with whoever built the
 * task, so any value written through them during rendering is seen by every other holder of the
 * same objects.
 */
package unnamed;

import android.widget.LinearLayout;

import com.ixnolia.yonetici.SiparislerActivity;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class OrderPopulateTask implements Callable2 {
    public final byte type;
    /**
     * Overwritten with selection on every call, so repeated calls keep replacing the stored value.
     */
    public final SerializableHolder selectionRef;
    public final String selection;
    public final LinearLayout container;
    public final Map values;
    public final BooleanRef expanded;
    public final SiparislerActivity activity;
    public final SerializableHolder statusRef;
    public final boolean editable;
    public final BooleanRef changed;
    public final Double amount;
    public final LoyaltyPanel options;
    public final Set selectedKeys;
    public final BooleanRef loading;
    public final List items;
    public final BooleanRef filtered;
    public final List rows;
    public final SerializableHolder noteRef;
    public final SerializableHolder addressRef;
    public final Callable2 refreshAction;
    public final SerializableHolder phoneRef;
    public final SerializableHolder nameRef;
    public final SerializableHolder paymentRef;
    public final BooleanRef dirty;
    public final SerializableHolder dateRef;
    public final SerializableHolder timeRef;
    public final SerializableDouble counter;
    public final Callable2 doneAction;

    /**
     * The type byte comes last; every other argument is stored as given, with no copying or null
     * checks.
     */
    public OrderPopulateTask(SerializableHolder selectionRef, String selection, LinearLayout container, Map values, BooleanRef expanded,
            SiparislerActivity activity, SerializableHolder statusRef, boolean editable, BooleanRef changed, Double amount,
            LoyaltyPanel options, Set selectedKeys, BooleanRef loading, List items, BooleanRef filtered, List rows, SerializableHolder noteRef,
            SerializableHolder addressRef, Callable2 refreshAction, SerializableHolder phoneRef, SerializableHolder nameRef, SerializableHolder paymentRef, BooleanRef dirty,
            SerializableHolder dateRef, SerializableHolder timeRef, SerializableDouble counter, Callable2 doneAction, byte b) {
        this.type = b;
        this.selectionRef = selectionRef;
        this.selection = selection;
        this.container = container;
        this.values = values;
        this.expanded = expanded;
        this.activity = activity;
        this.statusRef = statusRef;
        this.editable = editable;
        this.changed = changed;
        this.amount = amount;
        this.options = options;
        this.selectedKeys = selectedKeys;
        this.loading = loading;
        this.items = items;
        this.filtered = filtered;
        this.rows = rows;
        this.noteRef = noteRef;
        this.addressRef = addressRef;
        this.refreshAction = refreshAction;
        this.phoneRef = phoneRef;
        this.nameRef = nameRef;
        this.paymentRef = paymentRef;
        this.dirty = dirty;
        this.dateRef = dateRef;
        this.timeRef = timeRef;
        this.counter = counter;
        this.doneAction = doneAction;
    }

    @Override
    public final Object call() {
        byte b = this.type;
        String value = this.selection;
        switch (b) {
            case 0: {
                int i = SiparislerActivity.DEFAULT_MODE;
                SerializableHolder ref = this.selectionRef;
                // The write happens before rendering, so renderPaymentDetails reads the new
                // selection through ref.
                ref.value = value;
                // The argument order here is not the field order: expanded and statusRef come
                // first. Keep this order when adding or removing a parameter. Renders even when
                // selection is null.
                SiparislerActivity.renderPaymentDetails(expanded, statusRef, values, container, activity, ref,
                        editable, changed, amount, options, selectedKeys, loading, items, filtered, rows, noteRef,
                        addressRef, refreshAction, phoneRef, nameRef, paymentRef, dirty, dateRef, timeRef, counter,
                        doneAction);
                return UnitValue.INSTANCE;
            }
            // Any type other than 0 takes this branch, which repeats case 0 step for step.
            default: {
                int i = SiparislerActivity.DEFAULT_MODE;
                SerializableHolder ref = this.selectionRef;
                ref.value = value;
                SiparislerActivity.renderPaymentDetails(expanded, statusRef, values, container, activity, ref,
                        editable, changed, amount, options, selectedKeys, loading, items, filtered, rows, noteRef,
                        addressRef, refreshAction, phoneRef, nameRef, paymentRef, dirty, dateRef, timeRef, counter,
                        doneAction);
                return UnitValue.INSTANCE;
            }
        }
    }
}
