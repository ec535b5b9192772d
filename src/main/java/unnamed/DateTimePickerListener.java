/*
 * Handles the time chosen in a time picker dialog. It joins that time with the year, month and day
 * fixed at construction and stores the epoch milliseconds in the shared DateHolder. It then shows
 * the value on the button in a Turkish-locale pattern and runs the optional follow-up callback
 * held in DateFormats.currentSection.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.widget.Button;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateTimePickerListener implements TimePickerDialog.OnTimeSetListener {
    public final Button button;
    public final DateHolder holder;
    public final DateFormats formats;
    public final int year;
    public final int month;
    public final int day;

    public DateTimePickerListener(DateHolder holder, DateFormats formats, int year, int month, int day, Button button) {
        this.holder = holder;
        this.formats = formats;
        this.year = year;
        this.month = month;
        this.day = day;
        this.button = button;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        Calendar calendar = Calendar.getInstance();
        // month goes straight to Calendar.set, so it must use Calendar's zero-based numbering (0
        // is January). Seconds are forced to 0.
        calendar.set(this.year, this.month, this.day, hourOfDay, minute, 0);
        // Zero milliseconds, so the stored time falls on a whole minute.
        calendar.set(Calendar.MILLISECOND, 0);
        this.holder.millis = calendar.getTimeInMillis();
        this.button.setText(new SimpleDateFormat("d MMMM yyyy EEE HH:mm", new Locale("tr")).format(new Date(this.holder.millis)));
        // The follow-up runs only after holder.millis is updated, so it sees the new time. A null
        // currentSection simply skips it.
        Callable2 followUp = this.formats.currentSection;
        if (followUp != null) {
            followUp.call();
        }
    }
}
