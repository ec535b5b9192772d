package unnamed;

import com.ixnolia.yonetici.CalisanlarActivity;

import java.util.Calendar;

/** Aylık rapor: 0 önceki ay, 1 sonraki ay. */
public final class MonthNavListener implements Callable2 {
    public final Calendar calendar;
    public final CalisanlarActivity activity;
    public final byte kind;

    public MonthNavListener(Calendar calendar, CalisanlarActivity activity, byte kind) {
        this.calendar = calendar;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object call() {
        // Changes the shared calendar in place, so taps add up. Calendar.add crosses years; for
        // example, January minus one month is December of the year before.
        calendar.add(Calendar.MONTH, kind == 0 ? -1 : 1);
        activity.currentMonth = activity.monthFormat.format(calendar.getTime());
        activity.reloadReport();
        return null;
    }
}
