/*
 * Lite protobuf message with a bit field, a string list starting at EmptyStringList.EMPTY and an
 * options value starting at ByteString3.EMPTY; the static block registers its default instance.
 */
package unnamed;

public final class ThreeFieldProtoMessage extends GeneratedMessageLite implements MessageInterface {
    private static final ThreeFieldProtoMessage DEFAULT_INSTANCE;
    private int bitField;
    private StringListField names = EmptyStringList.EMPTY;
    private ByteString3 options = ByteString3.EMPTY;

    static {
        ThreeFieldProtoMessage m = new ThreeFieldProtoMessage();
        DEFAULT_INSTANCE = m;
        GeneratedMessageLite.registerDefaultInstance(ThreeFieldProtoMessage.class, m);
    }

    @Override
    public final Object dispatch(int operation, GeneratedMessageLite payload) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] info = new Object[]{"", "", ""};
                return new RawMessageInfo(ThreeFieldProtoMessage.DEFAULT_INSTANCE, "", info);
            case 3:
                // Case 3 allocates a new message on every call, while case 5 always returns the
                // one shared default; case 4 wraps that default in a ProtoBuilder.
                return new ThreeFieldProtoMessage();
            case 4:
                return new ProtoBuilder(ThreeFieldProtoMessage.DEFAULT_INSTANCE);
            case 5:
                return ThreeFieldProtoMessage.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
