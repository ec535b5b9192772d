package unnamed;

import android.widget.Toast;

import com.ixnolia.yonetici.BekleyenOnaylarActivity;

/** Bekleyen onaya verilen yanıt işlendi: etiketi bildirir, listeyi yeniler. */
public final class SendListener implements ActionHandler {
    public final BekleyenOnaylarActivity activity;
    public final String etiket;
    public final byte kind;

    public SendListener(BekleyenOnaylarActivity activity, String etiket, byte kind) {
        this.activity = activity;
        this.etiket = etiket;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        // The result is ignored; the fixed label is shown and the list reloads after every
        // success.
        Toast.makeText(activity, etiket, Toast.LENGTH_SHORT).show();
        activity.loadPending();
    }
}
