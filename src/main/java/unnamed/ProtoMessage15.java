/*
 * A lite message type holding an int, an embedded message and two ByteString2 fields. A static
 * block creates and registers its default instance, and dynamicMethod dispatches numbered requests
 * to that instance, a fresh instance, a builder or a message info record.
 */
package unnamed;

public final class ProtoMessage15 extends LiteMessageBase implements MessageInterface {
    private static final ProtoMessage15 DEFAULT_INSTANCE;
    private int zbd;
    private EmbeddedMessage zbe;
    private ByteString2 zbf = EmptyByteString.EMPTY;
    private ByteString2 zbg;

    public ProtoMessage15() {
        // The field initializer has already run at this point, so zbg starts out as the same
        // EmptyByteString.EMPTY reference as zbf.
        ByteString2 byteString2 = this.zbf;
        this.zbg = byteString2;
    }

    static {
        // Registration happens once when the class loads, so DEFAULT_INSTANCE is set before
        // dynamicMethod can return it.
        ProtoMessage15 protoMessage = new ProtoMessage15();
        DEFAULT_INSTANCE = protoMessage;
        LiteMessageBase.registerDefaultInstance(ProtoMessage15.class, protoMessage);
    }

    @Override
    public final Object dynamicMethod(int i, LiteMessageBase method) {
        Object defaultInstance;
        // The switch runs on i - 1: i = 1 gives the byte 1, i = 3 the info record, i = 4 a new
        // instance, i = 5 a builder and i = 6 the default instance. Any other i, including 2,
        // gives null.
        switch (i - 1) {
            case 0:
                defaultInstance = (byte) 1;
                break;
            case 2:
                Object[] objects = {"", "", "", EntryMessage.class, "", LiteMessage2.class};
                return new MessageInfoRecord(DEFAULT_INSTANCE, "", objects);
            case 3:
                defaultInstance = new ProtoMessage15();
                break;
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                defaultInstance = DEFAULT_INSTANCE;
                break;
            default:
                return null;
        }
        return defaultInstance;
    }
}
