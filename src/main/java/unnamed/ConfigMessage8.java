/*
 * Message type whose dispatch method answers numbered requests: it returns an initialization flag,
 * schema info built around a shared default instance, a fresh instance, a holder for the default,
 * or the default itself. The static block creates and registers that default instance when the
 * class is initialized.
 */
package unnamed;

public final class ConfigMessage8 extends BaseMessage implements MessageFactory {
    private static final ConfigMessage8 DEFAULT_INSTANCE;
    private int bitField0_;
    private int offset_;
    private int precision_;
    /**
     * size_ starts at 100 rather than 0 in every new instance, including the default.
     */
    private int size_ = 100;

    static {
        ConfigMessage8 configMessage8 = new ConfigMessage8();
        DEFAULT_INSTANCE = configMessage8;
        BaseMessage.registerDefaultInstance(ConfigMessage8.class, configMessage8);
    }

    @Override
    public final Object dispatch(int i, BaseMessage baseMessage) {
        // Request codes are one-based: i = 3 lands on case 2, the schema info, and codes outside 1
        // to 6 return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", "", ConfigVerifier.INSTANCE, "", ""};
                ConfigMessage8 configMessage8 = DEFAULT_INSTANCE;
                return new InternalProtoLoadLock(configMessage8, "", objArr);
            case 3:
                return new ConfigMessage8();
            case 4:
                return new DefaultInstanceHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
