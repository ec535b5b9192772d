/*
 * Handles two buttons of the courier filter screen, chosen by the mode byte. Mode 0 resets the
 * choice to "all": it sets allSelected, empties selectedCouriers, refreshes the all-button color
 * and paints every courier button one fixed background color. Any other mode returns the current
 * selection and closes the screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.ixnolia.yonetici.KuryeFiltreActivity;

import java.util.ArrayList;
import java.util.Collection;

public final class FilterClickListener implements View.OnClickListener {

    public final byte id;
    public final KuryeFiltreActivity activity;

    public FilterClickListener(KuryeFiltreActivity kuryeFiltreActivity, byte mode) {
        this.id = mode;
        this.activity = kuryeFiltreActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                KuryeFiltreActivity filterActivity = this.activity;
                filterActivity.allSelected = true;
                filterActivity.selectedCouriers.clear();
                filterActivity.updateAllButtonColor();
                for (Button button : (Collection<Button>) filterActivity.courierButtons.values()) {
                    button.setBackgroundColor(-2039584);
                }
                return;
            default:
                KuryeFiltreActivity resultActivity = this.activity;
                // Result code -1 is RESULT_OK. The selection is copied into a new ArrayList under
                // "seciliKuryeler", so the intent does not share the activity's collection.
                resultActivity.setResult(-1, new Intent(resultActivity, KuryeFiltreActivity.class).putStringArrayListExtra("seciliKuryeler", new ArrayList(resultActivity.selectedCouriers)));
                resultActivity.finish();
                return;
        }
    }
}
