/*
 * Immutable order entry holding a label, a timestamp, an order number, a status and an optional
 * courier phone, compared and hashed by all five fields.
 */
package unnamed;

public final class OrderRecord {
    public final String label;
    public final long timestamp;
    public final String orderNumber;
    public final String status;
    public final String courierPhone;

    /**
     * Takes the timestamp first, unlike the field order, so check argument positions when calling
     * it.
     */
    public OrderRecord(long timestamp, String label, String orderNumber, String status, String courierPhone) {
        this.label = label;
        this.timestamp = timestamp;
        this.orderNumber = orderNumber;
        this.status = status;
        this.courierPhone = courierPhone;
    }

    @Override
    public final boolean equals(Object o) {
        OrderRecord orderRecord;
        String str;
        // label, orderNumber and status are dereferenced and must be non-null; only courierPhone
        // may be null, and two null phones count as equal.
        return this == o || ((o instanceof OrderRecord) && this.label.equals((orderRecord = (OrderRecord) o).label) && this.timestamp == orderRecord.timestamp && this.orderNumber.equals(orderRecord.orderNumber) && this.status.equals(orderRecord.status) && ((str = this.courierPhone) != null ? str.equals(orderRecord.courierPhone) : orderRecord.courierPhone == null));
    }

    @Override
    public final int hashCode() {
        int hashCode = this.label.hashCode() * 31;
        // Folds label, timestamp, orderNumber and status into a 31-multiplier chain via
        // Errors.hashStep, then adds the phone's hash, or 0 when it is null.
        int combined = Errors.hashStep(Errors.hashStep((Long.hashCode(this.timestamp) + hashCode) * 31, 31, this.orderNumber), 31, this.status);
        String str = this.courierPhone;
        return combined + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return Errors.closeWith(new StringBuilder("").append(this.label).append(", zaman=").append(this.timestamp).append(", adisyonNo=").append(this.orderNumber).append(", durum=").append(this.status).append(", atananKuryeTel="), this.courierPhone, ')');
    }
}
