package unnamed;

public final class ProtoFloatsMessage extends GeneratedMessageLite implements MessageInterface {
    private static final ProtoFloatsMessage DEFAULT_INSTANCE;

    private int bitField0_;
    private float valueA;
    private float valueB;
    private float valueC;
    private float valueD;

    static {
        ProtoFloatsMessage defaultInstance = new ProtoFloatsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(ProtoFloatsMessage.class, defaultInstance);
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object j(int i, GeneratedMessageLite obj) {
        int ordinal2 = i - 1;
        if (ordinal2 != 0) {
            if (ordinal2 == 2) {
                return new RawMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", "", ""});
            }
            if (ordinal2 == 3) {
                return new ProtoFloatsMessage();
            }
            if (ordinal2 == 4) {
                return new MessageWrapper(DEFAULT_INSTANCE);
            }
            if (ordinal2 == 5) {
                return DEFAULT_INSTANCE;
            }
            return null;
        }
        return (byte) 1;
    }
}
