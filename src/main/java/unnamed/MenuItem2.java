package unnamed;

/** A page of the panel menu: its path, default title, the shop type it is limited to (or null), and whether it needs the owner's add-on. */
public final class MenuItem2 {
    public final String path;
    public final String label;
    public final String shopType;
    public final boolean requiresAccess;

    /**
     * path may carry a "#section" suffix that selects a part of the display screen.
     */
    public MenuItem2(String path, String label, String shopType, boolean requiresAccess) {
        this.path = path;
        this.label = label;
        this.shopType = shopType;
        this.requiresAccess = requiresAccess;
    }
}
