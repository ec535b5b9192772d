/*
 * Handles one checkbox toggle for SiparislerActivity by recording a value in a map and then
 * redrawing the bill panel. The constructor captures the key, the value to store and every
 * argument renderBillPanel needs. onCheckedChanged writes the map first and then passes that same
 * map and the captured views to SiparislerActivity.renderBillPanel.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.SiparislerActivity;

import java.util.Map;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Map counts;
    public final int key;
    public final int checkedValue;
    public final LinearLayout container;
    public final SerializableDouble optionsBuilder;
    public final SiparislerActivity activity;
    public final SerializableHolder firstView;
    public final SerializableHolder secondView;
    public final SerializableHolder thirdView;
    public final Callable2 callback;
    public final CounterValue helper;

    public CheckedChangeListener(int key, int checkedValue, Callable2 callback, SerializableDouble optionsBuilder, CounterValue helper, SerializableHolder firstView, SerializableHolder secondView, SerializableHolder thirdView, LinearLayout container, SiparislerActivity activity, Map counts) {
        this.counts = counts;
        this.key = key;
        this.checkedValue = checkedValue;
        this.container = container;
        this.optionsBuilder = optionsBuilder;
        this.activity = activity;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.callback = callback;
        this.helper = helper;
    }

    /**
     * Unchecking stores 0 rather than removing the key, so the map keeps one entry for each key it
     * has seen. Example: key 3 with checkedValue 2 puts 3→2 when checked and 3→0 when unchecked.
     */
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        Integer mapKey = this.key;
        int checked = this.checkedValue;
        Integer mapValue = 0;
        if (isChecked) {
            mapValue = checked;
        }

        Map counts = this.counts;
        LinearLayout container = this.container;
        SerializableDouble optionsBuilder = this.optionsBuilder;
        SiparislerActivity activity = this.activity;
        SerializableHolder firstView = this.firstView;
        SerializableHolder secondView = this.secondView;
        SerializableHolder thirdView = this.thirdView;
        Callable2 callback = this.callback;
        CounterValue helper = this.helper;
        // This runs before the render call, so the map handed to renderBillPanel already holds the
        // new value.
        counts.put(mapKey, mapValue);
        SiparislerActivity.renderBillPanel(container, optionsBuilder, activity, firstView, counts, secondView, thirdView, callback, helper);
    }
}
