package unnamed;

import java.util.List;

/** Kuryenin kayıtlı mesai dönüşümü: haftaların gün planları (gün → Pair2), başlangıç haftası, başlangıç penceresi. */
public final class PlanSnapshot {
    public final List shifts;
    public final String start;
    public final Integer offset;

    /**
     * offset may be null; the shifts list is stored as given.
     */
    public PlanSnapshot(List shifts, String start, Integer offset) {
        this.shifts = shifts;
        this.start = start;
        this.offset = offset;
    }
}
