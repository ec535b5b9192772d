package unnamed;

/** A product given to the customer in an exchange: product id, name, count and unit price. */
public final class ReturnItem {
    public final Long productId;
    public final String name;
    /**
     * Only the count is mutable, so it can change after the item is created.
     */
    public int quantity;
    public final double price;

    public ReturnItem(Long productId, String name, int quantity, double price) {
        this.productId = productId;
        this.name = name;
        this.quantity = quantity;
        this.price = price;
    }
}
