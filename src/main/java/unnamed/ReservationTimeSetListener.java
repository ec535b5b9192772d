/*
 * Time-picker callback with two modes chosen by the state byte; the three Object fields change
 * type with the mode. State 0 sets the picked time on the shared Calendar, marks a BooleanRef and
 * shows the time on a button for MasalarActivity. Any other state sets a reservation time for a
 * havuz id in RezerveActivity: it rejects past times, stores the timestamp remotely, cancels
 * earlier alarms for that id and schedules one reminder per entry in
 * RezerveBildirimReceiver.reminderMinutes.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.os.Build;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.MasalarActivity;
import com.ixnolia.yonetici.RezerveActivity;
import com.ixnolia.yonetici.RezerveBildirimReceiver;

import java.util.Calendar;
import java.util.List;

public final class ReservationTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final byte $state;
    public final Calendar calendar;
    public final Object holder;
    public final Object name;
    public final Object detail;

    public ReservationTimeSetListener(Calendar calendar, Object obj, Object object, Object object2, byte b) {
        this.$state = b;
        this.calendar = calendar;
        this.holder = obj;
        this.name = object;
        this.detail = object2;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        if (this.$state != (byte)0) {
            RezerveActivity activity = (RezerveActivity) this.holder;
            String havuzId = (String) this.name;
            String havuzAdi = (String) this.detail;
            // The Calendar is the caller's instance and is modified in place. Only hour and minute
            // come from the picker, and the date stays as already set. Seconds and milliseconds
            // are zeroed so the stored value is a whole minute.
            this.calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            this.calendar.set(Calendar.MINUTE, minute);
            Calendar calendar = this.calendar;
            calendar.set(Calendar.SECOND, 0);
            this.calendar.set(Calendar.MILLISECOND, 0);
            long targetMillis2 = this.calendar.getTimeInMillis();
            // A time equal to now counts as past, and the Calendar has already been changed by the
            // time the toast is shown.
            if (targetMillis2 <= System.currentTimeMillis()) {
                activity.showToast("Geçmiş bir zaman seçemezsiniz.");
                return;
            }
            activity.buildHavuzRequest()
                    .child(havuzId)
                    .child("rezerveZamani")
                    .value(Long.valueOf(targetMillis2))
                    .enqueue(
                            new ResultCallback5(
                                    new RezerveResultCallback(activity, (byte)2),
                                    (byte)21
                            )
                    );
            // This runs before any scheduling, so whatever it cancels cannot include the reminders
            // set below.
            PlatformRejector.cancelAlarms(activity, havuzId);
            Object systemService = activity.getSystemService("alarm");
            AlarmManager mgr;
            if (systemService instanceof AlarmManager) {
                mgr = (AlarmManager) systemService;
            } else {
                mgr = null;
            }
            if (mgr == null) {
                return;
            }
            long nowMillis = System.currentTimeMillis();
            for (Number number : (List<Number>) RezerveBildirimReceiver.reminderMinutes) {
                int minutes = number.intValue();
                // Example: a 30-minute reminder for 18:00 triggers at 17:30; if it is already
                // 17:45, that reminder is skipped.
                long triggerAt = targetMillis2 - (((long) minutes) * 60 * 1000L);
                if (triggerAt > nowMillis) {
                    PendingIntent pi = PlatformRejector.buildReminderIntent(activity, havuzId, havuzAdi, minutes, 201326592);
                    if (pi != null) {
                        try {
                            // From Android 12 (API S) an exact alarm is used only when permitted;
                            // otherwise an inexact while-idle alarm is set. A SecurityException
                            // from the exact call also falls back to the inexact one.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                if (mgr.canScheduleExactAlarms()) {
                                    mgr.setExactAndAllowWhileIdle(0, triggerAt, pi);
                                } else {
                                    mgr.setAndAllowWhileIdle(0, triggerAt, pi);
                                }
                            } else {
                                mgr.setExactAndAllowWhileIdle(0, triggerAt, pi);
                            }
                        } catch (SecurityException e2) {
                            mgr.setAndAllowWhileIdle(0, triggerAt, pi);
                        }
                    }
                }
            }
            return;
        }
        MasalarActivity masalarActivity = (MasalarActivity) this.detail;
        TextView btnBaslangicSaat = (Button) this.name;
        BooleanRef fz = (BooleanRef) this.holder;
        Calendar calendar2 = this.calendar;
        calendar2.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar2.set(Calendar.MINUTE, minute);
        Calendar calendar3 = this.calendar;
        calendar3.set(Calendar.SECOND, 0);
        this.calendar.set(Calendar.MILLISECOND, 0);
        fz.value = true;
        btnBaslangicSaat.setText(BaseActivity.formatTime(Long.valueOf(this.calendar.getTimeInMillis())));
    }
}
