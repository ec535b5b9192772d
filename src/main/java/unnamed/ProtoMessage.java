/*
 * Message type built on GeneratedMessageLite with int, string, int-list and nested-message fields,
 * and one shared default instance that is created and registered when the class loads.
 */
package unnamed;

public final class ProtoMessage extends GeneratedMessageLite implements MessageInterface {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private int zbd;
    private ProtoStateMessage zbe;
    private int zbh;
    private int zbi;
    /**
     * Starts at 2; j returns it for request 0 and overwrites it with 0 or 1 on unmatched requests.
     */
    private byte memoizedIsInitialized = 2;
    private String zbf = "";
    private ProtoIntList zbg = EmptyEnumList.EMPTY;

    static {
        ProtoMessage defaultInstance = new ProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage.class, defaultInstance);
    }

    /**
     * Requests are i minus one and follow ProtoDefault, except that 0 returns the stored byte, 4
     * builds a ProtoMessageBuilder, and 2 describes seven objects ending with
     * EnumValueChecks.VERIFIER. Any other request, such as 1, stores 1 when an argument is passed
     * and 0 when it is null.
     */
    @Override // unnamed.GeneratedMessageLite
    public final Object j(int i, GeneratedMessageLite generatedMessageLite) {
        int iOrdinal = i - 1;
        if (iOrdinal == 0) {
            return Byte.valueOf(this.memoizedIsInitialized);
        }
        if (iOrdinal != 2) {
            if (iOrdinal != 3) {
                if (iOrdinal != 4) {
                    if (iOrdinal != 5) {
                        this.memoizedIsInitialized = generatedMessageLite == null ? (byte) 0 : (byte) 1;
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            }
            return new ProtoMessage();
        }
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", EnumValueChecks.VERIFIER});
    }
}
