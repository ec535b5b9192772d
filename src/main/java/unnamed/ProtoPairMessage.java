/*
 * Protobuf-lite message holding two ProtoItem fields, both null until set. dispatch returns a
 * two-entry field layout, a new instance, a MessageBuilder or the registered default, and null for
 * codes without a case.
 */
package unnamed;

public final class ProtoPairMessage extends GeneratedMessageLite implements MessageInterface {
    private static final ProtoPairMessage DEFAULT_INSTANCE;
    private ProtoItem firstItem_;
    private ProtoItem secondItem_;

    static {
        ProtoPairMessage defaultInstance = new ProtoPairMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProtoPairMessage.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int protoMethodToInvoke, GeneratedMessageLite arg1) {
        // Subtracting one turns the runtime code into a case; case 0 returns 1 as the memoized
        // initialized flag and case 5 the shared default.
        switch (protoMethodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ProtoPairMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
