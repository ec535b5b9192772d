/*
 * A protobuf-lite message that keeps a byte flag in mode and reports or sets it through
 * dynamicMethod.
 */
package unnamed;

public final class LiteMessageTwo extends AbstractMessageBase {
    private static final LiteMessageTwo DEFAULT_INSTANCE;
    private int flags;
    private boolean enabled;
    /**
     * Starts at 2, so it stays 2 until the set branch first runs.
     */
    private byte mode = 2;

    static {
        LiteMessageTwo liteMessageTwo = new LiteMessageTwo();
        DEFAULT_INSTANCE = liteMessageTwo;
        GeneratedMessageLite.registerDefaultInstance(LiteMessageTwo.class, liteMessageTwo);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        switch (i - 1) {
            case 0:
                // For i=1, the current flag is returned boxed.
                return Byte.valueOf(this.mode);
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new LiteMessageTwo();
            case 4:
                return new MessageLiteBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 1:
            default:
                // For i=2 or any unknown selector, a null argument sets mode to 0 and any other
                // argument sets it to 1, then null is returned.
                this.mode = generatedMessageLite == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
