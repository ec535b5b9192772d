package unnamed;

import android.widget.LinearLayout;

import com.ixnolia.yonetici.AsistanActivity;
import com.ixnolia.yonetici.BaseActivity;

import java.util.Map;

import org.json.JSONObject;

/**
 * Asistan penceresindeki bir işlemin cevabı; kind dalı seçer. 3: istek gönderildi, cevap istek listesidir,
 * istek alanı yeniden çizilir. 0 (işlem geri alındı), 2 (sıklık), 4 (otomatik kapatıldı): otomatik çalışma
 * durumu yeniden okunur (kind 5) ve ayrıntılar aynı kutuya çizilir.
 */
public final class LayoutChoiceHandler implements Transformer {
    public final byte kind;
    public final AsistanActivity activity;
    public final LinearLayout layout;

    public LayoutChoiceHandler(AsistanActivity activity, LinearLayout layout, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public final Object apply2(Object result) {
        switch (kind) {
            case 3:
                // The list is replaced before redrawing so the request area shows the new one.
                activity.requests = BaseActivity.toList(result);
                layout.removeAllViews();
                AsistanActivity.showCustomRequest(layout, activity);
                activity.renderContent();
                return ServiceFactory.TYPE_TWO;
            case 5:
                // An answer that is not a map leaves the box unchanged.
                if (result instanceof Map) {
                    AsistanActivity.showDetails(activity, layout, (Map) result);
                }
                return ServiceFactory.TYPE_TWO;
            default:
                // Only kind 4 also reloads automation before the status is read again.
                if (kind == 4) {
                    activity.loadAutomation();
                }
                // Every kind besides 3 and 5 chains a kind 5 handler on the same layout, so the
                // details land in the same box.
                activity.callApi("otomatik_durumum", new JSONObject(), new LayoutChoiceHandler(activity, layout, (byte) 5));
                return ServiceFactory.TYPE_TWO;
        }
    }
}
