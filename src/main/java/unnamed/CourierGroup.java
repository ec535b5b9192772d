/*
 * Value object pairing a courier phone field with its package list, compared and hashed on both
 * fields.
 */
package unnamed;

import java.util.List;

public final class CourierGroup {
    public final String kuryeTel;
    public final List paketler;

    public CourierGroup(String kuryeTel, List paketler) {
        this.kuryeTel = kuryeTel;
        this.paketler = paketler;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CourierGroup) {
                CourierGroup group = (CourierGroup) other;
                // Both fields are dereferenced, so a null kuryeTel or paketler throws
                // NullPointerException here and in hashCode. List equality compares elements in
                // order.
                if (!this.kuryeTel.equals(group.kuryeTel) || !this.paketler.equals(group.paketler)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as 31 * phone hash + list hash, which is consistent with equals.
        int hashCode = this.kuryeTel.hashCode() * 31;
        return this.paketler.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return "KuryeGrubu(kuryeTel=" + this.kuryeTel + ", paketler=" + this.paketler + ")";
    }
}
