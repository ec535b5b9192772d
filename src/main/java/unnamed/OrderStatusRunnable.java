/*
 * Runs on an activity once an order result is available and turns the result map into a
 * user-facing status message. For firm "biz" it then submits a pickup order through OrderDialogs,
 * and for any other firm it shows a success dialog with a WhatsApp option.
 */
package unnamed;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;

public final class OrderStatusRunnable implements Runnable {
    public final Activity activity;
    public final Object data;
    public final SerializableHolder firma;
    public final String firmaName;
    public final Button sendButton;
    public final TextView statusText;
    public final DialogListener listener;
    public final SerializableHolder kurye;
    public final String phone;
    public final String address;
    public final EditText noteField;

    @Override
    public final void run() {
        // A finishing activity gets no dialog or order, so nothing is shown on a screen that is
        // closing.
        boolean isFinishing = this.activity.isFinishing();
        if (isFinishing) {
            return;
        }
        Object raw = this.data;
        Object candidate = null;
        // Data that is not a Map, including null, is handled as an empty map, which leads to the
        // last message.
        if (raw instanceof Map) {
            candidate = raw;
        }
        Map map = (Map) candidate;
        if (map == null) {
            map = EmptyMap.INSTANCE;
        }
        // gonderildi=true takes priority over bildirildi=true, and within it firm "biz" picks the
        // pickup wording. Example: {bildirildi=true} gives "Firmaya bildirildi.".
        String message = DiffUtils.safeEquals(map.get("gonderildi"), Boolean.TRUE)
            ? "biz".equals(this.firma.value)
                ? "Gel-Al siparişi firmanın Siparişler ekranına düştü."
                : "Sipariş firmanın Siparişler ekranına düştü; kendi kuryesi getirecek."
            : DiffUtils.safeEquals(map.get("bildirildi"), Boolean.TRUE)
                ? "Firmaya bildirildi."
                : "Firma sistemde değil; listeyi WhatsApp'tan gönderin.";

        if ("biz".equals(this.firma.value)) {
            // The value held by kurye is trimmed and passed as musteriAd, while the note field's
            // text is passed as kurye.
            String musteriAd = StringUtils2.trim((String) this.kurye.value).toString();
            String kurye = JsonUtils2.textOf(this.noteField);
            // The message and map go on to the action, which is built with the same listener that
            // the other branch passes to the success dialog.
            AsyncActionTask action = new AsyncActionTask(this.activity, message, map, this.listener, (byte) 12);
            StatusCallback resetter = new StatusCallback(this.sendButton, this.statusText, (byte) 1);
            // The fixed source text "Alım · Firmadan" is passed together with the firm name, phone
            // and address.
            OrderDialogs.submitOrder(
                this.activity, this.firmaName, musteriAd, kurye,
                this.phone, this.address, "Alım · Firmadan", action, resetter
            );
        } else {
            // The last argument is an empty string.
            OrderDialogs.showSuccessWithWhatsApp(
                this.activity, message, map, this.listener, ""
            );
        }
    }

    public OrderStatusRunnable(
        Activity activity,
        Object data,
        SerializableHolder firma,
        String firmaName,
        SerializableHolder kurye,
        EditText noteField,
        String phone,
        String address,
        DialogListener listener,
        Button sendButton,
        TextView statusText
    ) {
        this.activity = activity;
        this.data = data;
        this.firma = firma;
        this.firmaName = firmaName;
        this.kurye = kurye;
        this.noteField = noteField;
        this.phone = phone;
        this.address = address;
        this.listener = listener;
        this.sendButton = sendButton;
        this.statusText = statusText;
    }
}
