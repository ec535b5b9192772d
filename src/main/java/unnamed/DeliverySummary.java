package unnamed;

/**
 * Immutable snapshot of a courier's delivery summary; equality and hashing cover all twelve
 * fields, so two summaries are equal only if every count, time and flag matches.
 */
public final class DeliverySummary {

    /**
     * Boxed but dereferenced directly in equals and hashCode, so it must never be null.
     */
    public final Boolean atTable;

    /**
     * May be null; equals and hashCode treat null as a distinct value hashing to zero.
     */
    public final Integer sequence;

    public final int load;

    public final int packageCount;

    public final int delivered;

    public final int late;

    public final int cancelled;

    /**
     * Null when no entry time is known; compared null-safely.
     */
    public final Long entryTime;

    public final Long exitTime;

    public final boolean tableOpen;

    public final int carriedPayment;

    public final int unpaid;

    public DeliverySummary(Boolean atTable, Integer sequence, int load, int packageCount, int delivered, int late, int cancelled, Long entryTime, Long exitTime, boolean tableOpen, int carriedPayment, int unpaid) {
        this.atTable = atTable;
        this.sequence = sequence;
        this.load = load;
        this.packageCount = packageCount;
        this.delivered = delivered;
        this.late = late;
        this.cancelled = cancelled;
        this.entryTime = entryTime;
        this.exitTime = exitTime;
        this.tableOpen = tableOpen;
        this.carriedPayment = carriedPayment;
        this.unpaid = unpaid;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity short-circuits to true before any field is read.
        if(this != other) {
            if(other instanceof DeliverySummary) {
                DeliverySummary summary = (DeliverySummary)other;
                // A null atTable here throws NullPointerException, since only the other nullable
                // fields go through safeEquals.
                return this.atTable.equals(summary.atTable) && DiffUtils.safeEquals(this.sequence, summary.sequence) && this.load == summary.load && this.packageCount == summary.packageCount && this.delivered == summary.delivered && this.late == summary.late && this.cancelled == summary.cancelled && DiffUtils.safeEquals(this.entryTime, summary.entryTime) && DiffUtils.safeEquals(this.exitTime, summary.exitTime) && this.tableOpen == summary.tableOpen && this.carriedPayment == summary.carriedPayment && this.unpaid == summary.unpaid;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier fold; field order must match equals to keep the hash contract
        // readable.
        int result = this.atTable.hashCode() * 31;
        result = (result + (this.sequence == null ? 0 : this.sequence.hashCode())) * 31;
        result = (Integer.hashCode(this.load) + result) * 31;
        result = (Integer.hashCode(this.packageCount) + result) * 31;
        result = (Integer.hashCode(this.delivered) + result) * 31;
        result = (Integer.hashCode(this.late) + result) * 31;
        result = (Integer.hashCode(this.cancelled) + result) * 31;
        result = (result + (this.entryTime == null ? 0 : this.entryTime.hashCode())) * 31;
        result = (result + (this.exitTime == null ? 0 : this.exitTime.hashCode())) * 31;
        result = (Boolean.hashCode(this.tableOpen) + result) * 31;
        result = (Integer.hashCode(this.carriedPayment) + result) * 31;
        return Integer.hashCode(this.unpaid) + result;
    }

    @Override
    public final String toString() {
        // Labels are the domain's own field names and may be parsed from logs, so keep them
        // unchanged.
        return "Ozet(mesaideMi=" + this.atTable + ", sira=" + this.sequence + ", yuk=" + this.load + ", paket=" + this.packageCount + ", teslim=" + this.delivered + ", gec=" + this.late + ", iptal=" + this.cancelled + ", giris=" + this.entryTime + ", cikis=" + this.exitTime + ", mesaideAcik=" + this.tableOpen + ", tasinanTahsilat=" + this.carriedPayment + ", alinmayan=" + this.unpaid + ")";
    }
}
