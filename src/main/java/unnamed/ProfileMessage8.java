/*
 * A lite protocol-buffer message whose runtime behavior comes from j. The switch on methodToInvoke
 * - 1 returns an initialization flag, the schema MessageInfo, a new instance, a MessageBuilder, or
 * the shared default instance. The static block creates that default and registers it with the
 * base class so that lookups by class find it.
 */
package unnamed;

public final class ProfileMessage8 extends GeneratedMessageLite implements MessageInterface {
    private static final ProfileMessage8 DEFAULT_INSTANCE;
    private Object name;
    private int width;
    private int height;
    private int depth;
    private int version = 0;
    private ByteString2 entries = EmptyByteString.EMPTY;

    @Override
    public final Object j(int methodToInvoke, GeneratedMessageLite arg) {
        // For example, 3 maps to case 2 and yields the schema; 2 maps to case 1, which has no
        // branch, so it returns null like any unknown value.
        switch (methodToInvoke - 1) {
            case 0: return (byte) 1;
            case 2: return new MessageInfo(
                    DEFAULT_INSTANCE,
                    "",
                    new Object[]{"", "", "", SettingsMessage8.class, "", "", ProfileEntryMessage.class, ""});
            case 3: return new ProfileMessage8();
            case 4: return new MessageBuilder(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }

    static {
        ProfileMessage8 instance = new ProfileMessage8();
        // Assigned before registration, because j hands out DEFAULT_INSTANCE for the builder and
        // default requests.
        DEFAULT_INSTANCE = instance;
        registerDefaultInstance(ProfileMessage8.class, instance);
    }
}
