/*
 * Runs one of two actions on a FirmaKuryeActivity when call() is invoked, with the mode byte
 * choosing which. Modes 0, 1, 3 and 4 call loadFirmaData and return ServiceFactory.TYPE_TWO. Mode
 * 2 and any other value build a new vertical LinearLayout in the activity's context and return it.
 */
package unnamed;

import android.widget.LinearLayout;

import com.ixnolia.yonetici.FirmaKuryeActivity;

public final class ActivityTask implements Callable2 {
    public final byte mode;
    public final FirmaKuryeActivity activity;

    public ActivityTask(FirmaKuryeActivity firmaKuryeActivity, byte mode) {
        this.mode = mode;
        this.activity = firmaKuryeActivity;
    }

    @Override
    public final Object call() {
        byte mode = this.mode;
        FirmaKuryeActivity activity = this.activity;
        // The mode is fixed at construction, so an instance always takes the same branch; a caller
        // that wants a layout must pass 2 or a value outside 0–4.
        switch (mode) {
            case 0:
                activity.loadFirmaData();
                return ServiceFactory.TYPE_TWO;
            case 1:
                activity.loadFirmaData();
                return ServiceFactory.TYPE_TWO;
            case 2:
                {
                    LinearLayout layout = new LinearLayout(activity);
                    layout.setOrientation(LinearLayout.VERTICAL);
                    return layout;
                }
            case 3:
                activity.loadFirmaData();
                return ServiceFactory.TYPE_TWO;
            case 4:
                activity.loadFirmaData();
                return ServiceFactory.TYPE_TWO;
            default:
                {
                    LinearLayout layout = new LinearLayout(activity);
                    layout.setOrientation(LinearLayout.VERTICAL);
                    return layout;
                }
        }
    }
}
