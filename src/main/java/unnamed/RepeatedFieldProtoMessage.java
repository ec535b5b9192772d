/*
 * Lite protobuf message whose single field begins at EmptyByteString.EMPTY; the default instance
 * is registered once, in the static block.
 */
package unnamed;

public final class RepeatedFieldProtoMessage extends GeneratedMessageLite implements MessageInterface {
    private static final RepeatedFieldProtoMessage DEFAULT_INSTANCE;
    private ByteString2 entries = EmptyByteString.EMPTY;

    static {
        RepeatedFieldProtoMessage m = new RepeatedFieldProtoMessage();
        DEFAULT_INSTANCE = m;
        GeneratedMessageLite.registerDefaultInstance(RepeatedFieldProtoMessage.class, m);
    }

    /**
     * Operations are counted from 1. Operation 1 returns byte 1, 3 message info naming EntryItem,
     * 4 a new instance, 5 a RepeatedFieldBuilder on the default and 6 the default itself.
     * Operation 2 and every other value return null.
     */
    @Override
    public final Object dispatch(int operation, GeneratedMessageLite payload) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] info = new Object[]{"", EntryItem.class};
                return new RawMessageInfo(RepeatedFieldProtoMessage.DEFAULT_INSTANCE, "", info);
            case 3:
                return new RepeatedFieldProtoMessage();
            case 4:
                return new RepeatedFieldBuilder(RepeatedFieldProtoMessage.DEFAULT_INSTANCE);
            case 5:
                return RepeatedFieldProtoMessage.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
