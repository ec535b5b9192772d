/*
 * Value holder for one Integer productId; equality, hashing and text form all depend on that id
 * alone.
 */
package unnamed;

public final class ProductData {
    public final Integer productId;

    public ProductData(Integer num) {
        this.productId = num;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProductData)) {
            return false;
        }
        // A null productId makes equals and hashCode throw NullPointerException.
        return this.productId.equals(((ProductData) obj).productId);
    }

    @Override
    public final int hashCode() {
        // XOR with 1000003 keeps equal ids hashing alike; for example, id 0 hashes to 1000003.
        return this.productId.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        // Produces, for example, "ProductData{productId=7}", or productId=null when unset.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ProductData{productId=");
        stringBuilder.append(this.productId);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
