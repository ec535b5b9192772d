package unnamed;

import org.json.JSONObject;

import com.ixnolia.yonetici.RehberActivity;

import java.util.List;
import java.util.Map;

/** RehberActivity geri çağırmaları: 0 işletme profili, 2 öneri listesi. */
public final class FeedbackCallback implements Transformer {
    public final byte kind;
    public final RehberActivity activity;

    public FeedbackCallback(RehberActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object apply2(Object value) {
        switch (kind) {
            case 0: {
                // İşletme türü rehberin "İşletmeme göre" süzgecini belirler.
                Object profil = value instanceof Map ? ((Map) value).get("profil") : null;
                // A non-Map answer, or a missing or non-text profil, gives an empty type.
                activity.businessType = profil instanceof String ? (String) profil : "";
                activity.renderList();
                return UnitValue.INSTANCE;
            }
            // The value is not read here. The kind 2 instance passed on handles the answer of the
            // reload.
            case 1: {
                // Öneri geri alındı: liste yeniden okunur.
                activity.request("ozellik_onerilerim", new JSONObject(), new FeedbackCallback(activity, (byte) 2));
                return UnitValue.INSTANCE;
            }
            // Every kind other than 0 and 1 lands here. A non-List answer shows the shared empty
            // list.
            default: {
                activity.suggestions = value instanceof List ? (List) value : DefaultLists.EMPTY;
                activity.renderSuggestions();
                return UnitValue.INSTANCE;
            }
        }
    }
}
