/*
 * A lite protocol-buffer message with an int, a float, a nested message, a long and a byte string
 * field. The static initializer registers one shared default instance. j answers the runtime's
 * requests for schema, new instances, builders and that default.
 */
package unnamed;

public final class ConfigMessage10 extends GeneratedMessageLite implements MessageInterface {
    /**
     * Created once when the class loads, registered with GeneratedMessageLite, and returned by j
     * for the default-instance request.
     */
    private static final ConfigMessage10 DEFAULT_INSTANCE;
    // Field names are read reflectively by the message schema and must stay as they are.
    private int zbd;
    private float zbf;
    private NestedMessage zbg;
    private long zbh;
    private ByteString3 zbe = ByteString3.EMPTY;

    static {
        ConfigMessage10 defaultInstance = new ConfigMessage10();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage10.class, defaultInstance);
    }

    // Dispatch: 0 initialization state, 2 schema info, 3 new instance, 4 builder, 5 default instance.
    @Override
    public final Object j(int method, GeneratedMessageLite argument) {
        // Shifts the requested method number down by one before the switch. Case 1 and every
        // unknown request return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // The field-name array and the info string together describe the five fields to
                // the runtime.
                Object[] objects = {"", "", "", "", ""};
                ConfigMessage10 defaultInstance = DEFAULT_INSTANCE;
                RawMessageInfo message = new RawMessageInfo(defaultInstance, "", objects);
                return message;
            case 3:
                return new ConfigMessage10();
            case 4:
                return new MessageDefaultInstance(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
