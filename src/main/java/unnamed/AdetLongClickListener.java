/*
 * When the view is long-pressed, this listener opens an input dialog. The dialog is titled with
 * the extra charge's name and prefilled with its formatted quantity. The entered value goes to an
 * ActionRunner of mode 12 built from the same item and activity.
 */
package unnamed;

import android.view.View;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.OzetActivity;

import java.util.Map;

public final class AdetLongClickListener implements View.OnLongClickListener {
    public final OzetActivity activity;
    public final ExtraCharge item;

    public AdetLongClickListener(OzetActivity activity, ExtraCharge item) {
        super();
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        ExtraCharge item = this.item;
        String str = item.name;
        String formatAmount = OzetActivity.formatAmount(item.quantity);
        OzetActivity activity = this.activity;
        BaseActivity.showInputDialog(activity, str, "Adet", formatAmount, null, new ActionRunner(item, activity, (byte) 12), 24);
        // Returning true consumes the long press, so no ordinary click is delivered after it.
        return true;
    }
}
