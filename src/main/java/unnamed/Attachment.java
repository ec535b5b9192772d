package unnamed;

/** Three values kept together (e.g. a file's name, type and bytes; a label and its two colours). */
public final class Attachment {
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Values are kept as given, and any slot may be null.
     */
    public Attachment(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
