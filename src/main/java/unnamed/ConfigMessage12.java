/*
 * Protobuf-lite message that holds an optional Config and a list of entries, with one shared
 * default instance registered when the class loads. The runtime drives it through dynamicMethod,
 * which returns the initialized flag, schema info, a new instance, a MessageWrapper or the
 * default, depending on the opcode.
 */
package unnamed;

public final class ConfigMessage12 extends GeneratedMessageLite implements MessageInterface {
    private static final ConfigMessage12 DEFAULT_INSTANCE;
    private int bitField;
    private Config config;
    /**
     * 2 marks the flag as not yet computed, since dynamicMethod only ever stores 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    private MessageList entries = MessageArrayList.EMPTY;

    static {
        ConfigMessage12 configMessage12 = new ConfigMessage12();
        DEFAULT_INSTANCE = configMessage12;
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage12.class, configMessage12);
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ProtoMessage10.class, ""});
            case 3:
                return new ConfigMessage12();
            case 4:
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = generatedMessageLite == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public static ConfigMessage12 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final Config getConfig() {
        Config config = this.config;
        // Never returns null: an unset config yields Config's default instance.
        return config == null ? Config.getDefaultInstance() : config;
    }
}
