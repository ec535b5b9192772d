package unnamed;

/**
 * Turns one item of a joined list into its text. Kind 11: a coordinate of Nominatim's view box.
 * The other kinds' callers do not show which fields of the item make its label, so they give the
 * item's plain text.
 */
public final class NameJoiner implements Transformer {
    public final byte kind;
    public final Object owner;

    public NameJoiner(byte kind) {
        this(null, kind);
    }

    public NameJoiner(Object owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // unnamed.Transformer
    public final Object apply2(Object item) {
        return String.valueOf(item);
    }
}
