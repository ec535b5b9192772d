package unnamed;

import android.widget.LinearLayout;

import com.ixnolia.yonetici.SiparislerActivity;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Lists, maps and sets are stored as references, not copies. Changes the caller makes before call
 * runs are seen by the render.
 */
public final class OrderPopulateTask implements Callable2 {
    public final byte type;
    public final kz0 selectionRef;
    public final String selection;
    public final LinearLayout container;
    public final Map values;
    public final fz0 expanded;
    public final SiparislerActivity activity;
    public final kz0 statusRef;
    public final boolean editable;
    public final fz0 changed;
    public final Double amount;
    public final RenderOptions options;
    public final Set selectedKeys;
    public final fz0 loading;
    public final List items;
    public final fz0 filtered;
    public final List rows;
    public final kz0 noteRef;
    public final kz0 addressRef;
    public final Callable2 refreshAction;
    public final kz0 phoneRef;
    public final kz0 nameRef;
    public final kz0 paymentRef;
    public final fz0 dirty;
    public final kz0 dateRef;
    public final kz0 timeRef;
    public final gz0 counter;
    public final Callable2 doneAction;

    public OrderPopulateTask(kz0 selectionRef, String selection, LinearLayout container, Map values, fz0 expanded,
            SiparislerActivity activity, kz0 statusRef, boolean editable, fz0 changed, Double amount,
            RenderOptions options, Set selectedKeys, fz0 loading, List items, fz0 filtered, List rows, kz0 noteRef,
            kz0 addressRef, Callable2 refreshAction, kz0 phoneRef, kz0 nameRef, kz0 paymentRef, fz0 dirty,
            kz0 dateRef, kz0 timeRef, gz0 counter, Callable2 doneAction, byte b) {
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

    /**
     * Both branches do the same work, so the type byte does not change the result. The selection
     * is written into selectionRef, and that same reference is then passed to
     * renderPaymentDetails.
     */
    @Override
    public final Object call() {
        byte b = this.type;
        String value = this.selection;
        switch (b) {
            case 0: {
                int i = SiparislerActivity.DEFAULT_MODE;
                kz0 ref = this.selectionRef;
                ref.c = value;
                // The argument order here is not the field order: expanded and statusRef come
                // first. Keep this order when adding or removing a parameter. Renders even when
                // selection is null. Always returns f13.f.
                SiparislerActivity.renderPaymentDetails(expanded, statusRef, values, container, activity, ref,
                        editable, changed, amount, options, selectedKeys, loading, items, filtered, rows, noteRef,
                        addressRef, refreshAction, phoneRef, nameRef, paymentRef, dirty, dateRef, timeRef, counter,
                        doneAction);
                return f13.f;
            }
            default: {
                int i = SiparislerActivity.DEFAULT_MODE;
                kz0 ref = this.selectionRef;
                ref.c = value;
                SiparislerActivity.renderPaymentDetails(expanded, statusRef, values, container, activity, ref,
                        editable, changed, amount, options, selectedKeys, loading, items, filtered, rows, noteRef,
                        addressRef, refreshAction, phoneRef, nameRef, paymentRef, dirty, dateRef, timeRef, counter,
                        doneAction);
                return f13.f;
            }
        }
    }
}
