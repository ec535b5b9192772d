/*
 * Dialog item listener that stores the chosen duration option in a ChangeCollector and shows the
 * choice on a button, with the label format chosen by kind.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.TextView;

import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.MasalarActivity;

import java.util.List;

public final class DurationClickListener implements DialogInterface.OnClickListener {
    public final byte kind;
    public final ChangeCollector minutesHolder;
    /**
     * Indexed by the position the dialog reports, so it must hold the same items in the same order
     * as the dialog.
     */
    public final List options;
    public final Button label;

    public DurationClickListener(ChangeCollector changeCollector, List list, Button button, byte kind) {
        this.kind = kind;
        this.minutesHolder = changeCollector;
        this.options = list;
        this.label = button;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        byte b = this.kind;
        TextView textView = this.label;
        List list = this.options;
        ChangeCollector changeCollector = this.minutesHolder;
        switch (b) {
            case 0:
                // Kind 0 options are Pair2 entries with a Number value first and a String label
                // second, and the label is shown.
                changeCollector.value = ((Number) ((Pair2) list.get(i)).first).intValue();
                textView.setText("İlanda kalma süresi: " + ((String) ((Pair2) list.get(i)).second));
                return;
            default:
                // Other kinds hold plain Numbers, so picking 30 stores 30 and shows "Süre: 30 dk".
                changeCollector.value = ((Number) list.get(i)).intValue();
                textView.setText("Süre: " + changeCollector.value + " dk");
                return;
        }
    }
}
