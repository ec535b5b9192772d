package unnamed;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolia.yonetici.SiparislerActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Tuş takımlı hızlı sipariş: tutar (kalemsiz siparişin ek ücreti), seçilen ödeme şekli ve açıklama
 * sipariş olarak kaydedilir; PackageTask (7) onu öder, teslim edildi yapar ve yazdırır. Gönderim
 * sürerken düğme kapalı kalır; bir hata ActionCallback3 (4) ile tuş takımını açar ve hatayı gösterir.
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
    public final TextView messageView;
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
        this.messageView = messageView;
        this.dialog = dialog;
    }

    @Override
    public final Object call() {
        try {
            // busy is set before anything else, so updatePaymentMethod redraws the controls in
            // their busy state while the request runs.
            busy.value = true;
            SiparislerActivity.updatePaymentMethod(amountView, amountText, methodsBox, activity, methods, payButton, busy, chosen);
            String note = JsonUtils2.textOf(noteField);
            // The same onFail goes to both the failure listener and PackageTask, so a failure at
            // either stage reopens the keypad and shows the error.
            ActionCallback3 onFail = new ActionCallback3(busy, messageView, amountView, amountText, methodsBox, activity, methods, payButton, chosen, (byte) 4);
            // The order has no items and the amount goes as the extra fee. An empty note is sent
            // as JSON null rather than "".
            JSONObject body = new JSONObject().put("f", activity.getFirmId()).put("kalemler", new JSONArray()).put("ekUcret", amount)
                    .put("odeme", chosen.value).put("not", note.length() == 0 ? JSONObject.NULL : note);
            PendingTask task = ApiClient3.call("siparis_ekle", body);
            // On success, PackageTask kind 7 pays the order, marks it delivered and prints it.
            task.addSuccessListener(MainExecutor.EXECUTOR, new PackageTask(activity, onFail, chosen, dialog, (byte) 7));
            task.addFailureListener(new OrderFailureListener(activity, onFail, (byte) 1));
            return ServiceFactory.TYPE_TWO;
        } catch (Exception e) {
            // Exceptions from building the JSON body are rethrown unchecked.
            throw new RuntimeException(e);
        }
    }
}
