package unnamed;

/**
 * Lite protobuf message class answering the runtime's numbered requests through dynamicMethod, in
 * the same way as the other message classes here. Several int fields start at nonzero defaults and
 * the list field starts as the shared empty list, so new instances and the default instance carry
 * these values. The default instance is registered in the static block.
 */
public final class ProtoDisplayMessage extends GeneratedMessageLite implements MessageInterface {

    private int x;
    private int direction = 1;
    private int bitField0;
    private int bitField1 = 4;
    private int limit = 240;
    /**
     * Starts as the shared empty enum list rather than null, so reads never see a missing list.
     */
    private ExtendedSink sink = EmptyEnumList.INSTANCE;

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        // Status requests always report 1, because this type never computes or caches an
        // initialization state.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 == 4) {
                    return new ProtoBuilder(DEFAULT_INSTANCE);
                }
                if (i2 != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
            return new ProtoDisplayMessage();
        }
        // The message info pairs the info string with this object array, which holds the two
        // verifier entries among the other entries.
        Object[] os = {"", "", VerifiedEnum.FIELD_VERIFIER, "", "", "", "", VerifiedEnum.LIST_VERIFIER};
        ProtoDisplayMessage defaultInstance = DEFAULT_INSTANCE;
        return new RawMessageInfo(defaultInstance, "", os);
    }

    private static final ComponentRegistrar3 FIELD_INFO = new ByteRegistrar((byte) 10);
    private static final ProtoDisplayMessage DEFAULT_INSTANCE = new ProtoDisplayMessage();

    static {
        GeneratedMessageLite.registerDefaultInstance(
                ProtoDisplayMessage.class, DEFAULT_INSTANCE);
    }

}
