/*
 * Time-picker callback that stores the chosen time as minutes since midnight in the
 * ChangeCollector and shows it on the button through formatMinutes. Both mode branches do the same
 * work, and the constructor does not keep the activity.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.widget.Button;
import android.widget.TimePicker;

import com.ixnolia.yonetici.MesaiPlaniActivity;

public final class TimeSetListener2 implements TimePickerDialog.OnTimeSetListener {
    public final byte mode;
    public final ChangeCollector holder;
    public final Button button;

    public TimeSetListener2(byte initialMode, ChangeCollector holder, Button button, MesaiPlaniActivity activity) {
        this.mode = initialMode;
        this.holder = holder;
        this.button = button;
    }

    @Override  // android.app.TimePickerDialog$OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int h, int m) {
        switch(this.mode) {
            case 0: {
                int defaultColor = MesaiPlaniActivity.initialOffset;
                // Minutes since midnight, e.g. 13:45 gives 13 * 60 + 45 = 825.
                int min = h * 60 + m;
                this.holder.minutes = min;
                this.button.setText("".concat(MesaiPlaniActivity.formatMinutes(min)));
                return;
            }
            default: {
                int defaultColor1 = MesaiPlaniActivity.initialOffset;
                int min = h * 60 + m;
                // The collector is updated before the button text, so the stored value and the
                // label both hold the new time once the call returns.
                this.holder.minutes = min;
                this.button.setText("".concat(MesaiPlaniActivity.formatMinutes(min)));
                return;
            }
        }
    }
}
