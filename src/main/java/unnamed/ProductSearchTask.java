package unnamed;

import com.ixnolia.yonetici.StokSatinAlmaActivity;

import java.util.Map;

// Satın alma siparişi tedarikçiye gönderilince: bildirimi gösterir, listeleri yeniden yükler.
public final class ProductSearchTask implements Transformer {
    public final StokSatinAlmaActivity activity;
    public final Map order;
    public final byte kind;

    public ProductSearchTask(StokSatinAlmaActivity activity, Map order, byte kind) {
        this.activity = activity;
        this.order = order;
        this.kind = kind;
    }

    @Override
    public final Object apply2(Object result) {
        activity.supplier = new Pair2(order.get("cariAd") + " siparişi gönderildi.", Boolean.FALSE);
        activity.fetchAll();
        return null;
    }
}
