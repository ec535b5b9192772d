package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.ixnolia.yonetici.WhatsAppActivity;

/** Sipariş penceresi açılınca "Siparişi hazırla" düğmesine, pencereyi hemen kapatmayan gönderme işini bağlar. */
public final class OrderDialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final EditText orderText;
    public final WhatsAppActivity activity;
    public final EditText nameInput;
    public final EditText phoneInput;
    public final BooleanRef pickup;
    public final EditText addressInput;
    public final EditText noteInput;
    public final SerializableHolder source;
    public final SerializableHolder payment;

    public OrderDialogShowListener(AlertDialog dialog, EditText orderText, WhatsAppActivity activity, EditText nameInput, EditText phoneInput, BooleanRef pickup, EditText addressInput, EditText noteInput, SerializableHolder source, SerializableHolder payment) {
        this.dialog = dialog;
        this.orderText = orderText;
        this.activity = activity;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.pickup = pickup;
        this.addressInput = addressInput;
        this.noteInput = noteInput;
        this.source = source;
        this.payment = payment;
    }

    /**
     * Runs after the dialog is shown because getButton returns the positive button only then.
     * Setting its listener here replaces the builder's default handling, which would dismiss the
     * dialog on every tap. The same button is also handed to the click listener.
     */
    @Override
    public final void onShow(DialogInterface d) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ActionClickListener6(orderText, activity, dialog.getButton(AlertDialog.BUTTON_POSITIVE),
                nameInput, phoneInput, pickup, addressInput, noteInput, source, payment, dialog));
    }
}
