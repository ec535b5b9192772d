/*
 * A protocol-buffer lite message with one string field and a presence bit field. dynamicMethod is
 * the dispatcher the runtime calls; the operation code minus one selects the initialization flag
 * 1, the message info, a fresh instance, a builder over the default, or the shared default
 * instance. Any other code returns null. The static block registers that default instance.
 */
package unnamed;

public final class ConfigMessage14 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private int bitField0_;
    private String value_ = "";
    private static final ConfigMessage14 DEFAULT_INSTANCE = new ConfigMessage14();

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ConfigMessage14();
            case 4:
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage14.class, DEFAULT_INSTANCE);
    }
}
