/*
 * Maps the checked radio button's id back to an entry of items and passes that entry's first value
 * to the callback.
 */
package unnamed;

import android.widget.RadioGroup;

import com.ixnolia.yonetici.AyarlarActivity;

import java.util.List;

public final class RadioSelectionListener implements RadioGroup.OnCheckedChangeListener {
    public final List items;
    public final Transformer callback;

    public RadioSelectionListener(List items, Transformer callback) {
        this.items = items;
        this.callback = callback;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        int i2 = AyarlarActivity.NONE;
        // Radio button ids start at 1000, one per list entry
        Pair2 pair2 = (Pair2) CollectionUtils.getOrNull(i - 1000, this.items);
        // Example: id 1002 looks up index 2. A null result skips the callback.
        if (pair2 != null) {
            this.callback.apply2(pair2.first);
        }
    }
}
