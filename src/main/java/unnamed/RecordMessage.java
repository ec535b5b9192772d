/*
 * Holds four int fields and two string fields as a protobuf-lite style message, whose single
 * default instance is registered with GeneratedMessageLite when the class loads; dispatchMethod
 * answers the runtime's requests by numeric code.
 */
package unnamed;

public final class RecordMessage extends GeneratedMessageLite implements MessageInterface {
    private static final RecordMessage DEFAULT_INSTANCE = new RecordMessage();
    private int quantity_;
    private int unitPrice_;
    private int totalAmount_;
    private int status_;
    private String customerName_ = "";
    private String date_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(RecordMessage.class, DEFAULT_INSTANCE);
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object dispatchMethod(int i, GeneratedMessageLite obj) {
        // Codes start at 1: 1 returns byte 1, 3 the message info, 4 a new empty instance, 5 a
        // builder over the default and 6 the default; 2 and unknown codes return null.
        int i2 = i - 1;
        switch (i2) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new RecordMessage();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
