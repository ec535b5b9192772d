/*
 * Holds four counters (delivered, cancelled, packages and late) and compares them by value across
 * all four.
 */
package unnamed;

public final class Totals {
    public int delivered;
    public int cancelled;
    public int packages;
    public int late;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Totals)) {
            return false;
        }
        Totals dailyTotals = (Totals) obj;
        if (this.packages != dailyTotals.packages) {
            return false;
        }
        if (this.delivered != dailyTotals.delivered) {
            return false;
        }
        if (this.late != dailyTotals.late) {
            return false;
        }
        return this.cancelled == dailyTotals.cancelled;
    }

    @Override
    public final int hashCode() {
        // Folds packages, delivered, late and cancelled in that order with multiplier 31, the same
        // fields equals compares, so equal objects get equal hashes.
        return Integer.hashCode(this.cancelled) + ((Integer.hashCode(this.late) + ((Integer.hashCode(this.delivered) + (Integer.hashCode(this.packages) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Each label prints the field beside it, for example Say(paket=3, teslim=2, gec=0,
        // iptal=1).
        return "Say(paket=" + this.packages + ", teslim=" + this.delivered + ", gec=" + this.late + ", iptal=" + this.cancelled + ")";
    }
}
