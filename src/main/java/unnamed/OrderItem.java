package unnamed;

/**
 * A line of an order that can be taken back: product id (null when unmatched), name, the ordered
 * quantity, the unit price, and the quantity chosen so far (0 until chosen).
 */
public final class OrderItem {
    public final Long productId;
    public final String name;
    public final double available;
    public final double unitPrice;
    /**
     * Starts at 0.0 because the constructor never sets it. It is the only field that changes
     * afterwards.
     */
    public double quantity;

    public OrderItem(Long productId, String name, double available, double unitPrice) {
        this.productId = productId;
        this.name = name;
        this.available = available;
        this.unitPrice = unitPrice;
    }
}
