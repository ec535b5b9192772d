/*
 * Message type carrying an int bit field, a ByteString2 of entries that starts empty and a long
 * timestamp. Its default instance is registered at class load.
 */
package unnamed;

public final class TimedEventMessage extends GeneratedMessageLite implements MessageInterface {
    private static final TimedEventMessage DEFAULT_INSTANCE = new TimedEventMessage();
    private int flags;
    private ByteString2 entries = EmptyByteString.EMPTY;
    private long timestamp;

    static {
        GeneratedMessageLite.registerDefaultInstance(TimedEventMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(final int value, final GeneratedMessageLite generatedMessageLite) {
        // Request code 5 returns a ConfigMessageBuilder, the same builder type DataListMessage
        // uses, over this default. Code 6 returns the default, code 4 a fresh instance and
        // unmatched codes null.
        switch (value - 1) {
            case 5: {
                return TimedEventMessage.DEFAULT_INSTANCE;
            }
            case 4: {
                return new ConfigMessageBuilder(TimedEventMessage.DEFAULT_INSTANCE);
            }
            case 3: {
                return new TimedEventMessage();
            }
            case 2: {
                return new RawMessageInfo(TimedEventMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
            }
            case 0: {
                return (byte) 1;
            }
            default: {
                return null;
            }
        }
    }
}
