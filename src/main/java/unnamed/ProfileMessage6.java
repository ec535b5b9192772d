/*
 * Message type with an int bit field, a non-null name string and an int count. Its default
 * instance is registered once when the class loads.
 */
package unnamed;

public final class ProfileMessage6 extends GeneratedMessageLite implements MessageInterface {
    private static final ProfileMessage6 DEFAULT_INSTANCE = new ProfileMessage6();
    private int flags;
    private String name = "";
    private int count;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProfileMessage6.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(final int value, final GeneratedMessageLite generatedMessageLite) {
        // Request code 5 builds a MessageBuilder around the default instance, code 6 returns that
        // default itself, and code 1 reports byte 1. The default branch returns null for the rest.
        switch (value - 1) {
            case 5: {
                return ProfileMessage6.DEFAULT_INSTANCE;
            }
            case 4: {
                return new MessageBuilder(ProfileMessage6.DEFAULT_INSTANCE);
            }
            case 3: {
                return new ProfileMessage6();
            }
            case 2: {
                return new RawMessageInfo(ProfileMessage6.DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
            }
            case 0: {
                return (byte) 1;
            }
            default: {
                return null;
            }
        }
    }
}
