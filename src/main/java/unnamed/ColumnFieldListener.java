package unnamed;

import android.content.DialogInterface;

import com.ixnolia.yonetici.AktarimActivity;

import java.util.List;

/** Aktarımda bir sütunun alanını seçtirir: boş anahtar ("— alma —") sütunu eşlemeden çıkarır. */
public final class ColumnFieldListener implements DialogInterface.OnClickListener {
    public final int column;
    public final List options;
    public final AktarimActivity activity;

    public ColumnFieldListener(int column, List options, AktarimActivity activity) {
        this.column = column;
        this.options = options;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is the tapped item's index in options; each option's first is the field key.
        String alan = (String) ((Pair2) options.get(which)).first;
        if (alan.length() == 0) {
            activity.columnMapping.remove(column);
        } else {
            // put replaces any earlier field for this column, so a column maps to at most one
            // field.
            activity.columnMapping.put(column, alan);
        }
        // Redraws after either change so the screen matches columnMapping.
        activity.renderScreen();
    }
}
