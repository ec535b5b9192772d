/*
 * Builds and shows an amount-and-note entry dialog for the accounting activity each time call()
 * runs. It creates a form with an amount field and a note field. The form is shown with a message
 * built from extras, and an ActivityActionCallback receives both inputs, the activity and the
 * stored timestamp.
 */
package unnamed;

import android.widget.EditText;

import com.ixnolia.yonetici.MuhasebeActivity;

import java.util.Map;

public final class AmountInputDialog implements Callable2 {
    public final MuhasebeActivity activity;
    public final double amount;
    public final Map extras;
    public final long timestamp;

    public AmountInputDialog(MuhasebeActivity activity, double amount, Map extras, long timestamp) {
        this.activity = activity;
        this.amount = amount;
        this.extras = extras;
        this.timestamp = timestamp;
    }

    @Override
    public final Object call() {
        MuhasebeActivity activity = this.activity;
        DateFormats form = new DateFormats(activity);
        // A positive amount is prefilled rounded to two decimals, e.g. 7.126 gives
        // Math.round(712.6) = 713 and then 7.13; zero or a negative amount leaves the field empty.
        EditText amountInput = DateFormats.addField(form, "Tutar (TL)", this.amount > 0.0 ? String.valueOf(Math.round(this.amount * 100.0) / 100.0) : "", FieldType.ONDALIK, null, 8);
        EditText noteInput = DateFormats.addField(form, "Not", "", null, null, 12);
        StringBuilder builder = new StringBuilder();
        DateFormats.showDialog(form, Errors.buildMessage(this.extras, "", builder, ""), null, null, new ActivityActionCallback(amountInput, activity, noteInput, this.timestamp, (byte) 1), 6);
        return ServiceFactory.TYPE_TWO;
    }
}
