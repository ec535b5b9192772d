/*
 * Lite message with a level that defaults to 1 and with email and name fields. A static block
 * registers one shared default instance with LiteMessage.
 */
package unnamed;

public final class ProtoAccountMessage extends LiteMessage implements MessageInterface {
    private static final ProtoAccountMessage DEFAULT_INSTANCE = new ProtoAccountMessage();
    private int bitField0;
    private int level = 1;
    private String email;
    private String name;

    static {
        registerDefault(ProtoAccountMessage.class, DEFAULT_INSTANCE);
    }

    public ProtoAccountMessage() {
        String count = "";
        this.name = count;
        this.email = count;

    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, LiteMessage message) {
        // The code is shifted down by one. Then 0 returns byte 1, 2 a MessageLayout over the
        // default instance, 3 a fresh instance, 4 a ConfigMessageBuilder and 5 the shared default;
        // 1 and anything else return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", EnumValueChecks.TYPE_25});
            case 3:
                return new ProtoAccountMessage();
            case 4:
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
