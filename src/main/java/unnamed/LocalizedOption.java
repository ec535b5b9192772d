package unnamed;

/** A sound event of the app: its key, its group ("siparis", "kasa", "mutfak"), its label and default tone (-1: none). */
public final class LocalizedOption {
    public final String key;
    public final String group;
    public final String label;
    public final int defaultTone;

    /**
     * A plain value holder; its fields are fixed once built, with -1 in defaultTone meaning no
     * tone.
     */
    public LocalizedOption(String key, String group, String label, int defaultTone) {
        this.key = key;
        this.group = group;
        this.label = label;
        this.defaultTone = defaultTone;
    }
}
