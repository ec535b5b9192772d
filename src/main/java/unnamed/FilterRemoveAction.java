package unnamed;

import com.ixnolia.yonetici.TumPaketGecmisiActivity;

/** Seçili filtre çipinin çarpısı: 0 platform, 1 ödeme, 2 durum, 3 kurye filtresinden değeri çıkarır. */
public final class FilterRemoveAction implements Callable2 {
    public final TumPaketGecmisiActivity activity;
    public final String value;
    public final byte kind;

    public FilterRemoveAction(TumPaketGecmisiActivity activity, String value, byte kind) {
        this.activity = activity;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                activity.selectedPlatforms.remove(value);
                break;
            case 1:
                activity.selectedPayments.remove(value);
                break;
            case 2:
                activity.selectedStatuses.remove(value);
                break;
            // Any kind above 2 removes a courier value.
            default:
                activity.selectedCouriers.remove(value);
        }
        // The chips are redrawn, then paging resets before the reload, so the fetch starts at page
        // 0 with the shortened filter.
        activity.renderAllFilters();
        activity.pageIndex = 0;
        activity.fetchPage();
        return null;
    }
}
