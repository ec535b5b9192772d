package unnamed;

/** A choice or extra of a product: its name and added price. */
public final class OptionChoice {
    public final String name;
    public final double price;

    public OptionChoice(String name, double price) {
        this.name = name;
        this.price = price;
    }
}
