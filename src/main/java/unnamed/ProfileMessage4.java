/*
 * Message type with two string fields and a bit field; it registers one shared default instance
 * when the class loads. dynamicMethod dispatches on a method code shifted down by one. It returns
 * the byte 1, schema info, a new instance, a holder for the default, or the default itself, and
 * null for any other code.
 */
package unnamed;

public final class ProfileMessage4 extends BaseMessage implements MessageInterface {
    private static final ProfileMessage4 DEFAULT_INSTANCE;
    private int bitField;
    private String text = "";
    private String label = "";

    static {
        ProfileMessage4 profileMessage4 = new ProfileMessage4();
        DEFAULT_INSTANCE = profileMessage4;
        BaseMessage.registerDefaultInstance(ProfileMessage4.class, profileMessage4);
    }

    @Override // unnamed.BaseMessage
    public final Object dynamicMethod(int i, BaseMessage baseMessage) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProfileMessage4();
            case 4:
                return new DefaultInstanceHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
