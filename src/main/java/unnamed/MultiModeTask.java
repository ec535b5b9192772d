/*
 * Handles an asynchronous result for one of three screens, chosen by the mode byte. Mode 0 opens
 * an accounting document, mode 2 confirms an order update and closes the order screen, and any
 * other mode clears pending state on the orders list and refreshes it. onSuccess casts payload to
 * the activity that the mode expects, so a mismatched activity throws ClassCastException. Each
 * branch returns early if its activity is finishing.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.MuhasebeActivity;
import com.ixnolia.yonetici.SiparisKasasiActivity;
import com.ixnolia.yonetici.SiparislerActivity;

import java.util.Map;
import java.nio.charset.StandardCharsets;

public final class MultiModeTask implements ActionHandler {
    public final byte mode;
    /**
     * Serves as the record id: it goes into the file name, the toast text and the splitStates key.
     */
    public final long nextRequestMs;
    public final Object payload;

    @Override
    public final void onSuccess(Object e) {
        byte mode = this.mode;
        long id = this.nextRequestMs;
        Object target = this.payload;
        switch (mode) {
            case 0:
                MuhasebeActivity muhasebeActivity = (MuhasebeActivity) target;
                int i = MuhasebeActivity.defaultIndex;
                if (muhasebeActivity.isFinishing()) {
                    return;
                }
                // The result is read as a map only when it is one; any other value, including
                // null, leads to the error toast.
                Map map = e instanceof Map ? (Map) e : null;
                String url = BaseActivity.asString(map != null ? map.get("adres") : null);
                String html = BaseActivity.asString(map != null ? map.get("html") : null);
                // The checks run in order: an "adres" URL is opened in a viewer, otherwise "html"
                // content is opened as a file, otherwise the "hata" text or a default message is
                // shown. A failure to launch the viewer is ignored silently.
                if (url != null) {
                    try {
                        muhasebeActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                        return;
                    } catch (Throwable ignored) {
                        return;
                    }
                } else if (html != null) {
                    // With id 42 the file is named "e-belge-42.html", and the HTML is passed as
                    // UTF-8 bytes with the text/html type.
                    String fileName = "e-belge-" + id + ".html";
                    byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
                    bytes.getClass();
                    muhasebeActivity.openDocument(fileName, "text/html", bytes);
                    return;
                } else {
                    String error = BaseActivity.asString(map != null ? map.get("hata") : null);
                    muhasebeActivity.showToast(error == null ? "PDF alınamadı." : error);
                    return;
                }
            case 2:
                SiparisKasasiActivity siparisKasasiActivity = (SiparisKasasiActivity) target;
                if (siparisKasasiActivity.isFinishing()) {
                    return;
                }
                Toast.makeText(siparisKasasiActivity, "Sipariş #" + id + " güncellendi", Toast.LENGTH_SHORT).show();
                // RESULT_OK tells the launching screen that the order changed before this one
                // closes.
                siparisKasasiActivity.setResult(Activity.RESULT_OK);
                siparisKasasiActivity.finish();
                return;
            default:
                SiparislerActivity siparislerActivity = (SiparislerActivity) target;
                int i2 = SiparislerActivity.DEFAULT_MODE;
                if (siparislerActivity.isFinishing()) {
                    return;
                }
                // aiPendingId and this id's splitStates entry are cleared whether or not an error
                // came back.
                siparislerActivity.aiPendingId = null;
                siparislerActivity.splitStates.remove(Long.valueOf(id));
                Map errorMap = e instanceof Map ? (Map) e : null;
                String errorMessage = BaseActivity.asString(errorMap != null ? errorMap.get("hata") : null);
                // Only an error text is shown, and the lists refresh in either case.
                if (errorMessage != null) {
                    Toast.makeText(siparislerActivity, errorMessage, Toast.LENGTH_LONG).show();
                }
                siparislerActivity.refreshLists();
                return;
        }
    }

    /**
     * The parameters are, in order, the activity stored as payload, the id and the mode.
     */
    public MultiModeTask(BaseActivity baseActivity, long j, byte b) {
        this.mode = b;
        this.payload = baseActivity;
        this.nextRequestMs = j;
    }
}
