package unnamed;

/** A screen shortcut of the kitchen bar: its key (setting "ks_" + key), icon and label. */
public final class ShortcutEntry {
    public final String key;
    public final String icon;
    public final String label;

    public ShortcutEntry(String key, String icon, String label) {
        this.key = key;
        this.icon = icon;
        this.label = label;
    }
}
