/*
 * A protobuf-lite message with a float, a string and two int fields, registered with its shared
 * default instance when the class loads. dynamicMethod answers the runtime's requests by number.
 */
package unnamed;

public final class SettingsProto3 extends GeneratedMessageLite implements MessageInterface {
    private static final SettingsProto3 DEFAULT_INSTANCE;
    private int bitField0_;
    private float seconds_;
    private String hex_ = "";
    private int variant_;

    static {
        SettingsProto3 instance = new SettingsProto3();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(SettingsProto3.class, instance);
    }

    public SettingsProto3() {
        // variant_ starts at 1, not 0, for every new instance, including the default instance.
        this.variant_ = 1;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite message) {
        // After the shift, an i of 1 returns byte 1, 3 returns the message info, 4 a new instance,
        // 5 a provider around the default, and 6 the default itself. Any other value, including 2,
        // returns null.
        int method = i - 1;
        if (method != 0) {
            if (method != 2) {
                if (method != 3) {
                    if (method != 4) {
                        if (method != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new DefaultInstanceProvider(DEFAULT_INSTANCE);
                }
                return new SettingsProto3();
            }
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
        }
        return (byte) 1;
    }
}
