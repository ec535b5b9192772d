/*
 * Immutable record of one courier entry: phone, name, optional label, a main-courier flag,
 * optional user id and optional score. Equality and hashing both use all six fields, so two
 * entries match only when every field matches.
 */
package unnamed;

public final class Courier {
    public final String phone;
    public final String name;
    public final String label;
    public final boolean mainCourier;
    public final Integer score;
    public final String userId;

    public Courier(String phone, String name, String label, boolean mainCourier, String userId, Integer score) {
        this.phone = phone;
        this.name = name;
        this.label = label;
        this.mainCourier = mainCourier;
        this.userId = userId;
        this.score = score;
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
        return this.phone.equals(courier.phone) && this.name.equals(courier.name) && DiffUtils.safeEquals(this.label, courier.label) && this.mainCourier == courier.mainCourier && DiffUtils.safeEquals(this.userId, courier.userId) && DiffUtils.safeEquals(this.score, courier.score);
    }

    @Override
    public final int hashCode() {
        int c = Errors.hashStep(this.phone.hashCode() * 31, 31, this.name);
        String labelText = this.label;
        // Each step multiplies the running hash by 31 and adds the next field's hash, using 0 for
        // a null field.
        int hashCode = (c + (labelText == null ? 0 : labelText.hashCode())) * 31;
        String uid = this.userId;
        int hashCode2 = (((Boolean.hashCode(this.mainCourier) + hashCode) * 31) + (uid == null ? 0 : uid.hashCode())) * 31;
        Integer scoreValue = this.score;
        return hashCode2 + (scoreValue != null ? scoreValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "KuryeSatiri(tel=" + this.phone + ", adSoyad=" + this.name + ", etiket=" + this.label + ", anaMi=" + this.mainCourier + ", uid=" + this.userId + ", puan=" + this.score + ")";
    }
}
