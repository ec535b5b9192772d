/*
 * Holds a protobuf-lite message with a count, a flag, a limit, a label and a mode. A static
 * initializer creates the single default instance and registers it with GeneratedMessageLite. The
 * runtime then calls j with a selector to get the parsed-schema info, new instances, a builder
 * wrapper or that default instance.
 */
package unnamed;

public final class ProtoConfigMessage extends GeneratedMessageLite implements MessageInterface {
    private static final ProtoConfigMessage DEFAULT_INSTANCE;
    private int count_;
    private boolean enabled_;
    private int limit_;
    private String label_ = "";
    private int mode_ = 1;

    static {
        // The default instance must exist before registration because j hands it out for several
        // selectors.
        ProtoConfigMessage protoConfigMessage = new ProtoConfigMessage();
        DEFAULT_INSTANCE = protoConfigMessage;
        GeneratedMessageLite.registerDefaultInstance(ProtoConfigMessage.class, protoConfigMessage);
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object j(int i, GeneratedMessageLite generatedMessageLite) {
        // The selector arrives 1-based. For example, i = 4 becomes ordinal 3 and returns a fresh
        // message, while i = 2 or i = 7 falls through every check and returns null.
        int ordinal = i - 1;
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal != 2) {
            if (ordinal != 3) {
                if (ordinal != 4) {
                    return ordinal != 5 ? null : DEFAULT_INSTANCE;
                }
                return new PassthroughWrapper(DEFAULT_INSTANCE);
            }
            return new ProtoConfigMessage();
        }
        // This array and the info string describe the field layout that RawMessageInfo reads
        // against the default instance.
        Object[] objects = {"", "", "", VerifiedEnum.DEFAULT, "", ""};
        ProtoConfigMessage protoConfigMessage = DEFAULT_INSTANCE;
        return new RawMessageInfo(protoConfigMessage, "", objects);
    }
}
