package unnamed;

import android.view.View;
import android.widget.Button;

import com.ixnolia.yonetici.KuryeDetayActivity;

import java.text.SimpleDateFormat;

/**
 * Opens a time picker for one of two values, and the constructor chosen decides which one.
 */
public final class KuryeDetayClickListener3 implements View.OnClickListener {
    public final byte mode;
    public final KuryeDetayActivity activity;
    public final CounterValue courier;
    public final Button firstButton;
    public final SerializableHolder orderRecord;
    public final Button secondButton;
    public final SimpleDateFormat dateFormat;

    public KuryeDetayClickListener3(CounterValue counterValue, SerializableHolder serializableHolder, Button button, SimpleDateFormat simpleDateFormat, Button button2, KuryeDetayActivity kuryeDetayActivity) {
        mode = 0;
        this.courier = counterValue;
        this.orderRecord = serializableHolder;
        this.firstButton = button;
        this.dateFormat = simpleDateFormat;
        this.secondButton = button2;
        this.activity = kuryeDetayActivity;
    }

    /**
     * Takes the same parameter types as the other constructor with the first two swapped. Choosing
     * this overload sets mode 1.
     */
    public KuryeDetayClickListener3(SerializableHolder serializableHolder, CounterValue counterValue, Button button, SimpleDateFormat simpleDateFormat, Button button2, KuryeDetayActivity kuryeDetayActivity) {
        mode = 1;
        this.orderRecord = serializableHolder;
        this.courier = counterValue;
        this.firstButton = button;
        this.dateFormat = simpleDateFormat;
        this.secondButton = button2;
        this.activity = kuryeDetayActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KuryeDetayActivity kuryeDetayActivity = this.activity;
        SerializableHolder serializableHolder = this.orderRecord;
        CounterValue counterValue = this.courier;
        switch (mode) {
            case 0:
                // Seeds the picker from courier.value and passes courier first to DateAdjuster.
                KuryeDetayActivity.showTimePicker(kuryeDetayActivity, counterValue.value, new DateAdjuster(counterValue, serializableHolder, this.firstButton, this.dateFormat, this.secondButton));
                break;
            default:
                // The holder must contain a Long or null; any other type throws
                // ClassCastException.
                Long l = (Long) serializableHolder.value;
                // Falls back to courier.value when no value is set yet. DateAdjuster receives the
                // two values in swapped order.
                KuryeDetayActivity.showTimePicker(kuryeDetayActivity, l != null ? l.longValue() : counterValue.value, new DateAdjuster(serializableHolder, counterValue, this.firstButton, this.dateFormat, this.secondButton));
                break;
        }
    }
}
