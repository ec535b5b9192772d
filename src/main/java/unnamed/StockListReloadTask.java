package unnamed;

import com.ixnolia.yonetici.StokSatinAlmaActivity;

// Satın alma ekranında bir işlem bitince listeleri sunucudan yeniden yükler.
public final class StockListReloadTask implements Callable2 {
    public final StokSatinAlmaActivity activity;
    public final byte kind;

    public StockListReloadTask(StokSatinAlmaActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        // This is a full reload rather than a local update, so the lists show what the server
        // holds after the action.
        activity.fetchAll();
        return null;
    }
}
