/*
 * Handles both clicks of deleting a customer. A listener made with the (Activity, Customer,
 * String, holder) constructor shows a confirmation dialog. That dialog's positive button gets a
 * second listener made with the reversed-order constructor. Clicking it sends a request built from
 * the customer id and phone, and passes the response to a ResponseHandler carrying onDone. The
 * constructor's parameter order alone decides kind.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import org.json.JSONObject;

public final class DeleteCustomerListener implements DialogInterface.OnClickListener {
    // 0: deletion confirmed, send the request; 1: ask the user for confirmation
    public final byte kind;
    public final Activity activity;
    public final Customer customer;
    public final String customerId;
    public final SerializableHolder onDone;

    public DeleteCustomerListener(Activity activity, Customer customer, String id, SerializableHolder onDone) {
        this.kind = 1;
        this.activity = activity;
        this.customer = customer;
        this.customerId = id;
        this.onDone = onDone;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Any failure, including a checked exception thrown while building the JSON request, is
        // rethrown unchanged through sneakyThrow.
        try {
            byte kind = this.kind;
            SerializableHolder onDone = this.onDone;
            String customerId = this.customerId;
            Customer customer = this.customer;
            Activity activity = this.activity;
            switch (kind) {
                case 0: {
                    JSONObject request = Helpers.jsonObjectOf("", customerId).put("", customer.phone);
                    Api.call("musteri_sil", request).then(new ResponseHandler(activity, onDone, (byte) 19));
                    return;
                }
                default: {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    String name = customer.name;
                    // The question names the customer and falls back to the phone when name is
                    // null. The negative button has no listener, so it only closes the dialog.
                    builder.setMessage((name == null ? customer.phone : name).concat(" kaydı silinsin mi?"))
                            .setPositiveButton("", new DeleteCustomerListener(customerId, customer, activity, onDone)).setNegativeButton("Vazgeç", null)
                            .show();
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public DeleteCustomerListener(String customerId, Customer customer, Activity activity, SerializableHolder onDone) {
        this.kind = 0;
        this.customerId = customerId;
        this.customer = customer;
        this.activity = activity;
        this.onDone = onDone;
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails and the original exception is
        // thrown. The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
