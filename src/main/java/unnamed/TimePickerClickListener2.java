/*
 * Button click handler for a listing form that opens a 24-hour time picker and records the chosen
 * time on IlanVerActivity. Type 0 stores it as startTime, and any other type stores it as endTime.
 * TimeSetListener gets both the button and the storing callback.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.Button;

import com.ixnolia.yonetici.IlanVerActivity;

import java.util.Calendar;

public final class TimePickerClickListener2 implements View.OnClickListener {
    /**
     * 0 edits the start time; every other value edits the end time.
     */
    public final byte type;
    public final IlanVerActivity activity;
    public final Button button;

    public TimePickerClickListener2(IlanVerActivity ilanVerActivity, Button button, byte b) {
        this.type = b;
        this.activity = ilanVerActivity;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.type;
        Button button = this.button;
        IlanVerActivity ilanVerActivity = this.activity;
        switch (b) {
            case 0: {
                int i = IlanVerActivity.NO_SELECTION;
                // The listener writes the chosen time on the button; the callback keeps it
                Transformer callback = value -> {
                    ilanVerActivity.startTime = (String) value;
                    return ServiceFactory.TYPE_TWO;
                };
                Calendar instance = Calendar.getInstance();
                // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE, so the picker opens at the
                // current local time. true selects the 24-hour view.
                new TimePickerDialog(ilanVerActivity, new TimeSetListener(button, callback), instance.get(11), instance.get(12), true).show();
                return;
            }
            default: {
                int i2 = IlanVerActivity.NO_SELECTION;
                // The listener writes the chosen time on the button; the callback keeps it
                Transformer callback = value -> {
                    ilanVerActivity.endTime = (String) value;
                    return ServiceFactory.TYPE_TWO;
                };
                Calendar instance = Calendar.getInstance();
                // Same preset as the start picker, so each picker opens at the moment of the click
                // rather than at a previously chosen time.
                new TimePickerDialog(ilanVerActivity, new TimeSetListener(button, callback), instance.get(11), instance.get(12), true).show();
                return;
            }
        }
    }
}
