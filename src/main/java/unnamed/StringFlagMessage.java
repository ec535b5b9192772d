/*
 * Lite message holding a boolean flag and a name string. j answers numbered runtime requests, all
 * built around one default instance registered when the class loads.
 */
package unnamed;

public final class StringFlagMessage extends GeneratedMessageLite implements MessageInterface {
    private static final StringFlagMessage DEFAULT_INSTANCE;
    private int bitField0;
    private boolean enabled;
    private String name;

    static {
        StringFlagMessage defaultInstance = new StringFlagMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // Registering at class load gives the runtime a default instance before any lookup.
        GeneratedMessageLite.e(StringFlagMessage.class, defaultInstance);
    }

    public StringFlagMessage() {
        super();
        // The name defaults to empty, never null, on construction.
        this.name = "";
    }

    @Override
    public final Object j(int method, GeneratedMessageLite other) {
        // Subtracting 1 maps requests 1, 3, 4, 5 and 6 to byte 1, schema info, a new message, a
        // builder and the default instance. Request 2 and any other value return null.
        switch(method - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                // Three entries, the same count as the instance fields including bitField0.
                Object[] objects = new Object[]{"", "", ""};
                StringFlagMessage defaultInstance = DEFAULT_INSTANCE;
                RawMessageInfo info = new RawMessageInfo(defaultInstance, "", objects);
                return info;
            }
            case 3: {
                return new StringFlagMessage();
            }
            case 4: {
                ConfigMessageBuilder builder = new ConfigMessageBuilder(DEFAULT_INSTANCE);
                return builder;
            }
            case 5: {
                return StringFlagMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
