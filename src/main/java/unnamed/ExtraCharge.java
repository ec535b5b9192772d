package unnamed;

/** A line of the summary screen's cart: product id, name, unit price and quantity (may be fractional). */
public final class ExtraCharge {
    public final long id;
    public final String name;
    public final double price;
    /**
     * This is the only mutable field, so the quantity of a line can change in place, for example
     * to 1.5.
     */
    public double quantity;

    public ExtraCharge(long id, String name, double price, double quantity) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.quantity = quantity;
    }
}
