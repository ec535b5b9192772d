package unnamed;

public abstract class DefaultKeys {
    public static final ByteString DEFAULT_KEY;

    static {
        // Touches ByteString so that it is initialized first.
        ByteString byteString = ByteString.EMPTY;
        DEFAULT_KEY = ComponentFactory.parseHex("");
    }
}
