/*
 * Stepping action for one key's payout period in a MuhasebeActivity. Kind 0 moves the stored
 * offset back by one. Kind 1 moves it forward by one, but not past zero. Both kinds then reload
 * that period and re-render.
 */
package unnamed;

import com.ixnolia.yonetici.MuhasebeActivity;

import java.util.Map;

public final class PaymentStepListener implements Callable2 {
    public final byte kind;
    public final int delta;
    public final String key;
    public final MuhasebeActivity activity;

    /**
     * Gives kind 0; the other constructor differs only in argument order and gives kind 1.
     */
    public PaymentStepListener(MuhasebeActivity muhasebeActivity, String key, int i) {
        this.kind = 0;
        this.activity = muhasebeActivity;
        this.key = key;
        this.delta = i;
    }

    public PaymentStepListener(int delta, MuhasebeActivity activity, String key) {
        this.kind = 1;
        this.delta = delta;
        this.activity = activity;
        this.key = key;
    }

    @Override
    public final Object call() {
        MuhasebeActivity muhasebeActivity = this.activity;
        String str = this.key;
        int i = this.delta;
        switch (this.kind) {
            case 0:
                Map map = muhasebeActivity.periodOffsets;
                // The new value comes from the offset captured at construction, not from the map,
                // so calling the same instance twice stores the same value; e.g. delta -2 stores
                // -3 each time.
                map.put(str, i - 1);
                muhasebeActivity.loadPayoutPeriod(str);
                muhasebeActivity.renderContent();
                return UnitValue.INSTANCE;
            default:
                // only steps forward while the offset is still in the past
                if (i < 0) {
                    // Example: delta -1 stores 0, while delta 0 leaves both the map and the screen
                    // unchanged.
                    muhasebeActivity.periodOffsets.put(str, i + 1);
                    muhasebeActivity.loadPayoutPeriod(str);
                    muhasebeActivity.renderContent();
                }
                return UnitValue.INSTANCE;
        }
    }
}
