/*
 * Protobuf-lite message with a nested SettingsMessage5, two ints, a double defaulting to 1.0 and a
 * float defaulting to 0.3. dispatch answers the runtime by code: 1 reports initialized, 3 gives
 * the field layout, 4 a fresh instance, 5 a builder and 6 the shared default; any other code
 * yields null.
 */
package unnamed;

public final class ProtoConfigMessage3 extends GeneratedMessageLite implements MessageInterface {
    private static final ProtoConfigMessage3 DEFAULT_INSTANCE;
    private SettingsMessage5 child_;
    private int count_;
    private int limit_;
    private double factor_ = 1.0d;
    private float threshold_ = 0.3f;

    static {
        // The default is registered once, at class load, so the runtime can look it up by class.
        ProtoConfigMessage3 defaultInstance = new ProtoConfigMessage3();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProtoConfigMessage3.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int protoMethodToInvoke, GeneratedMessageLite arg1) {
        switch (protoMethodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new ProtoConfigMessage3();
            case 4:
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
