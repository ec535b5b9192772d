/*
 * Receives a picked hour and minute and combines them with the year, month and day captured at
 * construction. With kind 0, the target is a Transformer that gets the result as epoch
 * milliseconds, with seconds and milliseconds zeroed. Any other kind writes the time into the
 * SiparisKasasiActivity's reservationTime and then redraws its cart.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.ixnolia.yonetici.SiparisKasasiActivity;

import java.util.Calendar;

/** Saat seçiciden gelen saati seçili tarihle birleştirip hedefe işleyen dinleyici. */
public final class TimeSetHandler implements TimePickerDialog.OnTimeSetListener {
    public final byte kind;
    public final Object target;
    /**
     * month goes straight to Calendar.set, so callers must pass Calendar's zero-based month.
     */
    public final int year, month, day;
    public TimeSetHandler(Object target, int year, int month, int day, byte kind) { this.kind = kind; this.target = target; this.year = year; this.month = month; this.day = day; }
    @Override public void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
        switch (kind) {
            case 0:
                Transformer callback = (Transformer) target; Calendar sonu = Calendar.getInstance();
                sonu.set(year, month, day, hourOfDay, minute, 0); sonu.set(Calendar.MILLISECOND, 0);
                callback.apply2(sonu.getTimeInMillis()); break;
            default:                SiparisKasasiActivity kasa = (SiparisKasasiActivity) target;
                kasa.reservationTime.set(year, month, day, hourOfDay, minute); kasa.renderCart(); break;
        }
    }
}
