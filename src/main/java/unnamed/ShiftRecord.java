package unnamed;

/** Bir mesai oturumu: başlangıç, çalışma ve mola süreleri (ms), tür, paket sayısı, hakediş (yoksa null). */
public final class ShiftRecord {
    /**
     * The durations arrive separately. workMillis is not derived from start and end here.
     */
    public final long startMillis;
    public final long endMillis;
    public final String type;
    public final long workMillis;
    public final long breakMillis;
    public final int packageCount;
    /**
     * This is a boxed Double, so null can mean no payment, as opposed to 0.
     */
    public final Double earnings;

    public ShiftRecord(long startMillis, long endMillis, String type, long workMillis, long breakMillis, int packageCount, Double earnings) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.type = type;
        this.workMillis = workMillis;
        this.breakMillis = breakMillis;
        this.packageCount = packageCount;
        this.earnings = earnings;
    }
}
