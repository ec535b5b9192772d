package unnamed;

import java.util.ArrayList;

/** A product as the product form edits it (id null for a new product until the server gives it one). */
public final class ProductDraft {
    /**
     * A null id marks a product the server has not saved yet.
     */
    public Long id;
    public String category;
    public String name;
    /**
     * Price and prep time are kept as the text the form holds.
     */
    public String price;
    public String description;
    public boolean active;
    public final ArrayList groups;
    public final ArrayList extras;
    public String prepTime;
    public String station;

    public ProductDraft(Long id, String category, String name, String price, String description, boolean active,
                        ArrayList groups, ArrayList extras, String prepTime, String station) {
        this.id = id;
        this.category = category;
        this.name = name;
        this.price = price;
        this.description = description;
        this.active = active;
        // The lists are stored as given, not copied.
        this.groups = groups;
        this.extras = extras;
        this.prepTime = prepTime;
        this.station = station;
    }

    /** An empty, active new product in the given category. */
    public ProductDraft(String category) {
        this(null, category, "", "", "", true, new ArrayList(), new ArrayList(), "", "");
    }
}
