/*
 * Declares a protobuf-lite message holding two int fields, a bit field and unknown fields, whose
 * behaviour is driven by the GeneratedMessageLite runtime calling dynamicMethod. The static block
 * creates the shared default instance and registers it with the runtime when the class loads.
 */
package unnamed;

public final class ConfigMessage6 extends GeneratedMessageLite implements MessageInterface {
    private static final ConfigMessage6 DEFAULT_INSTANCE;

    static {
        ConfigMessage6 configMessage6 = new ConfigMessage6();
        DEFAULT_INSTANCE = configMessage6;
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage6.class, configMessage6);
    }

    private int bitField0;
    private int intValue1;
    private int intValue2;

    private ByteString2 unknownFields = EmptyByteString.EMPTY;

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite argument) {
        // Subtracting one maps request codes 1, 3, 4, 5 and 6 to cases 0, 2, 3, 4 and 5. Code 2,
        // which becomes case 1, and every unlisted code return null.
        switch (method - 1) {
            case 0:
                // Returns 1 unconditionally, so this message never reports itself as
                // uninitialized.
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", ConfigEntry.class, "", FlagParser.FIRST_VALUE, "", FlagParser.SECOND_VALUE};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ConfigMessage6();
            case 4:
                return new MessageFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
