package unnamed;

import java.util.ArrayList;

/** An option group of a product ("Ekmek", "50 gr"): its name, amount, type ("tur", may be null) and its options. */
public final class IngredientGroup {
    public String name;
    public String amount;
    public String type;
    public final ArrayList options;

    /**
     * The options list is kept by reference. name, amount and type can change later, but the
     * options reference cannot.
     */
    public IngredientGroup(String name, String amount, String type, ArrayList options) {
        this.name = name;
        this.amount = amount;
        this.type = type;
        this.options = options;
    }
}
