/*
 * Lite protobuf message with a bit field, a text field, a count starting at 0 and an untyped
 * payload; its default instance is built and registered in the static block.
 */
package unnamed;

public final class StringFieldsProtoMessage extends GeneratedMessageLite implements MessageInterface {
    private static final StringFieldsProtoMessage DEFAULT_INSTANCE;
    private int bitField;
    private String text = "";
    private int count = 0;
    private Object payload;

    static {
        StringFieldsProtoMessage m = new StringFieldsProtoMessage();
        DEFAULT_INSTANCE = m;
        GeneratedMessageLite.registerDefaultInstance(StringFieldsProtoMessage.class, m);
    }

    @Override
    public final Object dispatch(int operation, GeneratedMessageLite payload) {
        // operation - 1 makes the switch zero-based. Operation 1 returns byte 1, 3 message info
        // naming StringFieldItem, 4 a fresh message, 5 a ConfigMessageBuilder over the default and
        // 6 the default. Operation 2 and any other value return null.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] info = new Object[]{"", "", "", "", StringFieldItem.class};
                return new RawMessageInfo(StringFieldsProtoMessage.DEFAULT_INSTANCE, "", info);
            case 3:
                return new StringFieldsProtoMessage();
            case 4:
                return new ConfigMessageBuilder(StringFieldsProtoMessage.DEFAULT_INSTANCE);
            case 5:
                return StringFieldsProtoMessage.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
