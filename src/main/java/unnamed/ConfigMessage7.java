/*
 * Holds one protocol-buffer style message with scalar, string, nested and two list fields. Its
 * single DEFAULT_INSTANCE is registered with ProtoMessage when the class loads. dynamicMethod
 * answers the generic runtime's requests for the flag, the field layout, fresh instances, builders
 * and that default.
 */
package unnamed;

public final class ConfigMessage7 extends AbstractMessageBase {
    private static final ConfigMessage7 DEFAULT_INSTANCE = new ConfigMessage7();
    private int bitField00_;
    private int code_;
    private int id_;
    private PairInfo pairInfo_;
    private int total_;
    private int type_;
    private MapInfo mapInfo_;
    private long checksum_;
    /**
     * Starts at 2, a value dynamicMethod never stores, so 2 means that no flag has been set yet.
     */
    private byte memoizedIsInitialized;
    private String tag_;
    private ProtoList entries_;
    private String value_;
    private ProtoList extraEntries_;

    static {
        // DEFAULT_INSTANCE is already constructed here, because static initializers run in textual
        // order.
        ProtoMessage.registerDefaultInstance(ConfigMessage7.class, DEFAULT_INSTANCE);
    }

    public ConfigMessage7() {
        this.memoizedIsInitialized = (byte) 2;
        String string = "";
        this.tag_ = string;
        ProtoList emptyList = ProtoArrayList.EMPTY;
        this.entries_ = emptyList;
        this.value_ = string;
        // Both list fields start as the same shared EMPTY list, and tag_ and value_ share one
        // String object.
        this.extraEntries_ = this.entries_;
    }

    public static ConfigMessage7 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // 0: initialization flag, 2: field layout, 3: new instance, 4: builder,
    // 5: default instance; any other value stores the initialization flag.
    @Override
    public final Object dynamicMethod(int i, ProtoMessage message) {
        int method = i - 1;
        if (method == 0) {
            return memoizedIsInitialized;
        }
        if (method == 2) {
            Object[] objects = {"", "", "", "", "", "", "", "", Option.class, "", "", "",
                    ""};
            ConfigMessage7 defaultInstance = DEFAULT_INSTANCE;
            // A new array and MessageLayout are made on each call, always built over
            // DEFAULT_INSTANCE rather than this.
            return new MessageLayout(defaultInstance,
                    "",
                    objects);
        }
        if (method == 3) {
            return new ConfigMessage7();
        }
        if (method == 4) {
            return new MessageLiteBuilder(DEFAULT_INSTANCE);
        }
        if (method == 5) {
            return DEFAULT_INSTANCE;
        }
        this.memoizedIsInitialized = message == null ? (byte) 0 : (byte) 1;
        return null;
    }

    public final ProtoList getItems() {
        // Returns entries_ itself, not extraEntries_, and makes no copy here.
        return this.entries_;
    }
}
