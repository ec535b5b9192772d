/*
 * Checkbox listener that keeps a shared, insertion-ordered set of selected courier names capped at
 * maxSelections. Checking adds the name and unchecking removes it. A check past the cap is undone,
 * and a toast shows the cap.
 */
package unnamed;

import android.widget.CompoundButton;

import com.ixnolia.yonetici.FirmaKuryeActivity;

import java.util.LinkedHashSet;

public final class CourierCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final LinkedHashSet selected;
    public final int maxSelections;
    public final FirmaKuryeActivity activity;
    public final String courierName;

    public CourierCheckListener(LinkedHashSet selected, int maxSelections, FirmaKuryeActivity activity, String courierName) {
        this.selected = selected;
        this.maxSelections = maxSelections;
        this.activity = activity;
        this.courierName = courierName;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        LinkedHashSet selected = this.selected;
        // The cap is tested before adding, so with maxSelections 2 and two names held, a third
        // check is refused.
        if(checked && selected.size() >= this.maxSelections) {
            // Unchecking fires this listener again with checked false, which removes a name that
            // was never added.
            button.setChecked(false);
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(this.maxSelections);
            sb.append(" kurye.");
            this.activity.showToast(sb.toString());
            return;
        }

        String courierName = this.courierName;
        // Adding a name already in the set changes nothing.
        if(checked) {
            selected.add(courierName);
            return;
        }

        selected.remove(courierName);
    }
}
