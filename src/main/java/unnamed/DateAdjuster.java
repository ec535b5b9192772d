/*
 * Handles an hour-and-minute pick for a start or end time kept as epoch milliseconds, and keeps
 * the end after the start. Mode 0, from the constructor that takes the end holder first, sets the
 * end; mode 1 sets the start relative to the current time. Both modes then refresh the two buttons
 * through KuryeDetayActivity.updateTimeButtons.
 */
package unnamed;

import android.widget.Button;

import com.ixnolia.yonetici.KuryeDetayActivity;

import java.text.SimpleDateFormat;

public final class DateAdjuster implements Combiner {
    public final byte mode;
    public final Button startButton;
    /**
     * Start time in milliseconds; target holds the end as a Long that may be null before an end
     * has been chosen.
     */
    public final CounterValue holder;
    public final SerializableHolder target;
    public final SimpleDateFormat dateFormat;
    public final Button endButton;

    public DateAdjuster(CounterValue startHolder, SerializableHolder endHolder, Button startButton, SimpleDateFormat dateFormat, Button endButton) {
        this.mode = (byte) 1;
        this.holder = startHolder;
        this.target = endHolder;
        this.startButton = startButton;
        this.dateFormat = dateFormat;
        this.endButton = endButton;
    }

    @Override // unnamed.Combiner
    public final Object combine(Object hourValue, Object minuteValue) {
        Button endTimeButton = this.endButton;
        SimpleDateFormat format = this.dateFormat;
        Button startTimeButton = this.startButton;
        SerializableHolder endHolder = this.target;
        CounterValue startHolder = this.holder;
        int hour = (Integer) hourValue;
        int minute = (Integer) minuteValue;
        switch (this.mode) {
            case 0:
                long time = startHolder.value;
                long end = KuryeDetayActivity.withTimeOfDay(time, hour, minute);
                // An end that is not later than the start rolls forward one day (86,400,000 ms):
                // with a start of 22:00, a picked 02:00 on the same day becomes 02:00 the next
                // day.
                if (end <= time) {
                    end += 86400000;
                }
                endHolder.value = Long.valueOf(end);
                KuryeDetayActivity.updateTimeButtons(startHolder, endHolder, startTimeButton, format, endTimeButton);
                return ServiceFactory.TYPE_TWO;
            default:
                long now = System.currentTimeMillis();
                long start = KuryeDetayActivity.withTimeOfDay(now, hour, minute);
                // A start more than one minute (60,000 ms) after now moves back a day, so picking
                // 23:00 at 10:00 gives the previous day's 23:00 instead of a future time.
                startHolder.value = start > 60000 + now ? start - 86400000 : start;
                Long currentEnd = (Long) endHolder.value;
                if (currentEnd != null) {
                    long endMillis = currentEnd.longValue();
                    // The end is pushed forward only once, by a single day, when the new start has
                    // caught up with it.
                    if (endMillis <= startHolder.value) {
                        endHolder.value = Long.valueOf(endMillis + 86400000);
                    }
                }
                KuryeDetayActivity.updateTimeButtons(startHolder, endHolder, startTimeButton, format, endTimeButton);
                return ServiceFactory.TYPE_TWO;
        }
    }

    public DateAdjuster(SerializableHolder endHolder, CounterValue startHolder, Button startButton, SimpleDateFormat dateFormat, Button endButton) {
        this.mode = (byte) 0;
        this.target = endHolder;
        this.holder = startHolder;
        this.startButton = startButton;
        this.dateFormat = dateFormat;
        this.endButton = endButton;
    }
}
