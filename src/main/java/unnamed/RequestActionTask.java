package unnamed;

import com.ixnolia.yonetici.FirmaKuryeActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Kurye paylaşım isteğinin kararı: 0 gelen isteği reddet, 1 firmadaki teklifi kabul et, 2 reddet,
 * 3 kendi teklifini geri al.
 */
public final class RequestActionTask implements Callable2 {
    public final FirmaKuryeActivity activity;
    public final long id;
    public final byte kind;

    public RequestActionTask(FirmaKuryeActivity activity, long id, byte kind) {
        this.activity = activity;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public Object call() {
        try {
            // Kind 0 has no case of its own. It falls to default with kind 2, and both send onay
            // false.
            switch (kind) {
                case 1:
                    FirmaKuryeActivity.sendWithId(activity, id, "kurye_paylasim_karar", new JSONObject().put("onay", true), "Kabul edildi.");
                    break;
                case 3:
                    // Withdrawal uses its own operation with an empty body. The id goes in as a
                    // separate argument.
                    FirmaKuryeActivity.sendWithId(activity, id, "kurye_paylasim_bitir", new JSONObject(), "Teklif geri alındı.");
                    break;
                default:
                    FirmaKuryeActivity.sendWithId(activity, id, "kurye_paylasim_karar", new JSONObject().put("onay", false), "Reddedildi.");
                    break;
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return null;
    }
}
