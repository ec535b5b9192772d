package unnamed;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.MutfakActivity;

import java.util.LinkedHashSet;
import java.util.Map;

/** Marks or unmarks the whole item as missing, then redraws the missing panel. */
public final class ItemMissingToggle implements Callable2 {
    public final int idx;
    public final Button geri;
    public final EditText notKutu;
    public final LinearLayout panel;
    public final MutfakActivity activity;
    public final LinkedHashSet secilenden;
    public final LinkedHashSet secilenlerIcerik;
    public final LinkedHashSet secilenNedenler;
    public final Map w;
    public final Map kalem;

    public ItemMissingToggle(int idx, Button geri, EditText notKutu, LinearLayout panel, MutfakActivity activity,
            LinkedHashSet secilenden, LinkedHashSet secilenlerIcerik, LinkedHashSet secilenNedenler, Map w, Map kalem) {
        this.idx = idx;
        this.geri = geri;
        this.notKutu = notKutu;
        this.panel = panel;
        this.activity = activity;
        this.secilenden = secilenden;
        this.secilenlerIcerik = secilenlerIcerik;
        this.secilenNedenler = secilenNedenler;
        this.w = w;
        this.kalem = kalem;
    }

    @Override
    public final Object call() {
        // idx is boxed to Integer. Set.remove returns false when it was absent, so one call
        // toggles it: present is removed, absent is added.
        if (!secilenden.remove(idx)) {
            secilenden.add(idx);
        }
        // The panel is redrawn from the updated set, so the toggle must happen first.
        MutfakActivity.fillMissingPanel(idx, geri, notKutu, panel, activity, secilenden, secilenlerIcerik, secilenNedenler, w, kalem);
        return UnitValue.INSTANCE;
    }
}
