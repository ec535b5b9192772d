/*
 * Protobuf-lite message with two doubles and an int, all starting at zero. dispatch subtracts one
 * from the code and replies: 0 gives the initialized byte 1, 2 a three-entry field layout, 3 a new
 * message, 4 a ProtoMessageBuilder and 5 the default; 1 and anything else give null.
 */
package unnamed;

public final class ProtoCoordinateMessage extends GeneratedMessageLite implements MessageInterface {
    private static final ProtoCoordinateMessage DEFAULT_INSTANCE;
    private double altitude_;
    private int code_;
    private double zoom_;

    static {
        // Registered at class load as this class's shared default instance.
        ProtoCoordinateMessage defaultInstance = new ProtoCoordinateMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProtoCoordinateMessage.class, defaultInstance);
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
                return new ProtoCoordinateMessage();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
