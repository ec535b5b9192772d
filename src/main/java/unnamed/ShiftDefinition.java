package unnamed;

import java.util.List;

/** A shift type of the shift plan: its name, its hours, the window around them ("HH:mm") and its days. */
public final class ShiftDefinition {
    public String name;
    public String startTime;
    public String endTime;
    public String windowStart;
    public String windowEnd;
    public final List days;

    public ShiftDefinition(String name, String startTime, String endTime, String windowStart, String windowEnd, List days) {
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
        // The list is stored as given, not copied, so the caller and this object share it.
        this.days = days;
    }
}
