/*
 * Protocol-buffer lite message with a count, a byte payload and a float ratio, all built on one
 * shared default instance.
 */
package unnamed;

public final class ConfigMessage9 extends GeneratedMessageLite implements MessageInterface {
    private static final ConfigMessage9 DEFAULT_INSTANCE;
    private int count;
    /**
     * Starts as the empty byte string, so an unset payload is never null.
     */
    private ByteString3 payload = ByteString3.EMPTY;
    private float ratio;

    static {
        ConfigMessage9 messageLite = new ConfigMessage9();
        DEFAULT_INSTANCE = messageLite;
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage9.class, messageLite);
    }


    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        ConfigMessage9 defaultInstance;
        int ordinal = i - 1;
        if (ordinal != 0) {
            if (ordinal == 2) {
                Object[] objArr = {"", "", ""};
                defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objArr);
            } else if (ordinal == 3) {
                return new ConfigMessage9();
            } else {
                if (ordinal == 4) {
                    return new MessageBuilder(DEFAULT_INSTANCE);
                }
                if (ordinal == 5) {
                    return DEFAULT_INSTANCE;
                }
                return null;
            }
        }
        return (byte) 1;
    }
}
