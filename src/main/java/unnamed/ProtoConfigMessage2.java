/*
 * Lite protobuf message class whose dynamicMethod answers the runtime's numbered requests. The
 * request code minus one selects the initialization status, the message info, a new instance, a
 * builder or the shared default instance. The default instance is created once and registered in
 * the static block.
 */
package unnamed;

public final class ProtoConfigMessage2 extends GeneratedMessageLite implements MessageInterface {

    private int x;
    /**
     * The 0.3 default applies to every new instance, the default instance included.
     */
    private float y = 0.3f;

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        // Codes map after subtracting one: 1 returns initialized byte 1, 3 the message info, 4 a
        // new instance, 5 a builder, 6 the default instance; any other code returns null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 == 4) {
                    return new GeneratedMessageBuilder(DEFAULT_INSTANCE);
                }
                if (i2 != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
            return new ProtoConfigMessage2();
        }
        Object[] os = {"", ""};
        ProtoConfigMessage2 defaultInstance = DEFAULT_INSTANCE;
        return new RawMessageInfo(defaultInstance, "", os);
    }

    private static final ProtoConfigMessage2 DEFAULT_INSTANCE = new ProtoConfigMessage2();

    static {
        GeneratedMessageLite.registerDefaultInstance(
                ProtoConfigMessage2.class, DEFAULT_INSTANCE);
    }

}
