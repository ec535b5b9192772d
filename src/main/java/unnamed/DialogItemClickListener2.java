/*
 * Dialog list click handler for the order-payment form. On a click it picks the option at the
 * clicked position from the list held in optionsRef, stores it in slot 0 of the shared
 * selectedItem array, and redraws the payment section by calling
 * SiparislerActivity.renderPaymentDetails with all the captured form state. The many holder fields
 * are mutable boxes shared with the code that built the dialog, so updates made during the redraw
 * show up for the other listeners that hold the same boxes.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.SiparislerActivity;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DialogItemClickListener2 implements DialogInterface.OnClickListener {
    /**
     * A one-element array used as a mutable slot; the caller keeps the same array, so the write in
     * onClick is visible to it.
     */
    public final String[] selectedItem;
    /**
     * Its value must be a List whose order matches the dialog items, because the clicked position
     * indexes into it.
     */
    public final SerializableHolder optionsRef;
    public final LinearLayout container;
    public final Map formValues;
    public final BooleanRef modeRef;
    public final SiparislerActivity activity;
    public final boolean flag;
    public final BooleanRef indexRef;
    public final Double amount;
    public final LoyaltyPanel orderForm;
    public final Set selectedIds;
    public final BooleanRef countRef;
    public final List items;
    public final BooleanRef stepRef;
    public final List extras;
    public final SerializableHolder customerRef;
    public final SerializableHolder addressRef;
    public final SerializableHolder noteRef;
    public final Callable2 onChange;
    public final SerializableHolder paymentRef;
    public final SerializableHolder courierRef;
    public final SerializableHolder dateRef;
    public final BooleanRef positionRef;
    public final SerializableHolder discountRef;
    public final SerializableHolder totalRef;
    public final SerializableDouble optionRef;
    public final Callable2 onDone;

    /**
     * Only stores references; nothing is copied, so the listener works on the same holders, map,
     * set and lists as its creator.
     */
    public DialogItemClickListener2(SiparislerActivity activity, SerializableHolder optionsRef, String[] selectedItem,
            LinearLayout container, Map formValues, BooleanRef modeRef, boolean flag, BooleanRef indexRef,
            Double amount, LoyaltyPanel orderForm, Set selectedIds, BooleanRef countRef, List items,
            BooleanRef stepRef, List extras, SerializableHolder customerRef, SerializableHolder addressRef, SerializableHolder noteRef,
            Callable2 onChange, SerializableHolder paymentRef, SerializableHolder courierRef, SerializableHolder dateRef,
            BooleanRef positionRef, SerializableHolder discountRef, SerializableHolder totalRef, SerializableDouble optionRef,
            Callable2 onDone) {
        this.selectedItem = selectedItem;
        this.optionsRef = optionsRef;
        this.container = container;
        this.formValues = formValues;
        this.modeRef = modeRef;
        this.activity = activity;
        this.flag = flag;
        this.indexRef = indexRef;
        this.amount = amount;
        this.orderForm = orderForm;
        this.selectedIds = selectedIds;
        this.countRef = countRef;
        this.items = items;
        this.stepRef = stepRef;
        this.extras = extras;
        this.customerRef = customerRef;
        this.addressRef = addressRef;
        this.noteRef = noteRef;
        this.onChange = onChange;
        this.paymentRef = paymentRef;
        this.courierRef = courierRef;
        this.dateRef = dateRef;
        this.positionRef = positionRef;
        this.discountRef = discountRef;
        this.totalRef = totalRef;
        this.optionRef = optionRef;
        this.onDone = onDone;
    }

    /**
     * which is the clicked row index; it must be within the options list or get throws
     * IndexOutOfBoundsException.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // For example, clicking the third row gives which = 2, so element 2 of the options list
        // becomes the selection.
        Object item = ((List) this.optionsRef.value).get(which);
        ((Object[]) this.selectedItem)[0] = item;
        // The argument order differs from the constructor's: modeRef and optionsRef come first,
        // and customerRef follows activity. Keep the positions matched when adding or moving a
        // parameter.
        SiparislerActivity.renderPaymentDetails(this.modeRef, this.optionsRef, this.formValues, this.container,
                this.activity, this.customerRef, this.flag, this.indexRef, this.amount, this.orderForm,
                this.selectedIds, this.countRef, this.items, this.stepRef, this.extras, this.addressRef,
                this.noteRef, this.onChange, this.paymentRef, this.courierRef, this.dateRef, this.positionRef,
                this.discountRef, this.totalRef, this.optionRef, this.onDone);
    }
}
