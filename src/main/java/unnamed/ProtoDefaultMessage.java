/*
 * Lite message with an enabled flag and a mode that starts at 1. A static newBuilder casts the
 * default instance's builder to ProtoBuilderMessage.
 */
package unnamed;

public final class ProtoDefaultMessage extends LiteMessage implements MessageInterface {
    private static final ProtoDefaultMessage DEFAULT_INSTANCE;
    private int bitField0;
    private boolean enabled;
    private int mode = 1;

    static {
        // The default instance is fully constructed before it is stored and registered.
        ProtoDefaultMessage _settings = new ProtoDefaultMessage();
        DEFAULT_INSTANCE = _settings;
        registerDefault(ProtoDefaultMessage.class, _settings);
    }

    public ProtoDefaultMessage() {
    }

    public static ProtoBuilderMessage newBuilder() {
        return (ProtoBuilderMessage) DEFAULT_INSTANCE.createBuilderInstance();
    }

    public static void setDefaultMode(ProtoDefaultMessage message) {
        message.mode = 1;
        // Besides writing mode, this sets the lowest bit of bitField0 and leaves the other bits as
        // they were.
        message.bitField0 |= 1;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, LiteMessage message) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", VerifiedEnum.VERIFIER, ""});
            case 3:
                return new ProtoDefaultMessage();
            case 4:
                return new ProtoBuilderMessage(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
