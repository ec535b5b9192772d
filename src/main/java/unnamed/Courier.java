package unnamed;

/**
 * Immutable row for one courier; phone and name must be non-null, while label, userId and score
 * may be null.
 */
public final class Courier {
    public final String phone;
    public final String name;
    public final String label;
    public final boolean mainCourier;
    public final Integer score;
    public final String userId;

    public Courier(String str, String str2, String str3, boolean z, String str4, Integer num) {
        this.phone = str;
        this.name = str2;
        this.label = str3;
        this.mainCourier = z;
        this.userId = str4;
        this.score = num;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Courier)) {
            return false;
        }
        Courier courier = (Courier) obj;
        // phone and name are compared with plain equals, so a null in either throws here; the
        // other fields use null-tolerant comparison.
        return this.phone.equals(courier.phone) && this.name.equals(courier.name) && DiffUtils.safeEquals(this.label, courier.label) && this.mainCourier == courier.mainCourier && DiffUtils.safeEquals(this.userId, courier.userId) && DiffUtils.safeEquals(this.score, courier.score);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier chain over the same fields equals compares, so equal
        // couriers always hash alike; null fields add 0.
        int c = Errors.hashStep(this.phone.hashCode() * 31, 31, this.name);
        String str = this.label;
        int hashCode = (c + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.userId;
        int hashCode2 = (((Boolean.hashCode(this.mainCourier) + hashCode) * 31) + (str2 == null ? 0 : str2.hashCode())) * 31;
        Integer num = this.score;
        return hashCode2 + (num != null ? num.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The labels are kept in Turkish, so text that reads this output has to use these names.
        return "KuryeSatiri(tel=" + this.phone + ", adSoyad=" + this.name + ", etiket=" + this.label + ", anaMi=" + this.mainCourier + ", uid=" + this.userId + ", puan=" + this.score + ")";
    }
}
