package unnamed;

import java.util.List;

/** A shift rule to hand out: the days it covers and its start and end minute. */
public final class ScheduleRange {
    public final List days;
    public final int start;
    public final int end;

    /**
     * Nothing here checks that start comes before end or that days is non-empty.
     */
    public ScheduleRange(List days, int start, int end) {
        this.days = days;
        this.start = start;
        this.end = end;
    }
}
