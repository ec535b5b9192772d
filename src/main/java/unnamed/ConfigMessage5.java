/*
 * Holds a message type with one shared default instance, which the static block creates and
 * registers with LiteMessage so that dynamicMethod can return it. dynamicMethod answers numeric
 * operation codes with that instance, a fresh instance, layout data or a wrapper.
 */
package unnamed;

public final class ConfigMessage5 extends LiteMessage implements MessageInterface {
    private static final ConfigMessage5 DEFAULT_INSTANCE;
    private int count;
    private int flags;
    private float scale = 1.0f;

    static {
        ConfigMessage5 configMessage5 = new ConfigMessage5();
        DEFAULT_INSTANCE = configMessage5;
        LiteMessage.registerDefaultInstance(ConfigMessage5.class, configMessage5);
    }

    @Override // unnamed.LiteMessage
    public final Object dynamicMethod(int i, LiteMessage liteMessage) {
        if (i == 1) {
            return (byte) 1;
        }
        if (i == 3) {
            return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        if (i == 4) {
            return new ConfigMessage5();
        }
        if (i == 5) {
            return new MessageDefaultInstance(DEFAULT_INSTANCE);
        }
        // Code 6 yields the default instance, and every other unlisted code yields null.
        if (i != 6) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
