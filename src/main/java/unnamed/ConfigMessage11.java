/*
 * Lite protobuf message holding a bit field and a Settings value; the static block creates and
 * registers its single default instance. j dispatches on i - 1: 0 gives 1, 2 the raw message info,
 * 3 a new instance, 4 a MessageDefaultInstance wrapping the default, 5 the default itself, and
 * anything else null.
 */
package unnamed;

public final class ConfigMessage11 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ConfigMessage11 DEFAULT_INSTANCE;
    private int bits;
    private Settings settings;

    static {
        ConfigMessage11 configMessage11 = new ConfigMessage11();
        DEFAULT_INSTANCE = configMessage11;
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage11.class, configMessage11);
    }

    public ConfigMessage11() {
    }

    @Override
    public final Object j(int i, GeneratedMessageLite generatedMessageLite) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ConfigMessage11();
            case 4:
                return new MessageDefaultInstance(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
