package unnamed;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.StokSatinAlmaActivity;

import java.util.Map;

import org.json.JSONObject;

// Satın alma ekranının yüklemeleri: kind 0 tedarikçiler, 1 ürün arama sonucu, 2 sipariş önerileri,
// 3 satın almalar, diğer: otomatik sipariş ayarı. Her yanıt ekranı yeniden çizer.
public final class FetchResultHandler implements Transformer {
    public final StokSatinAlmaActivity activity;
    public final byte kind;

    public FetchResultHandler(StokSatinAlmaActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object apply2(Object result) {
        switch (kind) {
            case 0:
                // Each load replaces the stored list rather than merging into it.
                activity.suppliers = BaseActivity.toMapList(result);
                break;
            case 1:
                activity.products = BaseActivity.toMapList(result);
                break;
            case 2:
                activity.suggestions = BaseActivity.toMapList(result);
                break;
            case 3:
                activity.orders = BaseActivity.toMapList(result);
                break;
            default:
                // A non-Map answer sets settings to null, so render then sees null.
                activity.settings = result instanceof Map ? new JSONObject((Map) result) : null;
        }
        // This runs after every answer, so each load redraws the whole screen.
        activity.render();
        return null;
    }
}
