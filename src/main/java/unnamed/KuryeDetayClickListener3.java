/*
 * Click handler for a start and end time pair: mode 0 edits the start held in startTime, mode 1
 * the end held in endTime, each by opening KuryeDetayActivity.showTimePicker with a DateAdjuster
 * that receives the edited holder first, the other holder second, both buttons and the date
 * format. The two constructors differ only in the order of their first two parameters, and that
 * order picks the mode.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.ixnolia.yonetici.KuryeDetayActivity;

import java.text.SimpleDateFormat;

public final class KuryeDetayClickListener3 implements View.OnClickListener {
    /**
     * 0 for the start, any other value for the end; set only by the constructors.
     */
    public final byte mode;
    public final KuryeDetayActivity activity;
    /**
     * Shared by both modes: read to seed the picker and handed to DateAdjuster either way.
     */
    public final CounterValue startTime;
    public final Button startButton;
    public final SerializableHolder endTime;
    public final Button endButton;
    public final SimpleDateFormat dateFormat;

    public KuryeDetayClickListener3(CounterValue startTime, SerializableHolder endTime, Button startButton, SimpleDateFormat dateFormat, Button endButton, KuryeDetayActivity activity) {
        mode = 0;
        this.startTime = startTime;
        this.endTime = endTime;
        this.startButton = startButton;
        this.dateFormat = dateFormat;
        this.endButton = endButton;
        this.activity = activity;
    }

    public KuryeDetayClickListener3(SerializableHolder endTime, CounterValue startTime, Button startButton, SimpleDateFormat dateFormat, Button endButton, KuryeDetayActivity activity) {
        mode = 1;
        this.endTime = endTime;
        this.startTime = startTime;
        this.startButton = startButton;
        this.dateFormat = dateFormat;
        this.endButton = endButton;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KuryeDetayActivity kuryeDetayActivity = this.activity;
        SerializableHolder endHolder = this.endTime;
        CounterValue startHolder = this.startTime;
        switch (mode) {
            case 0:
                // Seeds the picker from startTime.value and passes startTime first to DateAdjuster.
                KuryeDetayActivity.showTimePicker(kuryeDetayActivity, startHolder.value, new DateAdjuster(startHolder, endHolder, this.startButton, this.dateFormat, this.endButton));
                break;
            default:
                // endTime holds a Long that may be null, which is why its value is unboxed only
                // after the null check.
                Long end = (Long) endHolder.value;
                // Falls back to startTime.value when no value is set yet. DateAdjuster receives the
                // two values in swapped order.
                KuryeDetayActivity.showTimePicker(kuryeDetayActivity, end != null ? end.longValue() : startHolder.value, new DateAdjuster(endHolder, startHolder, this.startButton, this.dateFormat, this.endButton));
                break;
        }
    }
}
