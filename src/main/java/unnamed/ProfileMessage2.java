/*
 * A lite message with a bit field, a nested message and a text field. A single default instance is
 * created and registered with LiteMessageBase when the class loads. dynamicMethod then answers
 * numbered requests from the base class by returning that instance, a new instance, a factory or
 * schema info.
 */
package unnamed;

public final class ProfileMessage2 extends LiteMessageBase implements MessageInterface {

    private static final ProfileMessage2 DEFAULT_INSTANCE;
    static {
        ProfileMessage2 defaultInstance = new ProfileMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessageBase.registerDefaultInstance(ProfileMessage2.class, defaultInstance);
    }

    private int bitField;
    private ProtoStateMessage2 nestedField;
    private String textField;

    public ProfileMessage2() {
        // The text field starts empty rather than null.
        this.textField = "";
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, LiteMessageBase arg1) {
        // Subtracting 1 maps request codes 1 to 6 onto cases 0 to 5. Code 1 always answers 1 from
        // a constant rather than a stored flag, and any code outside 1 to 6 returns null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fields = {"", "", ""};
                ProfileMessage2 defaultInstance = ProfileMessage2.DEFAULT_INSTANCE;
                return new MessageSchemaInfo(defaultInstance, "", fields);
            case 3:
                return new ProfileMessage2();
            case 4:
                return new MessageFactory(ProfileMessage2.DEFAULT_INSTANCE);
            case 5:
                return ProfileMessage2.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
