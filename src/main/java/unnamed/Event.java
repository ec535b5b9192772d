/*
 * Immutable value holding a required payload, a priority and optional product data. equals and
 * hashCode both cover all three fields, so two events built from equal parts compare and hash
 * alike.
 */
package unnamed;

public final class Event {
    public final Object payload;
    public final Priority priority;
    public final ProductData productData;

    public Event(Object obj, Priority priority, ProductData productData) {
        // A null payload is rejected here, and throw null raises a NullPointerException even if
        // the helper returns, so equals and hashCode can dereference payload without checks.
        if (obj == null) {
            MessagingCompat.throwNullPointer("Null payload");
            throw null;
        }
        this.payload = obj;
        this.priority = priority;
        this.productData = productData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof Event) {
                Event event = (Event) obj;
                if (this.payload.equals(event.payload) && this.priority.equals(event.priority)) {
                    ProductData productData = event.productData;
                    ProductData productData2 = this.productData;
                    return productData2 == null ? productData == null : productData2.equals(productData);
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded by multiplying by 1000003 and xoring, and a null productData adds 0,
        // matching equals, which treats two null productData values as equal.
        int hashCode = ((1000003 * 1000003 ^ this.payload.hashCode()) * 1000003 ^ this.priority.hashCode()) * 1000003;
        ProductData productData = this.productData;
        return (productData == null ? 0 : productData.hashCode()) ^ hashCode;
    }

    @Override
    public final String toString() {
        return "Event{code=null, payload=" + this.payload + ", priority=" + this.priority + ", productData=" + this.productData + "}";
    }
}
