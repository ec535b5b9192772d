package unnamed;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.Button;

import java.util.Calendar;

/** A form's date button: opens a date picker at the chosen date, or today. */
public final class DateButtonListener implements View.OnClickListener {
    public final DateFormats form;
    public final boolean multi;
    public final DialogHandle handle;
    public final Button button;

    public DateButtonListener(DateFormats form, boolean multi, DialogHandle handle, Button button) {
        this.form = form;
        this.multi = multi;
        this.handle = handle;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        Calendar calendar = Calendar.getInstance();
        String value = handle.getValue();
        try {
            if (value != null && value.length() > 0) {
                calendar.setTime(DateFormats.DATE_FORMAT.parse(value));
            }
        } catch (java.text.ParseException e) {
            // not a date yet: today
        }
        new DatePickerDialog(form.owner, new DateSetListener2(handle, button, (byte) 3), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
