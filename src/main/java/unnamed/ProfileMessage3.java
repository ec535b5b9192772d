/*
 * Message type with one list field, entries, which starts as ProtoLists.EMPTY. dynamicMethod
 * answers numbered requests for the schema, a new instance, a builder or the shared default
 * instance.
 */
package unnamed;

public final class ProfileMessage3 extends MessageBase implements MessageInterface {
    private static final ProfileMessage3 DEFAULT_INSTANCE = new ProfileMessage3();
    private ProtoList entries = ProtoLists.EMPTY;

    static {
        // Registers the default instance when the class loads, so lookups by class can find it.
        MessageBase.registerDefaultInstance(ProfileMessage3.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, MessageBase arg1) {
        // Requests are numbered from 1. Request 1 returns the byte 1, 3 returns the schema info
        // naming ProfileMessage2.class, 4 a new message, 5 a builder and 6 the default instance.
        // Request 2 and any other number return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", ProfileMessage2.class});
            case 3:
                return new ProfileMessage3();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
