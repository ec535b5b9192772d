package unnamed;

import com.ixnolia.yonetici.WhatsAppActivity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Eşleşmeyen ifade için iki düğme: (activity, ifade, taslak) ürüne bağlar, (taslak, ifade,
 * activity) yok sayar. Bağlanan satır ifadesini taşır; onaylanınca sunucu eşleştirmeyi öğrenir.
 */
public final class UnmatchedItemListener implements Callable2 {
    public final WhatsAppActivity activity;
    public final String phrase;
    public final PendingSyncData draft;
    public final boolean link;

    public UnmatchedItemListener(WhatsAppActivity activity, String phrase, PendingSyncData draft) {
        this.activity = activity;
        this.phrase = phrase;
        this.draft = draft;
        this.link = true;
    }

    public UnmatchedItemListener(PendingSyncData draft, String phrase, WhatsAppActivity activity) {
        this.draft = draft;
        this.phrase = phrase;
        this.activity = activity;
        this.link = false;
    }

    @Override
    public final Object call() {
        // Ignoring only drops the phrase from the pending set and redraws; no line is added.
        if (!this.link) {
            this.draft.ids.remove(this.phrase);
            this.activity.renderScreen();
            return ServiceFactory.TYPE_TWO;
        }
        // The draft changes only inside this callback, once a product is picked.
        this.activity.pickProduct(product -> {
            Map map = (Map) product;
            Map line = new LinkedHashMap();
            line.put("urunId", map.get("id"));
            line.put("ad", map.get("ad"));
            line.put("fiyat", map.get("fiyat"));
            // A linked line starts at quantity 1 and keeps its phrase under "ifade".
            line.put("adet", 1);
            line.put("ifade", this.phrase);
            this.draft.items.add(line);
            this.draft.ids.remove(this.phrase);
            this.activity.renderScreen();
            return ServiceFactory.TYPE_TWO;
        }, "\"" + this.phrase + "\" hangi ürün?");
        // Returns without touching the draft.
        return ServiceFactory.TYPE_TWO;
    }
}
