package unnamed;

/** A line of a guide section: its kind ('#' heading, '+', '-', '!', '>', '?' or ' ') and its text. */
public final class Item {
    /**
     * Not checked here, so any character is stored as given.
     */
    public final char kind;
    public final String text;

    public Item(char kind, String text) {
        this.kind = kind;
        this.text = text;
    }
}
