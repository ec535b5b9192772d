package unnamed;

public final class ProtoMessageSimple extends AbstractMessageBase {
    private static final ProtoMessageSimple DEFAULT_INSTANCE;
    private int bitField0_;
    private int count_;
    private byte memoizedIsInitialized = 2;

    static {
        ProtoMessageSimple defaultInstance = new ProtoMessageSimple();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageSimple.class, defaultInstance);
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object j(int i, GeneratedMessageLite obj) {
        int ordinal2 = i- 1;
        if (ordinal2 != 0) {
            if (ordinal2 == 2) {
                return new RawMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", FieldVerifiers.TYPE_5});
            }
            if (ordinal2 == 3) {
                return new ProtoMessageSimple();
            }
            if (ordinal2 == 4) {
                return new MessageLiteBuilder(DEFAULT_INSTANCE);
            }
            if (ordinal2 == 5) {
                return DEFAULT_INSTANCE;
            }
            byte b2 = 0;
            byte b3 = 1;

            if (obj == null) {
                b2 = 0;
            } else {
                b2 = b3;
            }
            memoizedIsInitialized = b2;
            return null;
        }
        return Byte.valueOf(memoizedIsInitialized);
    }
}
