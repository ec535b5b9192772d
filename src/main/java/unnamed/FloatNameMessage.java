/*
 * Lite message holding a name string and a float ratio. Its j method answers the runtime's
 * numbered requests, using the one default instance registered when the class loads.
 */
package unnamed;

public final class FloatNameMessage extends GeneratedMessageLite implements MessageInterface {
    private static final FloatNameMessage DEFAULT_INSTANCE;
    private int bitField0;
    private String name;
    private float ratio;

    static {
        FloatNameMessage defaultInstance = new FloatNameMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // Registers the default instance with the runtime as soon as the class loads.
        GeneratedMessageLite.e(FloatNameMessage.class, defaultInstance);
    }

    public FloatNameMessage() {
        super();
        // Defaults the string to empty rather than null.
        this.name = "";
    }

    @Override
    public final Object j(int method, GeneratedMessageLite other) {
        // method is shifted down by 1. So method 1 returns byte 1, 3 returns schema info, 4
        // returns a new empty message, 5 returns a builder and 6 returns the default instance.
        // Method 2 and any other value return null.
        switch(method - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                // Three entries, the same count as the instance fields including bitField0.
                Object[] objects = new Object[]{"", "", ""};
                FloatNameMessage defaultInstance = DEFAULT_INSTANCE;
                RawMessageInfo info = new RawMessageInfo(defaultInstance, "", objects);
                return info;
            }
            case 3: {
                return new FloatNameMessage();
            }
            case 4: {
                LiteMessageBuilder builder = new LiteMessageBuilder(DEFAULT_INSTANCE);
                return builder;
            }
            case 5: {
                return FloatNameMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
