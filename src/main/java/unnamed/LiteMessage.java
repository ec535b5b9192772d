/*
 * Message type whose dynamicMethod answers requests by number, backed by a shared default instance
 * that is registered with LiteMessageBase when the class loads.
 */
package unnamed;

public final class LiteMessage extends LiteMessageBase implements MessageInterface {
    private static final LiteMessage DEFAULT_INSTANCE;
    private int count;
    private int index;
    private float scale;
    private byte memoizedIsInitialized = 2;
    private ExtendedSink unknownFields = EmptyEnumList.EMPTY;

    static {
        LiteMessage liteMessage = new LiteMessage();
        DEFAULT_INSTANCE = liteMessage;
        LiteMessageBase.register(LiteMessage.class, liteMessage);
    }

    @Override
    public final Object dynamicMethod(int i, LiteMessageBase generatedMessageLite) {
        byte b = 1;
        // Codes map through i minus one: 1 returns the memoized initialized flag, 3 schema info, 4
        // a new instance, 5 a DefaultWrapper of the default, and 6 the default itself.
        int i2 = i - 1;
        if (i2 == 0) {
            return Byte.valueOf(this.memoizedIsInitialized);
        }
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 == 4) {
                    return new DefaultWrapper(DEFAULT_INSTANCE);
                }
                if (i2 == 5) {
                    return DEFAULT_INSTANCE;
                }
                // Any other code, 2 included, stores 1 when the argument is non-null and 0
                // otherwise, then returns null.
                if (generatedMessageLite == null) {
                    b = 0;
                }
                this.memoizedIsInitialized = b;
                return null;
            }
            return new LiteMessage();
        }
        Object[] objArr = {"", "", "", ""};
        LiteMessage liteMessage = DEFAULT_INSTANCE;
        return new MessageSchemaInfo(liteMessage, "", objArr);
    }
}
