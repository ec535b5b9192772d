package unnamed;

import android.content.DialogInterface;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.SiparislerActivity;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DialogItemClickListener2 implements DialogInterface.OnClickListener {
    public final String[] selectedItem;
    public final ValueHolder optionsRef;
    public final LinearLayout container;
    public final Map formValues;
    public final StateHolder modeRef;
    public final SiparislerActivity activity;
    public final boolean flag;
    public final StateHolder indexRef;
    public final Double amount;
    public final OrderForm orderForm;
    public final Set selectedIds;
    public final StateHolder countRef;
    public final List items;
    public final StateHolder stepRef;
    public final List extras;
    public final ValueHolder customerRef;
    public final ValueHolder addressRef;
    public final ValueHolder noteRef;
    public final Callable2 onChange;
    public final ValueHolder paymentRef;
    public final ValueHolder courierRef;
    public final ValueHolder dateRef;
    public final StateHolder positionRef;
    public final ValueHolder discountRef;
    public final ValueHolder totalRef;
    public final OptionHolder optionRef;
    public final Callable2 onDone;

    public DialogItemClickListener2(SiparislerActivity activity, ValueHolder optionsRef, String[] selectedItem,
            LinearLayout container, Map formValues, StateHolder modeRef, boolean flag, StateHolder indexRef,
            Double amount, OrderForm orderForm, Set selectedIds, StateHolder countRef, List items,
            StateHolder stepRef, List extras, ValueHolder customerRef, ValueHolder addressRef, ValueHolder noteRef,
            Callable2 onChange, ValueHolder paymentRef, ValueHolder courierRef, ValueHolder dateRef,
            StateHolder positionRef, ValueHolder discountRef, ValueHolder totalRef, OptionHolder optionRef,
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

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int defaultMode = SiparislerActivity.DEFAULT_MODE;
        Object item = ((List) this.optionsRef.value).get(which);
        ((Object[]) this.selectedItem)[0] = item;
        SiparislerActivity.renderPaymentDetails(this.modeRef, this.optionsRef, this.formValues, this.container,
                this.activity, this.customerRef, this.flag, this.indexRef, this.amount, this.orderForm,
                this.selectedIds, this.countRef, this.items, this.stepRef, this.extras, this.addressRef,
                this.noteRef, this.onChange, this.paymentRef, this.courierRef, this.dateRef, this.positionRef,
                this.discountRef, this.totalRef, this.optionRef, this.onDone);
    }
}
