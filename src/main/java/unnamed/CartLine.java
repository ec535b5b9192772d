package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/** A line of the till's cart: its number, the product, how many, the chosen options and extras, and a note. */
public final class CartLine {
    public final int lineId;
    public final MenuItem3 product;
    public int quantity;
    /**
     * Options keep the order they were chosen in.
     */
    public final LinkedHashMap selections = new LinkedHashMap();
    public final ArrayList extras = new ArrayList();
    /**
     * Starts empty, not null.
     */
    public String notes = "";

    public CartLine(int lineId, MenuItem3 product, int quantity) {
        this.lineId = lineId;
        this.product = product;
        this.quantity = quantity;
    }
}
