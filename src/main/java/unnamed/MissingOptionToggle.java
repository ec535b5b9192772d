package unnamed;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.MutfakActivity;

import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Toggles one ingredient (kind 0, set is the ingredient set) or one reason (kind 1, set is the
 * reason set) and redraws the missing panel.
 */
public final class MissingOptionToggle implements Callable2 {
    public final LinkedHashSet set;
    public final String key;
    public final LinearLayout panel;
    public final MutfakActivity activity;
    public final Map w;
    public final Map kalem;
    public final LinkedHashSet secilenden;
    public final int idx;
    public final LinkedHashSet other;
    public final EditText notKutu;
    public final Button geri;
    public final byte kind;

    public MissingOptionToggle(LinkedHashSet set, String key, LinearLayout panel, MutfakActivity activity, Map w, Map kalem,
            LinkedHashSet secilenden, int idx, LinkedHashSet other, EditText notKutu, Button geri, byte kind) {
        this.set = set;
        this.key = key;
        this.panel = panel;
        this.activity = activity;
        this.w = w;
        this.kalem = kalem;
        this.secilenden = secilenden;
        this.idx = idx;
        this.other = other;
        this.notKutu = notKutu;
        this.geri = geri;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        // remove returns false only when the key was absent, so each call flips membership. Other
        // keys keep their insertion order.
        if (!set.remove(key)) {
            set.add(key);
        }
        // fillMissingPanel takes the ingredient set before the reason set. kind decides which slot
        // this set fills, so the other set always lands in the other slot.
        if (kind == 0) {
            MutfakActivity.fillMissingPanel(idx, geri, notKutu, panel, activity, secilenden, set, other, w, kalem);
        } else {
            MutfakActivity.fillMissingPanel(idx, geri, notKutu, panel, activity, secilenden, other, set, w, kalem);
        }
        return UnitValue.INSTANCE;
    }
}
