/*
 * Protobuf-lite style message with a name string and a list field, both starting empty. The shared
 * default instance is registered with GeneratedMessageLite when the class loads, and dynamicMethod
 * answers the runtime's requests by integer code.
 */
package unnamed;

public final class ProfileMessage7 extends GeneratedMessageLite implements MessageInterface {
    private static final ProfileMessage7 DEFAULT_INSTANCE = new ProfileMessage7();
    private String name = "";
    private ByteString2 itemList = EmptyByteString.EMPTY;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProfileMessage7.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        // Codes are shifted down by one, so 1, 3, 4, 5 and 6 reach the cases; 2 and every other
        // value return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", TextMessage.class});
            case 3:
                return new ProfileMessage7();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
