package unnamed;

import java.util.List;

/** The name the menu loader builds a MenuItem3 under. */
public final class MenuProduct extends MenuItem3 {
    /**
     * Adds nothing; every field comes from MenuItem3.
     */
    public MenuProduct(long id, String name, Double price, String category, List contents, List extras, String image, double soldCount) {
        super(id, name, price, category, contents, extras, image, soldCount);
    }
}
