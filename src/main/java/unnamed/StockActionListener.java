package unnamed;

import android.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.StokActivity;

import java.util.ArrayList;
import java.util.Map;

// Market ürünü stok işlemleri: kind 0 mal kabul, 1 sayım, 2 fire; raf kurucusuyla (kind 3) raf
// seçtirip ürünü o rafa yerleştirir.
public final class StockActionListener implements Callable2 {
    /**
     * Order matters, because kind 0 to 2 indexes this array.
     */
    static final String[] TURLER = {"giris", "sayim", "fire"};

    public final EditText amountField;
    public final StokActivity activity;
    public final SerializableHolder item;
    public final CheckBox caseBox;
    public final LinearLayout layout;
    public final AlertDialog dialog;
    public final byte kind;

    public StockActionListener(EditText amountField, StokActivity activity, SerializableHolder item, CheckBox caseBox, LinearLayout layout, AlertDialog dialog, byte kind) {
        this.amountField = amountField;
        this.activity = activity;
        this.item = item;
        this.caseBox = caseBox;
        this.layout = layout;
        this.dialog = dialog;
        this.kind = kind;
    }

    /**
     * This form is always kind 3, the shelf picker.
     */
    public StockActionListener(SerializableHolder item, AlertDialog dialog, CheckBox caseBox, EditText amountField, LinearLayout layout, StokActivity activity) {
        this(amountField, activity, item, caseBox, layout, dialog, (byte) 3);
    }

    @Override
    public final Object call() {
        // Kinds 0 to 2 submit straight away with no shelf id. Kind 3 asks for a shelf first.
        if (kind < 3) {
            StokActivity.submitStockAction(amountField, activity, item, caseBox, layout, dialog, TURLER[kind], null);
            return null;
        }
        // Names are built in activity.shelves order, so `which` below indexes the same list.
        ArrayList names = new ArrayList();
        for (Object shelf : activity.shelves) {
            names.add(StokActivity.shelfLabel((Map) shelf));
        }
        // The shelf id is read when an item is tapped, from the position its name had.
        new AlertDialog.Builder(activity).setTitle("Raf seçin")
                .setItems((CharSequence[]) names.toArray(new String[0]), (d, which) -> StokActivity.submitStockAction(amountField, activity, item, caseBox,
                        layout, dialog, "raf", (long) BaseActivity.toDouble(((Map) activity.shelves.get(which)).get("id"))))
                .show();
        return null;
    }
}
