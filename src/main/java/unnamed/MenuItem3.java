package unnamed;

import java.util.List;

/** A product on the till's menu: id, name, price, category, its content options, extras, image and how many were sold. */
public class MenuItem3 {
    public final long id;
    public final String name;
    /**
     * price is a boxed Double and may be null; soldCount is a primitive double.
     */
    public final Double price;
    public final String category;
    public final List contents;
    public final List extras;
    public final String image;
    public final double soldCount;

    public MenuItem3(long id, String name, Double price, String category, List contents, List extras, String image, double soldCount) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.category = category;
        this.contents = contents;
        this.extras = extras;
        this.image = image;
        this.soldCount = soldCount;
    }
}
