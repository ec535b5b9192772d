/*
 * Holds a message with two ints, a boolean and a list field, extending ProtoMessage directly. Its
 * default instance is registered when the class loads. dynamicMethod answers the runtime's
 * requests, and it builds an InstanceBuilder rather than a MessageLiteBuilder.
 */
package unnamed;

public final class SettingsMessage2 extends ProtoMessage implements MessageInterface {
    private static final SettingsMessage2 DEFAULT_INSTANCE = new SettingsMessage2();
    private int bitField00_;
    private int value_;
    private int type_;
    private boolean enabled_;
    private byte memoizedIsInitialized;
    /**
     * Only items_ gets an explicit start value; the ints default to 0 and enabled_ to false.
     */
    private ProtoList items_;

    static {
        ProtoMessage.registerDefaultInstance(SettingsMessage2.class, DEFAULT_INSTANCE);
    }

    public SettingsMessage2() {
        this.memoizedIsInitialized = (byte) 2;
        this.items_ = ProtoArrayList.EMPTY;
    }

    // 0: initialization flag, 2: field layout, 3: new instance, 4: builder,
    // 5: default instance; any other value stores the initialization flag.
    @Override
    public final Object dynamicMethod(int i, ProtoMessage message) {
        // i is one above the listed codes: i = 6 returns DEFAULT_INSTANCE, while i = 2 matches no
        // code and so stores the flag.
        int method = i - 1;
        if (method == 0) {
            return Byte.valueOf(this.memoizedIsInitialized);
        }
        if (method == 2) {
            Object[] objects = {"", "", "", EnumItem.class, "", ""};
            SettingsMessage2 settingsMessage = DEFAULT_INSTANCE;
            return new MessageLayout(settingsMessage,
                    "",
                    objects);
        }
        if (method == 3) {
            return new SettingsMessage2();
        }
        if (method == 4) {
            return new InstanceBuilder(DEFAULT_INSTANCE);
        }
        if (method == 5) {
            return DEFAULT_INSTANCE;
        }
        this.memoizedIsInitialized = message == null ? (byte) 0 : (byte) 1;
        return null;
    }
}
