package unnamed;

import android.widget.Button;

import com.ixnolia.yonetici.KuryeDetayActivity;

import java.text.SimpleDateFormat;

/**
 * Time picker handler for a start/end pair; the end is kept strictly after the start.
 */
public final class DateAdjuster implements Combiner {
    public final byte mode;
    public final Button startButton;
    public final CounterValue holder;
    public final SerializableHolder target;
    public final SimpleDateFormat dateFormat;
    public final Button endButton;

    public DateAdjuster(CounterValue timeHolder, SerializableHolder serializableHolder, Button button, SimpleDateFormat simpleDateFormat, Button button2) {
        this.mode = (byte) 1;
        this.holder = timeHolder;
        this.target = serializableHolder;
        this.startButton = button;
        this.dateFormat = simpleDateFormat;
        this.endButton = button2;
    }

    @Override // unnamed.Combiner
    public final Object combine(Object obj, Object obj2) {
        byte b = this.mode;
        Button button = this.endButton;
        SimpleDateFormat simpleDateFormat = this.dateFormat;
        Button button2 = this.startButton;
        SerializableHolder serializableHolder = this.target;
        CounterValue timeHolder = this.holder;
        int intValue = (Integer) obj;
        int intValue2 = (Integer) obj2;
        switch (b) {
            case 0:
                long time = timeHolder.value;
                long withTimeOfDay = KuryeDetayActivity.withTimeOfDay(time, intValue, intValue2);
                // An end time at or before the start is taken as the next day, e.g. start 22:00,
                // picked 06:00 gives 06:00 plus 86400000 ms.
                if (withTimeOfDay <= time) {
                    withTimeOfDay += 86400000;
                }
                serializableHolder.value = Long.valueOf(withTimeOfDay);
                KuryeDetayActivity.updateTimeButtons(timeHolder, serializableHolder, button2, simpleDateFormat, button);
                return ServiceFactory.TYPE_TWO;
            default:
                long currentTimeMillis = System.currentTimeMillis();
                long withTimeOfDay2 = KuryeDetayActivity.withTimeOfDay(currentTimeMillis, intValue, intValue2);
                // A start more than one minute in the future is moved back a day, so it is never
                // later than now plus 60 s.
                timeHolder.value = withTimeOfDay2 > 60000 + currentTimeMillis ? withTimeOfDay2 - 86400000 : withTimeOfDay2;
                Long l = (Long) serializableHolder.value;
                if (l != null) {
                    long longValue = l.longValue();
                    // Keeps the end after the new start by pushing it one day forward; this runs
                    // once, not in a loop.
                    if (longValue <= timeHolder.value) {
                        serializableHolder.value = Long.valueOf(longValue + 86400000);
                    }
                }
                KuryeDetayActivity.updateTimeButtons(timeHolder, serializableHolder, button2, simpleDateFormat, button);
                return ServiceFactory.TYPE_TWO;
        }
    }

    public DateAdjuster(SerializableHolder serializableHolder, CounterValue timeHolder, Button button, SimpleDateFormat simpleDateFormat, Button button2) {
        this.mode = (byte) 0;
        this.target = serializableHolder;
        this.holder = timeHolder;
        this.startButton = button;
        this.dateFormat = simpleDateFormat;
        this.endButton = button2;
    }
}
