/*
 * Lite protobuf message with two int fields and a float scale that starts at 1.0. The static block
 * registers DEFAULT_INSTANCE, which dynamicMethod also returns and uses for its message info and
 * builders; method codes with no case give null.
 */
package unnamed;

public final class ScaleSettingsMessage extends GeneratedMessageLite implements MessageInterface {
    private static final ScaleSettingsMessage DEFAULT_INSTANCE = new ScaleSettingsMessage();
    private int flags_;
    private int count_;
    private float scale_ = 1.0F;

    static {
        GeneratedMessageLite.registerDefaultInstance(ScaleSettingsMessage.class, DEFAULT_INSTANCE);
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        // Cases are keyed by method minus one, so method 1 lands on case 0.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fieldInfo = {"", "", EnumValueChecks.VERIFIER, ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new ScaleSettingsMessage();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
