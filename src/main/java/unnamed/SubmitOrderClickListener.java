/*
 * Checks an order form on click and then submits it. It checks the address and product fields
 * first and shows the first problem in errorView. When both pass, it disables the button and
 * passes the form values to OrderDialogs.submitOrder along with two result callbacks.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public final class SubmitOrderClickListener implements View.OnClickListener {
    public final EditText productField;
    public final EditText addressField;
    public final android.widget.TextView errorView;
    public final Button submitButton;
    public final Activity activity;
    public final String accountId;
    public final SerializableHolder quantityHolder;
    public final EditText noteField;
    public final String itemName;
    public final DialogListener responseHandler;

    public SubmitOrderClickListener(EditText productField, EditText addressField, android.widget.TextView errorView, Button submitButton, Activity activity, String accountId, SerializableHolder quantityHolder, EditText noteField, String itemName, DialogListener responseHandler) {
        this.productField = productField;
        this.addressField = addressField;
        this.errorView = errorView;
        this.submitButton = submitButton;
        this.activity = activity;
        this.accountId = accountId;
        this.quantityHolder = quantityHolder;
        this.noteField = noteField;
        this.itemName = itemName;
        this.responseHandler = responseHandler;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        String text = JsonUtils2.textOf(this.productField);
        // The address must be at least 5 characters after trimming, and it is checked first, so a
        // short address shows its message even when the product is also empty.
        if (StringUtils2.trim(this.addressField.getText().toString()).toString().length() < 5) {
            android.widget.TextView error = this.errorView;
            error.setText("Adresi yazın");
            error.setVisibility(View.VISIBLE);
        } else if (text.length() == 0) {
            android.widget.TextView error2 = this.errorView;
            error2.setText("Alınacak ürünü yazın");
            error2.setVisibility(View.VISIBLE);
        } else {
            Button b = this.submitButton;
            // The button is disabled before submitting so a second tap cannot send the order
            // again, and StatusCallback gets the same button and errorView.
            b.setEnabled(false);
            // The quantity holder's value is cast to String, so it must hold a String, which is
            // trimmed before sending.
            String m = StringUtils2.trim((String) this.quantityHolder.value).toString();
            // The address is read again through JsonUtils2.textOf rather than reusing the trimmed
            // string from the check, and the order label is "Alım · " followed by itemName.
            OrderDialogs.submitOrder(this.activity, this.accountId, m, JsonUtils2.textOf(this.noteField), JsonUtils2.textOf(this.addressField), text, "Alım · " + this.itemName, new DispatchTask(this.activity, this.responseHandler, (byte) 20), new StatusCallback(b, this.errorView, (byte) 0));
        }
    }
}
