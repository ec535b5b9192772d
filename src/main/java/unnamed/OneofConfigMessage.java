package unnamed;

public final class OneofConfigMessage extends GeneratedMessageLite implements MessageInterface {
    private static final OneofConfigMessage DEFAULT_INSTANCE;
    /**
     * Selects the oneof case: 1 first, 2 second, 3 third. A new message has 0, so every getter
     * returns its default instance.
     */
    private int bitField;
    private Object value;
    private byte config;

    static {
        OneofConfigMessage protoMessage = new OneofConfigMessage();
        DEFAULT_INSTANCE = protoMessage;
        GeneratedMessageLite.e(OneofConfigMessage.class, protoMessage);
    }

    public OneofConfigMessage() {
        this.bitField = 0;
        // config starts at 2. The default branch later sets it to 0 for a null argument and 1
        // otherwise.
        this.config = 2;
    }

    public static OneofConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object j(int i, GeneratedMessageLite generatedMessageLite) {
        // The incoming number is shifted down by one before matching a case. Case 1 has no branch
        // and falls to default.
        switch (i - 1) {
            case 0:
                return this.config;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ConfigMessage12.class, Config.class, ThirdValue.class});
            case 3:
                return new OneofConfigMessage();
            case 4:
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.config = generatedMessageLite == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public final ConfigMessage12 getFirst() {
        if (this.bitField == 1) {
            return (ConfigMessage12) this.value;
        }
        return ConfigMessage12.getDefaultInstance();
    }

    public final ThirdValue getThird() {
        if (this.bitField == 3) {
            return (ThirdValue) this.value;
        }
        return ThirdValue.getDefaultInstance();
    }

    public final Config getSecond() {
        if (this.bitField == 2) {
            return (Config) this.value;
        }
        return Config.getDefaultInstance();
    }

    public final boolean hasFirst() {
        if (this.bitField == 1) {
            return true;
        }
        return false;
    }

    public final boolean hasThird() {
        if (this.bitField == 3) {
            return true;
        }
        return false;
    }
}
