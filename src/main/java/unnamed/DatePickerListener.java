package unnamed;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.Button;
import android.widget.DatePicker;

import com.ixnolia.yonetici.MasalarActivity;
import com.ixnolia.yonetici.RezerveActivity;

import java.util.Calendar;

/**
 * A date is picked; the time picker follows. Kind 0: a table reservation (MasalarActivity), kind
 * 1: a form's date-time field (DateFormats), kind 2: a reserved package's new time (RezerveActivity).
 */
public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Kind 0: first is the Calendar, second the activity, third the BooleanRef, fourth the Button.
     */
    public DatePickerListener(Calendar calendar, MasalarActivity activity, BooleanRef state, Button button) {
        this(calendar, activity, state, button, (byte) 0);
    }

    /**
     * Kind 1: the Calendar is first and the form second, as in the other forms.
     */
    public DatePickerListener(DateFormats form, Calendar calendar, DateHolder holder, Button button) {
        this(calendar, form, holder, button, (byte) 1);
    }

    public DatePickerListener(Object first, Object second, Object third, Object fourth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        // The Calendar is always first, whatever the kind.
        Calendar calendar = (Calendar) first;
        switch (kind) {
            case 0: {
                MasalarActivity activity = (MasalarActivity) second;
                // The chosen date goes into the shared Calendar before the time is asked for; the
                // picker month is 0-based like Calendar's.
                calendar.set(year, month, day);
                // Fields 11 and 12 are HOUR_OF_DAY and MINUTE, with a 24-hour clock; the time
                // listener's argument order is different for each kind.
                new TimePickerDialog(activity, new ReservationTimeSetListener(calendar, third, fourth, activity, (byte) 0), calendar.get(11), calendar.get(12), true).show();
                return;
            }
            case 1: {
                DateFormats form = (DateFormats) second;
                // This Calendar is not changed here; the picked date goes to the time listener and
                // the Calendar only supplies the starting time.
                new TimePickerDialog(form.owner, new DateTimePickerListener((DateHolder) third, form, year, month, day, (Button) fourth), calendar.get(11), calendar.get(12), true).show();
                return;
            }
            // Every kind other than 0 and 1 is treated as the reservation of RezerveActivity.
            default: {
                RezerveActivity activity = (RezerveActivity) second;
                calendar.set(year, month, day);
                new TimePickerDialog(activity, new ReservationTimeSetListener(calendar, activity, third, fourth, (byte) 1), calendar.get(11), calendar.get(12), true).show();
            }
        }
    }
}
