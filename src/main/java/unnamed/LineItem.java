package unnamed;

/** One receipt line: name, quantity and unit price. */
public final class LineItem {
    public final String name;
    public final double quantity;
    public final Double price;

    public LineItem(String name, double quantity, double price) {
        this.name = name;
        this.quantity = quantity;
        // Boxed from a primitive, so the price is never null when built here.
        this.price = price;
    }
}
