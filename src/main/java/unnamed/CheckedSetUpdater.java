/*
 * Keeps a shared LinkedHashSet in step with a compound button: the given name is added when the
 * button becomes checked and removed when it becomes unchecked.
 */
package unnamed;

import android.widget.CompoundButton;

import com.ixnolia.yonetici.FirmaKuryeActivity;

import java.util.LinkedHashSet;

public final class CheckedSetUpdater implements CompoundButton.OnCheckedChangeListener {
    public final byte mode;
    public final LinkedHashSet selected;
    public final String name;

    public CheckedSetUpdater(LinkedHashSet selected, String name, byte mode) {
        this.mode = mode;
        this.selected = selected;
        this.name = name;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both mode branches do the same work. Adding a name that is already present, or removing
        // one that is absent, leaves the set unchanged, and the set keeps first-insertion order.
        switch (this.mode) {
            case 0:
                if (isChecked) {
                    this.selected.add(this.name);
                    return;
                } else {
                    this.selected.remove(this.name);
                    return;
                }
            default:
                if (isChecked) {
                    this.selected.add(this.name);
                    return;
                } else {
                    this.selected.remove(this.name);
                    return;
                }
        }
    }
}
