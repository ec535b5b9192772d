/*
 * Lite message with a text string and a ByteString3 payload, built through MessageBuilder from a
 * registered default instance.
 */
package unnamed;

public final class ProtoStringMessage extends LiteMessage implements MessageInterface {
    private static final ProtoStringMessage DEFAULT_INSTANCE;
    private int bitField0;
    private ByteString3 data;
    private String text;

    static {
        ProtoStringMessage _settings = new ProtoStringMessage();
        DEFAULT_INSTANCE = _settings;
        registerDefault(ProtoStringMessage.class, _settings);
    }

    public ProtoStringMessage() {
        // Both fields start non-null, with text empty and data set to ByteString3.EMPTY, and this
        // holds for the shared default instance too.
        ByteString3 empty = ByteString3.EMPTY;
        this.text = "";
        this.data = empty;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, LiteMessage message) {
        // Shifted codes 0 and 2 to 5 return byte 1, a three-entry layout, a new instance, a
        // builder and the default instance; other codes give null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoStringMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
