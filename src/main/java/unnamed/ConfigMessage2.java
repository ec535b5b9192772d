/*
 * Defines a lite generated message type with string, boolean, byte-string and enum fields, built
 * on GeneratedMessageLite. A single default instance is created and registered when the class
 * loads. newBuilder and dynamicMethod work from that default instance.
 */
package unnamed;

public final class ConfigMessage2 extends GeneratedMessageLite implements MessageInterface {
    private static final ConfigMessage2 defaultInstance;
    private SyntaxLevel zbd = SyntaxLevel.DEFAULT;
    private String zbe = "";
    private String zbf = "";
    private String zbg = "";
    private boolean zbh;
    private boolean zbi;
    private String zbj = "";
    private String zbk = "";
    private String zbl = "";
    private ByteString2 zbm = EmptyByteString.EMPTY;
    private boolean zbn;

    static {
        // The default is registered in the static block, so it exists before newBuilder or any
        // parsing asks for it.
        ConfigMessage2 configMessage2 = new ConfigMessage2();
        defaultInstance = configMessage2;
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage2.class, configMessage2);
    }

    /**
     * Writes zbe directly on the given message, bypassing the builder.
     */
    public static void setText(ConfigMessage2 configMessage2, String str) {
        configMessage2.zbe = str;
    }

    public static ConfigBuilder newBuilder() {
        return (ConfigBuilder) defaultInstance.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite message) {
        // The selector is shifted by one: 1 returns byte 1, 3 the message info, 4 a new empty
        // message, 5 a builder and 6 the default; 2 and any other value return null.
        int i1 = i - 1;
        if (i1 != 0) {
            if (i1 != 2) {
                if (i1 != 3) {
                    if (i1 != 4) {
                        if (i1 != 5) {
                            return null;
                        }
                        return ConfigMessage2.defaultInstance;
                    }
                    return new ConfigBuilder(ConfigMessage2.defaultInstance);
                }
                return new ConfigMessage2();
            }
            Object[] objects = {"", ConfigVerifier.INSTANCE, "", "", "", "", "", "", "", "", "", ""};
            ConfigMessage2 instance = ConfigMessage2.defaultInstance;
            return new MessageInfo(instance,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
