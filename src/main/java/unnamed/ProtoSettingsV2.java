/*
 * Protobuf-lite message with level, count, ratio, payload and title fields, whose dynamicMethod
 * answers the runtime's numbered requests from a switch.
 */
package unnamed;

public final class ProtoSettingsV2 extends GeneratedMessageLite implements MessageInterface {

    private int level = 0;
    private int count;
    private float ratio;
    private Object payload;
    private String title = "";

    public ProtoSettingsV2() {
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite metadata) {
        ProtoSettingsV2 settings;
        ProtoSettingsV2 settings2;
        // Codes start at 1, hence the shift: 1 yields 1, 2 null, 3 schema info, 4 a new message, 5
        // a SettingsV2Builder, 6 the default instance; any other code returns null.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // RawMessageInfo receives the default instance, the schema string and this array
                // together.
                Object[] objectArray = new Object[]{"", "", "", "", ""};
                settings = DEFAULT_INSTANCE;
                return new RawMessageInfo(settings, "", objectArray);
            }
            case 3: {
                return new ProtoSettingsV2();
            }
            case 4: {
                return new SettingsV2Builder(DEFAULT_INSTANCE);
            }
            case 5: {
                settings2 = DEFAULT_INSTANCE;
                return settings2;
            }
        }
        return null;
    }

    private static final ProtoSettingsV2 DEFAULT_INSTANCE;

    static {
        // Created and registered at class load, so the runtime can find the default instance by
        // class.
        DEFAULT_INSTANCE = new ProtoSettingsV2();
        GeneratedMessageLite.registerDefaultInstance(ProtoSettingsV2.class, DEFAULT_INSTANCE);
    }
}
