package unnamed;

/** A panel screen: its path under /panel/, its title and icon. */
public final class ScreenEntry {
    public final String path;
    public final String title;
    public final String icon;

    /**
     * Values are stored as given; nothing is checked or normalised here.
     */
    public ScreenEntry(String path, String title, String icon) {
        this.path = path;
        this.title = title;
        this.icon = icon;
    }
}
