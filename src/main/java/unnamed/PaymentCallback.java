package unnamed;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.SiparislerActivity;

import org.json.JSONObject;

/**
 * Tuş takımlı hızlı ödeme: tutar, seçilen ödeme şekli ve açıklama sunucuya gider; gönderim
 * sürerken düğme kapalı kalır, yanıt gelince pencere kapanır.
 */
public final class PaymentCallback implements Callable2 {
    public final BooleanRef busy;
    public final SiparislerActivity activity;
    public final EditText noteField;
    public final SerializableHolder chosen;
    public final double amount;
    public final TextView amountView;
    public final SerializableHolder amountText;
    public final LinearLayout methodsBox;
    public final SerializableHolder methods;
    public final TextView payButton;
    public final AlertDialog dialog;

    public PaymentCallback(BooleanRef busy, SiparislerActivity activity, EditText noteField, SerializableHolder chosen, double amount,
            TextView amountView, SerializableHolder amountText, LinearLayout methodsBox, SerializableHolder methods, TextView payButton,
            TextView messageView, AlertDialog dialog) {
        this.busy = busy;
        this.activity = activity;
        this.noteField = noteField;
        this.chosen = chosen;
        this.amount = amount;
        this.amountView = amountView;
        this.amountText = amountText;
        this.methodsBox = methodsBox;
        this.methods = methods;
        this.payButton = payButton;
        this.dialog = dialog;
    }

    @Override
    public final Object call() {
        try {
            busy.value = true;
            SiparislerActivity.updatePaymentMethod(amountView, amountText, methodsBox, activity, methods, payButton, busy, chosen);
            String note = JsonUtils2.textOf(noteField);
            JSONObject body = new JSONObject().put("tutar", amount).put("sekil", chosen.value)
                    .put("aciklama", note.length() == 0 ? JSONObject.NULL : note);
            activity.callFunction("hizli_odeme", body, result -> {
                dialog.dismiss();
                Toast.makeText(activity, "Ödeme alındı: " + BaseActivity.formatMoney(amount), 0).show();
                return ServiceFactory.TYPE_TWO;
            });
            return ServiceFactory.TYPE_TWO;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
