/*
 * Callable bound to GecmisActivity whose mode byte picks the action when call runs. The page
 * actions change the activity's page field before loadRestaurantHistory, so the reload sees the
 * new page. The layout modes return a new vertical LinearLayout that uses the activity as context,
 * and any other mode calls loadContent.
 */
package unnamed;

import android.widget.LinearLayout;

import com.ixnolia.yonetici.GecmisActivity;

public final class HistoryActionTask implements Callable2 {
    public final byte mode;
    public final GecmisActivity activity;

    public HistoryActionTask(GecmisActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    // Modes 0-2 move the history page, 3 and 4 create a vertical layout, the rest reloads the data.
    @Override
    public final Object call() {
        byte mode = this.mode;
        GecmisActivity activity = this.activity;
        switch (mode) {
            case 0:
                // Mode 0 resets to page 0, while modes 1 and 2 step by one; for example, page 4
                // becomes 3 or 5.
                activity.page = 0;
                activity.loadRestaurantHistory();
                return UnitValue.INSTANCE;
            case 1:
                --activity.page;
                activity.loadRestaurantHistory();
                return UnitValue.INSTANCE;
            case 2:
                ++activity.page;
                activity.loadRestaurantHistory();
                return UnitValue.INSTANCE;
            case 3: {
                LinearLayout layout = new LinearLayout(activity);
                layout.setOrientation(LinearLayout.VERTICAL);
                return layout;
            }
            case 4: {
                LinearLayout layout = new LinearLayout(activity);
                layout.setOrientation(LinearLayout.VERTICAL);
                return layout;
            }
            default: {
                activity.loadContent();
                return UnitValue.INSTANCE;
            }
        }
    }
}
