package unnamed;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.StokActivity;

import java.util.ArrayList;
import java.util.Map;

// "stok_ara" yanıtı: ilk sayfa listeyi değiştirir, sonraki sayfalar sona eklenir; yanıtın
// toplam / azalan sayıları özet olarak gösterilir.
public final class StockSearchCallback implements Transformer {
    public final StokActivity activity;
    public final int page;

    public StockSearchCallback(StokActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public final Object apply2(Object result) {
        Map m = result instanceof Map ? (Map) result : null;
        ArrayList found = BaseActivity.toMapList(m != null ? m.get("urunler") : null);
        if (page == 0) {
            activity.products = found;
        } else {
            ArrayList all = new ArrayList(activity.products);
            all.addAll(found);
            activity.products = all;
        }
        activity.summary = m;
        activity.renderProductList();
        return null;
    }
}
