package unnamed;

import java.util.Calendar;

public final class DateRangeBounds {
    public Long selection;

    static {
        // Bounds span January 1900 through December 2100, month index 11; the normalized times are
        // computed but not stored.
        long start = MonthValue.of(1900, 0).timeInMillis;
        Calendar utcCalendar = CalendarUtils.create(null);
        utcCalendar.setTimeInMillis(start);
        CalendarUtils.normalize(utcCalendar).getTimeInMillis();
        long end = MonthValue.of(2100, 11).timeInMillis;
        Calendar utcCalendar2 = CalendarUtils.create(null);
        utcCalendar2.setTimeInMillis(end);
        CalendarUtils.normalize(utcCalendar2).getTimeInMillis();
    }
}
