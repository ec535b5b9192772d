package unnamed;

/** A product option or extra: its name and added price as typed. */
public final class Extra {
    /**
     * The price stays text as typed and is not checked to be a number.
     */
    public String name;
    public String price;

    public Extra(String name, String price) {
        this.name = name;
        this.price = price;
    }
}
