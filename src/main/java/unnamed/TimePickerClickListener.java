package unnamed;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.Button;

import com.ixnolia.yonetici.MesaiPlaniActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class TimePickerClickListener implements View.OnClickListener {
    public final Button button;
    public final String dayKey;
    public final MesaiPlaniActivity activity;
    public final ShiftEntry entry;
    public final Pair2 range;
    public final boolean isStart;

    public TimePickerClickListener(Button button, MesaiPlaniActivity mesaiPlaniActivity, ShiftEntry shiftEntry, String dayKey, boolean isStart, Pair2 pair2) {
        this.button = button;
        this.activity = mesaiPlaniActivity;
        this.entry = shiftEntry;
        this.dayKey = dayKey;
        this.isStart = isStart;
        this.range = pair2;
    }

    @Override
    public final void onClick(View view) {
        // The value read here is never used.
        int i = MesaiPlaniActivity.initialOffset;
        ArrayList arrayList = new ArrayList();
        // Parses the button text as "H:M", keeping only the parts that parse as integers. For
        // "14:30" the picker opens at 14:30.
        Iterator it = ((Iterable) StringUtils2.split(this.button.getText(), new String[]{":"})).iterator();
        while (it.hasNext()) {
            Integer parseInteger = NumberParser2.parseInteger((String) it.next());
            if (parseInteger != null) {
                arrayList.add(parseInteger);
            }
        }
        // If no hour parses, the picker defaults to 9; if no minute parses, to 0. The true
        // argument selects the 24-hour view.
        new TimePickerDialog(this.activity, new ShiftTimeSetListener(this.activity, this.entry, this.dayKey, this.isStart, this.range), arrayList.size() > 0 ? ((Number) arrayList.get(0)).intValue() : 9, 1 < arrayList.size() ? ((Number) arrayList.get(1)).intValue() : 0, true).show();
    }
}
