/*
 * Holds one product line in a cart: the id, name and unit price are fixed, while the quantity can
 * change and starts at 1.
 */
package unnamed;

public final class CartItem {
    public final long id;
    public final String name;
    public final double price;
    public int quantity;

    public CartItem(long id, String name, double price) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.quantity = 1;
    }
}
