/*
 * Handles a tap on a dialog list on the stock screen, and kind chooses which list it serves: kind
 * 0 sets the shelf filter, and any other kind sets the unit in the draft defaults. Both paths
 * relabel the button they were given, so it shows the current choice.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Button;

import com.ixnolia.yonetici.StokActivity;
import com.ixnolia.yonetici.BaseActivity;

import java.util.List;
import java.util.Map;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final byte kind;
    public final StokActivity activity;
    public final Button button;

    public ChoiceClickListener(StokActivity activity, Button button, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.button = button;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                // The first entry stands for "all shelves"; the rest map onto the shelf list.
                this.activity.selectedShelfId = which == 0 ? null
                        : Long.valueOf((long) BaseActivity.toNumber(((Map) this.activity.shelves.get(which - 1)).get("id")));
                this.button.setText(which == 0 ? "B\u00fct\u00fcn raflar"
                        : StokActivity.shelfLabel((Map) this.activity.shelves.get(which - 1)));
                // The filter is stored before searchProducts(0) runs, so the new search sees the
                // chosen shelf.
                this.activity.searchProducts(0);
                return;
            default: {
                Map draft = this.activity.defaults;
                List units = StokActivity.units;
                // Here which indexes StokActivity.units directly, with no offset, and the unit
                // goes under "birim" in the activity's own defaults map.
                draft.put("birim", units.get(which));
                this.button.setText("Birim: " + (String) units.get(which));
                return;
            }
        }
    }
}
