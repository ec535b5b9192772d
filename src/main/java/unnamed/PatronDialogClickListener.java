package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.PatronActivity;

/**
 * Mode 0 is the cancel path back to the pending-approval dialog; any other mode opens the
 * lost-device request form.
 */
public final class PatronDialogClickListener implements DialogInterface.OnClickListener {
    public final byte mode;
    public final PatronActivity activity;
    public final String phone;
    public final PatronActionCallable callback;

    public PatronDialogClickListener(PatronActivity patronActivity, String phone, PatronActionCallable patronActionCallable, byte b) {
        this.mode = b;
        this.activity = patronActivity;
        this.phone = phone;
        this.callback = patronActionCallable;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                // The stored reference is cleared first so showPendingApproval does not treat the
                // closing dialog as still open.
                DeviceApprovalDialogs.approvalDialog = null;
                AlertDialog current = DeviceApprovalDialogs.approvalDialog;
                DeviceApprovalDialogs.showPendingApproval(this.activity, this.phone, this.callback, false);
                break;
            default:
                DeviceApprovalDialogs.approvalDialog = null;
                PatronActivity patronActivity = this.activity;
                final EditText editText = new EditText(patronActivity);
                editText.setHint("Ne oldu? (ör. telefonum kayboldu, bozuldu)");
                // 131073 is text input with multi-line enabled, which allows a free-form
                // description.
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                editText.setMinLines(2);
                final CheckBox checkBox = new CheckBox(patronActivity);
                checkBox.setText("Telefonum çalındı / kayboldu (eski telefondaki oturumlar kapansın)");
                final CheckBox checkBox2 = new CheckBox(patronActivity);
                checkBox2.setText("Numaram da değişti");
                final EditText editText2 = new EditText(patronActivity);
                editText2.setHint("Yeni numaram (05XX XXX XX XX)");
                // The phone-type input starts hidden (8 is GONE) and is shown only when the
                // "number changed" checkbox is ticked.
                editText2.setInputType(InputType.TYPE_CLASS_PHONE);
                editText2.setVisibility(View.GONE);
                checkBox2.setOnCheckedChangeListener(new CheckedChangeDispatcher(editText2, (byte) 4));
                AlertDialog.Builder builder = new AlertDialog.Builder(patronActivity)
                        .setTitle("Ana cihazıma ulaşamıyorum")
                        .setMessage("Talebiniz admine gider. Admin sizi arayıp kimliğinizi doğruladıktan sonra bu cihaz ana cihaz olur; sonra \"Yeniden dene\"ye basın. Numaranız da değiştiyse aynı onayla değişir; sonra yeni numaranızla giriş yaparsınız.");
                LinearLayout linearLayout = new LinearLayout(patronActivity);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                // Padding is in raw pixels, not dp.
                linearLayout.setPadding(56, 8, 56, 0);
                linearLayout.addView(editText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                linearLayout.addView(checkBox);
                linearLayout.addView(checkBox2);
                linearLayout.addView(editText2, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                // The dialog cannot be cancelled, so the user must choose send or cancel;
                // cancelling reopens the approval prompt through mode 0.
                DeviceApprovalDialogs.approvalDialog = builder.setView(linearLayout).setCancelable(false).setPositiveButton("Talebi gönder", new ConfirmDistributeListener(patronActivity, editText, checkBox, checkBox2, editText2, this.phone, this.callback)).setNegativeButton("Vazgeç", new PatronDialogClickListener(patronActivity, this.phone, this.callback, (byte) 0)).show();
                break;
        }
    }
}
