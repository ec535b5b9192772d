/*
 * Two-int message type registered by its default instance. dynamicMethod switches on op minus 1,
 * so op 4 gives a new PairMessage, op 5 a ConfigMessageBuilder over the default, and op 6 the
 * default itself.
 */
package unnamed;

public final class PairMessage extends GeneratedMessageLite implements MessageInterface {
    private static final PairMessage DEFAULT_INSTANCE = new PairMessage();
    private int first;
    private int second;

    static {
        GeneratedMessageLite.registerDefaultInstance(PairMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int op, GeneratedMessageLite arg) {
        switch (op - 1) {
            case 0: return (byte) 1;
            case 2: return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3: return new PairMessage();
            case 4: return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5: return PairMessage.DEFAULT_INSTANCE;
            default: return null;
        }
    }
}
