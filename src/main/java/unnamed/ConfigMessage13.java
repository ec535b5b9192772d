/*
 * Lite protobuf-style message type whose single shared default instance is registered with
 * GeneratedMessageLite when the class loads. dynamicMethod answers the runtime's requests for that
 * default, a builder, a fresh instance or the field schema.
 */
package unnamed;

public final class ConfigMessage13 extends GeneratedMessageLite implements MessageInterface {
    private static final ConfigMessage13 DEFAULT_INSTANCE = new ConfigMessage13();
    private int flags;
    private String title = "";
    private int count;

    static {
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage13.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(final int value, final GeneratedMessageLite generatedMessageLite) {
        // Codes are shifted down by one. Code 6 hits case 5 and returns the default, code 1
        // answers with byte 1, and codes 2, 7 or any other fall through to null.
        switch (value - 1) {
            case 5: {
                return ConfigMessage13.DEFAULT_INSTANCE;
            }
            case 4: {
                return new MessageDefaultInstance(ConfigMessage13.DEFAULT_INSTANCE);
            }
            case 3: {
                return new ConfigMessage13();
            }
            case 2: {
                return new RawMessageInfo(ConfigMessage13.DEFAULT_INSTANCE, "", new Object[] { "", "", VerifiedEnum.VERIFIED, "" });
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
