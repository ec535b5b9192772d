package unnamed;

import android.widget.LinearLayout;

import com.ixnolia.yonetici.AyarlarActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/** Teslim kanıtı türü seçilince kanıt ayarını (kapıda ödeme işaretini koruyarak) kaydeder. */
public final class ProofTypeListener implements Transformer {
    public final Map current;
    public final AyarlarActivity activity;
    public final LinearLayout box;

    public ProofTypeListener(Map current, AyarlarActivity activity, LinearLayout box) {
        this.current = current;
        this.activity = activity;
        this.box = box;
    }

    @Override
    public Object apply2(Object tur) {
        try {
            AyarlarActivity.saveTrackingSettings(activity, box, new JSONObject().put("teslimKaniti",
                    new JSONObject().put("tur", tur).put("kapidaOdemede", Boolean.TRUE.equals(current.get("kapidaOdemede")))));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return null;
    }
}
