/*
 * Acts as three kinds of callback for the order register activity. onEvent takes a speech
 * recognition result and sends the first recognized phrase to the "yz-asistan" function on a
 * worker. onFailure reports an error unless the activity is finishing: kind 0 sets a fallback
 * message asking the user to pick products by hand and redraws the cart, and every other kind
 * shows the exception. onSuccess ignores the kind; it clears the order and confirms a table
 * reservation.
 */
package unnamed;

import android.content.Intent;

import com.ixnolia.yonetici.SiparisKasasiActivity;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public final class ErrorCallback implements FailureListener, EventListener, ActionHandler {
    public final byte kind;
    public final SiparisKasasiActivity activity;

    public ErrorCallback(SiparisKasasiActivity siparisKasasiActivity, byte kind) {
        this.kind = kind;
        this.activity = siparisKasasiActivity;
    }

    @Override
    public final void onEvent(Object obj) {
        try {
            Intent intent = ((ActivityResultData) obj).data;
            if (intent != null) {
                // Reads the recognizer's result list under its standard extra key, and only its
                // first entry is used.
                ArrayList stringArrayListExtra = intent.getStringArrayListExtra("android.speech.extra.RESULTS");
                String spokenText = stringArrayListExtra != null ? (String) CollectionUtils.firstOrNull(stringArrayListExtra) : null;
                // With no data, no list or an empty list, nothing is shown and no request is sent.
                if (spokenText != null) {
                    this.activity.showInfoMessage("Yapay zekâ hazırlıyor… (\"" + spokenText + "\")");
                    // The company code and the spoken text go to "yz-asistan" together. The reply
                    // goes to ActionTask2 kind 1 on the main executor.
                    JSONObject request = new JSONObject().put("firma", this.activity.getCompanyCode()).put("siparisMetni", spokenText);
                    Task task = ApiClient2.runOnWorker(new DispatchTask("yz-asistan", request, (byte) 9));
                    ActionTask2 replyHandler = new ActionTask2(this.activity, spokenText, (byte) 1);
                    task.addOnSuccessListener(MainExecutor.INSTANCE, replyHandler);
                    // A kind 0 instance handles the failure, so an unreachable assistant falls
                    // back to the manual selection message.
                    task.addOnFailure(new ErrorCallback(this.activity, (byte) 0));
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        // Every branch checks isFinishing first, so nothing is drawn on an activity that is
        // closing. Kinds 2, 4, 5, 6 and the default all behave the same.
        switch (this.kind) {
            case 0:
                if (!this.activity.isFinishing()) {
                    this.activity.errorMessage = "Yapay zekâya ulaşılamadı; ürünleri elle seçin.";
                    this.activity.renderCart();
                    return;
                }
                return;
            case 2:
                if (!this.activity.isFinishing()) {
                    this.activity.showError(exc);
                    return;
                }
                return;
            case 4:
                if (!this.activity.isFinishing()) {
                    this.activity.showError(exc);
                    return;
                }
                return;
            case 5:
                if (!this.activity.isFinishing()) {
                    this.activity.showError(exc);
                    return;
                }
                return;
            case 6:
                if (!this.activity.isFinishing()) {
                    this.activity.showError(exc);
                    return;
                }
                return;
            default:
                if (!this.activity.isFinishing()) {
                    this.activity.showError(exc);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // The same reservation message is shown whatever kind this instance was built with.
        if (!this.activity.isFinishing()) {
            this.activity.resetOrder();
            this.activity.showInfoMessage("Masa rezerve edildi; Rezerve sayfasında görünür.");
        }
    }

    // Rethrows checked exceptions (such as JSONException) without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
