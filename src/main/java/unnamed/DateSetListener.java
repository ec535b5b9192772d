/*
 * Handles a date picked in a DatePickerDialog, with kind choosing what happens next. With kind 0
 * it opens a 24-hour TimePickerDialog seeded from the stored calendar and passes the picked date
 * to a TimeSetHandler for the Transformer target. With any other kind it fills the LinearLayout
 * target with one row per day between the stored calendar and the picked date. The context and
 * target are cast to the types that kind expects, so a mismatched pairing throws
 * ClassCastException.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolia.yonetici.AraclarActivity;
import com.ixnolia.yonetici.KuryeGecmisHakedisActivity;

import java.util.Calendar;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final byte kind;
    public final CompatActivity context;
    /**
     * For kind 0 this only supplies the initial hour and minute; otherwise it is one end of the
     * day range and is never itself modified.
     */
    public final Calendar calendar;
    public final Object target;

    public DateSetListener(CompatActivity context, Calendar calendar, Object target, byte kind) {
        this.kind = kind;
        this.context = context;
        this.calendar = calendar;
        this.target = target;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        Calendar cursor;
        byte kind = this.kind;
        Object target = this.target;
        Calendar calendar = this.calendar;
        CompatActivity context = this.context;
        switch (kind) {
            case 0: {
                // Date chosen: ask for the time of day next
                AraclarActivity araclarActivity = (AraclarActivity) context;
                Transformer transformer = (Transformer) target;
                // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE, and true selects
                // the 24-hour view.
                new TimePickerDialog(araclarActivity, new TimeSetHandler(transformer, year, month, day, (byte) 0), calendar.get(11), calendar.get(12), true).show();
                return;
            }
            default: {
                // List one row per day between the two dates, at most 62 days
                KuryeGecmisHakedisActivity kuryeGecmisHakedisActivity = (KuryeGecmisHakedisActivity) context;
                LinearLayout linearLayout = (LinearLayout) target;
                // set(year, month, day) replaces only the date fields, so the current time of day
                // stays in instance and takes part in the before/after comparisons.
                Calendar instance = Calendar.getInstance();
                instance.set(year, month, day);
                // Clearing first keeps a second pick from stacking rows under the old ones.
                linearLayout.removeAllViews();
                // Swapping makes calendar the earlier end, so picking 1 March against a stored 10
                // March still lists 1 to 10 March.
                if (instance.before(calendar)) {
                    Calendar swap = calendar;
                    calendar = instance;
                    instance = swap;
                }
                // The cursor is a clone so that advancing it never moves the stored calendar.
                Object clone = calendar.clone();
                cursor = (Calendar) clone;
                int count = 0;
                // The loop stops past the later end or after 62 rows; for 1 January to 31 March in
                // a non-leap year it writes 1 January to 3 March and leaves the cursor on 4 March.
                while (true) {
                    if (!(!cursor.after(instance))) {
                        break;
                    }

                    if (!(count < 62)) {
                        break;
                    }
                    // Each row gets its own copy because cursor keeps changing after the call.
                    Object dayCopy = cursor.clone();
                    kuryeGecmisHakedisActivity.addDayRows(linearLayout, (Calendar) dayCopy);
                    cursor.add(Calendar.DAY_OF_YEAR, 1);
                    ++count;
                }
                // A cursor not yet past the later end means the cap stopped the loop, so a notice
                // row is added.
                if (!cursor.after(instance)) {
                    TextView textView = new TextView(kuryeGecmisHakedisActivity);
                    textView.setText("Aralık en fazla 62 gün gösterilir, kalanı için tarihi daraltın.");
                    linearLayout.addView(textView);
                }
                return;
            }
        }
    }
}
