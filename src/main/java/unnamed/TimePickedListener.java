/*
 * Passes a time chosen in a TimePickerDialog to its target; kind decides whether the target is
 * cast to a Transformer that gets a formatted string or to a Combiner that gets hour and minute.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Arrays;
import java.util.Locale;

/**
 * Kinds 0–3 pass a zero-padded "HH:mm" string, so hour 9 and minute 5 give "09:05". Other kinds
 * pass the raw hour and minute to a Combiner.
 */
public final class TimePickedListener implements TimePickerDialog.OnTimeSetListener {
    public final Object target;
    public final byte kind;
    public TimePickedListener(Object target_, byte kind_) {
        target = target_;
        kind = kind_;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hour, int minute) {
        switch(kind) {
        case 0: {
            // A target of the wrong type fails here with ClassCastException.
            Transformer callback = (Transformer) this.target;
            // Formats with the locale held in AppUtils.LOCALE.
            callback.apply2(String.format(AppUtils.LOCALE, "%02d:%02d",
                    Arrays.copyOf(new Object[]{Integer.valueOf(hour), Integer.valueOf(minute)}, 2)));
            return;
        }

        case 1: {
            Transformer callback = (Transformer) this.target;
            // Uses a fixed "tr" locale, so the result does not depend on the device setting.
            callback.apply2(String.format(new Locale("tr"), "%02d:%02d",
                    Arrays.copyOf(new Object[]{Integer.valueOf(hour), Integer.valueOf(minute)}, 2)));
            return;
        }

        case 2: {
            Transformer callback = (Transformer) this.target;
            // Uses the default locale at call time, the same as kind 3.
            callback.apply2(String.format("%02d:%02d",
                    Arrays.copyOf(new Object[]{Integer.valueOf(hour), Integer.valueOf(minute)}, 2)));
            return;
        }

        case 3: {
            Transformer callback = (Transformer) this.target;
            callback.apply2(String.format("%02d:%02d",
                    Arrays.copyOf(new Object[]{Integer.valueOf(hour), Integer.valueOf(minute)}, 2)));
            return;
        }

        default: {
            // Receives hour and minute as given by the picker, with no formatting.
            Combiner callback = (Combiner) this.target;
            callback.combine(hour, minute);
            return;
        }
        }
    }
}
