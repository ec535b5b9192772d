/*
 * Lite protobuf message with one field that starts at the shared EMPTY value. The static block
 * builds and registers the default instance when the class initializes. dispatch answers requests
 * numbered from 1: operation 1 gives byte 1, 3 the message info, 4 a fresh instance, 5 a
 * MessageDefaultInstance around the default and 6 the default itself. Operation 2 and any other
 * number give null.
 */
package unnamed;

public final class ListFieldProtoMessage extends GeneratedMessageLite implements MessageInterface {
    private static final ListFieldProtoMessage DEFAULT_INSTANCE;
    private ByteString2 items = EmptyByteString.EMPTY;

    static {
        ListFieldProtoMessage m = new ListFieldProtoMessage();
        DEFAULT_INSTANCE = m;
        GeneratedMessageLite.registerDefaultInstance(ListFieldProtoMessage.class, m);
    }

    @Override
    public final Object dispatch(int operation, GeneratedMessageLite payload) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] info = new Object[]{"", ListItem.class};
                return new RawMessageInfo(ListFieldProtoMessage.DEFAULT_INSTANCE, "", info);
            case 3:
                return new ListFieldProtoMessage();
            case 4:
                return new MessageDefaultInstance(ListFieldProtoMessage.DEFAULT_INSTANCE);
            case 5:
                return ListFieldProtoMessage.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
