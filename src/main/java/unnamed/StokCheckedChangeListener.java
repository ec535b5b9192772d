/*
 * Keeps StokSatinAlmaActivity.selectedIds in step with one item's checkbox: checking adds the
 * item's id and unchecking removes it.
 */
package unnamed;

import android.widget.CompoundButton;

import com.ixnolia.yonetici.StokSatinAlmaActivity;

import java.util.Collection;

public final class StokCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final StokSatinAlmaActivity activity;

    public final long itemId;

    public StokCheckedChangeListener(StokSatinAlmaActivity activity, long itemId) {
        this.activity = activity;
        this.itemId = itemId;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Collection selectedIds = activity.selectedIds;
        // Boxed to Long, so the collection matches it by equals; whether adding the same id twice
        // keeps a duplicate depends on the collection type.
        Long id = itemId;
        if (isChecked) {
            selectedIds.add(id);
            return;
        }
        selectedIds.remove(id);
    }
}
