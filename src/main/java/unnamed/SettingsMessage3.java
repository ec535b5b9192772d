/*
 * Lite message with three nested messages: settings, schedule and limits. j serves numbered
 * runtime requests for the default instance registered at class load.
 */
package unnamed;

public final class SettingsMessage3 extends GeneratedMessageLite implements MessageInterface {
    private static final SettingsMessage3 DEFAULT_INSTANCE;
    private int bitField0;
    private SettingsProtoMessage settings;
    private NumericProtoMessage schedule;
    private LimitsProtoMessage limits;

    static {
        SettingsMessage3 defaultInstance = new SettingsMessage3();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration happens in the static block, before any request reaches j.
        GeneratedMessageLite.e(SettingsMessage3.class, defaultInstance);
    }

    @Override
    public final Object j(int method, GeneratedMessageLite other) {
        // Requests count from 1. So 1 returns byte 1, 3 returns schema info, 4 a new instance, 5 a
        // ConfigMessageBuilder and 6 the default instance. Request 2 and unknown values return
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Four entries, matching the instance field count including bitField0.
                Object[] objects = new Object[]{"", "", "", ""};
                SettingsMessage3 defaultInstance = DEFAULT_INSTANCE;
                RawMessageInfo info = new RawMessageInfo(defaultInstance, "", objects);
                return info;
            case 3:
                return new SettingsMessage3();
            case 4:
                ConfigMessageBuilder builder = new ConfigMessageBuilder(DEFAULT_INSTANCE);
                return builder;
            case 5:
                return SettingsMessage3.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
