package unnamed;

import com.ixnolia.yonetici.BekleyenOnaylarActivity;

import org.json.JSONObject;

/** Bekleyen onay satırının bir düğmesinin işi: 0 işlemi sunucuya gönderir, 1 ortak havuz sayfasını açar. */
public final class RequestSender {
    public final BekleyenOnaylarActivity activity;
    public final String islem;
    public final JSONObject params;
    public final String etiket;
    public final byte kind;

    public RequestSender(BekleyenOnaylarActivity activity, String islem, JSONObject params, String etiket, byte kind) {
        this.activity = activity;
        this.islem = islem;
        this.params = params;
        this.etiket = etiket;
        this.kind = kind;
    }

    public final void send() {
        try {
            // Kind 1 only opens the pool page for islem. params and etiket are not used then.
            if (kind == 1) {
                BekleyenOnaylarActivity.openPool(activity, islem);
            } else {
                BekleyenOnaylarActivity.sendRequest(activity, islem, params, etiket);
            }
        } catch (org.json.JSONException e) {
            // JSON errors come out unchecked.
            throw new RuntimeException(e);
        }
    }
}
