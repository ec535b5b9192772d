/*
 * Opens a dialog with width and depth fields for the active area, showing stored values divided by
 * 100 with one decimal, so 250 appears as "2.5".
 */
package unnamed;

import android.widget.EditText;

import com.ixnolia.yonetici.MasaPlaniActivity;

import java.util.Locale;

public final class TablePlanSizeAction implements Callable2 {
    public final MasaPlaniActivity activity;
    public final double width;
    public final double depth;

    public TablePlanSizeAction(MasaPlaniActivity activity, double width, double depth) {
        this.activity = activity;
        this.width = width;
        this.depth = depth;
    }

    @Override
    public final Object call() {
        MasaPlaniActivity act = activity;
        DateFormats fields = new DateFormats(act);
        // Locale.US keeps a dot as the decimal separator whatever the device locale.
        EditText etW = DateFormats.addTextField(fields, "Genişlik (m)", String.format(Locale.US, "%.1f", width / 100.0), FieldType.ONDALIK, null, 8);
        EditText etD = DateFormats.addTextField(fields, "Derinlik (m)", String.format(Locale.US, "%.1f", depth / 100.0), FieldType.ONDALIK, null, 8);
        DateFormats.showDialog(fields, act.aktifAlan + " ölçüsü", null, null, new ResultHandler(etW, etD, act, (byte) 18), 6);
        return ServiceFactory.TYPE_TWO;
    }
}
