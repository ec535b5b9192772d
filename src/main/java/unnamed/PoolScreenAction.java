package unnamed;

import org.json.JSONObject;

/** Ortak havuz ekranının düğmeleri: 0 çizilen alanı temizler, 2 eski havuzdan ayrılır, 3 başvuruyu geri alır. */
public final class PoolScreenAction implements Callable2 {
    public final byte kind;
    public final PoolScreenBase screen;

    public PoolScreenAction(PoolScreenBase screen, byte kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final Object call() {
        PoolScreenBase screen = this.screen;
        switch (this.kind) {
            // Clearing the area also sets a selected "uyan" filter back to "hepsi"; other filters
            // stay.
            case 0:
                screen.drawnArea = null;
                screen.drawnZoneKey = null;
                if ("uyan".equals(screen.selectedFilter)) {
                    screen.selectedFilter = "hepsi";
                }
                screen.refreshContent();
                break;
            case 2:
                screen.sendRequest("eski_havuzdan_ayril", new JSONObject(), "Havuzdan ayrıldınız.");
                break;
            // Kind 3 and any unlisted kind, including 1, withdraw the application.
            default:
                screen.sendRequest("havuz_basvurusu_geri_al", new JSONObject(), "Başvuru geri alındı.");
                break;
        }
        return ServiceFactory.TYPE_TWO;
    }
}
