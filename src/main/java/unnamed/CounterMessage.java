/*
 * Lite protobuf message holding a bit field, a long and a byte string that starts as
 * EmptyByteString.EMPTY rather than null; the static block registers the single default instance.
 * j dispatches on i - 1: 0 gives 1, 2 the raw message info, 3 a new instance, 4 a
 * ConfigMessageBuilder over the default, 5 the default, anything else null.
 */
package unnamed;

public final class CounterMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final CounterMessage DEFAULT_INSTANCE;
    private int bits;
    private long millis;
    private ByteString2 entries;

    static {
        CounterMessage counterMessage = new CounterMessage();
        DEFAULT_INSTANCE = counterMessage;
        GeneratedMessageLite.registerDefaultInstance(CounterMessage.class, counterMessage);
    }

    public CounterMessage() {
        this.entries = EmptyByteString.EMPTY;
    }

    @Override
    public final Object j(int i, GeneratedMessageLite generatedMessageLite) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new CounterMessage();
            case 4:
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
