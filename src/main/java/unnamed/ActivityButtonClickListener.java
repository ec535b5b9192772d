/*
 * Handles a click by opening the activity's time picker for one entry of the shared map, seeded
 * from either the first or the second string of that entry's pair. The mode picks the side. Mode 0
 * reads the pair's first value; any other mode reads the second. An EntryPutFunction built with
 * the same map, key, pair and both buttons becomes the picker's callback.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.ixnolia.yonetici.CalisanlarActivity;

import java.util.LinkedHashMap;

public final class ActivityButtonClickListener implements View.OnClickListener {
    /**
     * 0 selects the pair's first value; any other value selects the second.
     */
    public final byte mode;
    public final LinkedHashMap cache;
    public final String key;
    public final CalisanlarActivity activity;
    public final Button firstButton;
    public final Button secondButton;

    public ActivityButtonClickListener(LinkedHashMap cache, String key, CalisanlarActivity activity, Button firstButton, Button secondButton, byte mode) {
        this.mode = mode;
        this.cache = cache;
        this.key = key;
        this.activity = activity;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override public final void onClick(View v) {
        if (mode == 0) {
            LinkedHashMap map = cache;
            String key = this.key;
            Pair2 pair = (Pair2)map.get(key);
            // If the key has no pair in the map, the click does nothing and no picker opens.
            if (pair != null) {
                String str = (String)pair.first;
                // The callback is given mode 1 here and mode 0 in the other branch, the reverse of
                // this listener's own mode.
                EntryPutFunction func = new EntryPutFunction(map, key, pair, firstButton, secondButton, (byte)1);
                this.activity.showTimePicker(func, str);
            }
        } else {
            LinkedHashMap map = cache;
            String key = this.key;
            Pair2 pair = (Pair2)map.get(key);
            if (pair != null) {
                String str = (String)pair.second;
                EntryPutFunction func = new EntryPutFunction(map, key, pair, firstButton, secondButton, (byte)0);
                this.activity.showTimePicker(func, str);
            }
        }
    }
}
