package unnamed;

import com.ixnolia.yonetici.WhatsAppActivity;

import java.util.LinkedHashMap;
import java.util.Map;

/** Kind 1: the product picked for a WhatsApp order draft ("＋ Ürün ekle") joins it as one piece. */
public final class SyncTask implements Transformer {
    public final PendingSyncData draft;
    public final WhatsAppActivity activity;
    public final byte kind;

    public SyncTask(PendingSyncData draft, WhatsAppActivity activity, byte kind) {
        this.draft = draft;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object apply2(Object product) {
        // product must be a Map; a missing id, ad or fiyat becomes null in the line.
        Map map = (Map) product;
        Map line = new LinkedHashMap();
        line.put("urunId", map.get("id"));
        line.put("ad", map.get("ad"));
        line.put("fiyat", map.get("fiyat"));
        // Picking the same product again adds a second line rather than raising adet.
        line.put("adet", 1);
        this.draft.items.add(line);
        this.activity.renderScreen();
        return ServiceFactory.TYPE_TWO;
    }
}
