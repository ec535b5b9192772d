/*
 * Holds a shift map and a notes map; ShiftPlanLoader passes null notes.
 */
package unnamed;

import java.util.Map;

public final class ShiftSchedule {
    public final Map shifts;
    public final Map notes;

    public ShiftSchedule(Map shifts, Map notes) {
        this.shifts = shifts;
        this.notes = notes;
    }
}
