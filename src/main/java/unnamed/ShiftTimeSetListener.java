/*
 * Turns a time picked in a TimePickerDialog into an "HH:MM" string and writes it into one staff
 * member's day map under key, then saves that map through saveStaffEdits. The other half of the
 * pair comes from the timeRange given at construction, not from the current map entry. When
 * isStart is true, the picked time goes into the pair's second slot; otherwise it goes into the
 * first.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.MesaiPlaniActivity;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ShiftTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final MesaiPlaniActivity activity;
    public final ShiftEntry dayHolder;
    public final boolean isStart;
    public final String key;
    public final Pair2 timeRange;

    public ShiftTimeSetListener(MesaiPlaniActivity mesaiPlaniActivity, ShiftEntry shiftEntry, String str, boolean z, Pair2 pair2) {
        this.activity = mesaiPlaniActivity;
        this.dayHolder = shiftEntry;
        this.key = str;
        this.isStart = z;
        this.timeRange = pair2;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        int offset = MesaiPlaniActivity.initialOffset;
        // Hour and minute are zero-padded to two digits with BaseActivity.LOCALE, so 9 and 5 give
        // "09:05".
        String format = String.format(BaseActivity.LOCALE, "%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hourOfDay), Integer.valueOf(minute)}, 2));
        String staffId = this.dayHolder.id;
        MesaiPlaniActivity mesaiPlaniActivity = this.activity;
        Map map = mesaiPlaniActivity.staffDayMap(staffId);
        // The edit is made on a copy, so the map returned by staffDayMap is not changed by the
        // put.
        LinkedHashMap linkedHashMap = new LinkedHashMap(map);
        Pair2 pair2 = this.timeRange;
        String str = this.key;
        if (this.isStart) {
            linkedHashMap.put(str, new Pair2(pair2.first, format));
        } else {
            linkedHashMap.put(str, new Pair2(format, pair2.second));
        }
        mesaiPlaniActivity.saveStaffEdits(staffId, linkedHashMap);
    }
}
