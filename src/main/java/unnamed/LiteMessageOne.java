/*
 * A protobuf-lite message whose dynamicMethod answers framework requests through a single switch
 * on a selector.
 */
package unnamed;

public final class LiteMessageOne extends GeneratedMessageLite implements MessageInterface {
    private static final LiteMessageOne DEFAULT_INSTANCE;
    private int flags;
    private ProtoRecord state;

    static {
        LiteMessageOne liteMessageOne = new LiteMessageOne();
        DEFAULT_INSTANCE = liteMessageOne;
        // The default instance is registered when the class loads, so the framework can find it by
        // class.
        GeneratedMessageLite.registerDefaultInstance(LiteMessageOne.class, liteMessageOne);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        // The selector is shifted to zero-based: i=1 returns 1, i=3 returns message info, i=4
        // returns a new instance, i=5 returns a builder, i=6 returns the shared default, and
        // anything else returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new LiteMessageOne();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
