/*
 * Callable that switches a HavuzlarActivity between two filters and refreshes its content,
 * returning ServiceFactory.TYPE_TWO either way.
 */
package unnamed;

import com.ixnolia.yonetici.HavuzlarActivity;

public final class PoolModeSwitcher implements Callable2{
    public final byte mode;
    public final HavuzlarActivity activity;
    public PoolModeSwitcher(HavuzlarActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }
    public final Object call() {
        byte mode = this.mode;
        HavuzlarActivity activity = this.activity;
        switch (mode) {
            // Mode 0 sets the ortak filter and only refreshes.
            case 0:
                activity.filter = "ortak";
                activity.refreshContent();
                return ServiceFactory.TYPE_TWO;
            default:
                activity.filter = "ilan";
                // Every other mode sets the ilan filter and first loads applications when no items
                // are held yet, so the list exists before the refresh.
                if (activity.items == null) {
                    activity.loadApplications();
                }
                activity.refreshContent();
                return ServiceFactory.TYPE_TWO;
        }
    }
}
