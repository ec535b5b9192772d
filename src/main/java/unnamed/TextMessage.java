/*
 * Protobuf-lite message with a double weight and two strings, title and body, that start non-null.
 * dispatch returns the initialized flag, a three-entry field layout, a new instance, a
 * ProtoMessageBuilder or the default for codes 1 and 3 to 6; code 2 and any others give null.
 */
package unnamed;

public final class TextMessage extends GeneratedMessageLite implements MessageInterface {
    private static final TextMessage DEFAULT_INSTANCE;
    private double weight_;
    private String title_ = "";
    private String body_ = "";

    static {
        TextMessage defaultInstance = new TextMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(TextMessage.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int protoMethodToInvoke, GeneratedMessageLite arg1) {
        switch (protoMethodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new TextMessage();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
