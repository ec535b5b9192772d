package unnamed;

import java.util.List;

/** A product's content option: its name, amount, type and the choices it offers. */
public final class OrderItemOption {
    public final String name;
    public final String amount;
    public final String type;
    public final List choices;

    /**
     * Values are stored as given; choices is kept by reference.
     */
    public OrderItemOption(String name, String amount, String type, List choices) {
        this.name = name;
        this.amount = amount;
        this.type = type;
        this.choices = choices;
    }
}
