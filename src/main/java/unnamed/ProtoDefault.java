/*
 * Message type built on GeneratedMessageLite with a single nested payload field, and one shared
 * default instance that is created and registered when the class loads.
 */
package unnamed;

public final class ProtoDefault extends GeneratedMessageLite implements MessageInterface {
    private static final ProtoDefault DEFAULT_INSTANCE;
    private ProtoPayload zbd;

    static {
        ProtoDefault defaultInstance = new ProtoDefault();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProtoDefault.class, defaultInstance);
    }

    public static ProtoDefault getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Dispatches on i minus one: 0 returns the initialized byte 1, 2 a RawMessageInfo over the
     * default instance, 3 a new empty message, 4 a MessageFactory builder, 5 the default instance,
     * and anything else null.
     */
    @Override // unnamed.GeneratedMessageLite
    public final Object j(int i, GeneratedMessageLite generatedMessageLite) {
        int iOrdinal = i - 1;
        if (iOrdinal == 0) {
            return (byte) 1;
        }
        if (iOrdinal != 2) {
            if (iOrdinal != 3) {
                if (iOrdinal != 4) {
                    if (iOrdinal != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new MessageFactory(DEFAULT_INSTANCE);
            }
            return new ProtoDefault();
        }
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
    }
}
