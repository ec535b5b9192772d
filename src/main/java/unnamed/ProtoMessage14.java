/*
 * Protobuf-lite message that registers a shared default instance at class load and answers runtime
 * requests in j by method number. Depending on that number, j returns the memoized initialization
 * flag, the schema info referring to ProtoEntry, a new instance, a builder or the default
 * instance. Any other number stores into memoizedIsInitialized whether argument was null.
 */
package unnamed;

public final class ProtoMessage14 extends GeneratedMessageLite implements MessageInterface {
    private static final ProtoMessage14 DEFAULT_INSTANCE = new ProtoMessage14();
    private byte memoizedIsInitialized;
    private ByteString2 unknownFields;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage14.class, ProtoMessage14.DEFAULT_INSTANCE);
    }

    public ProtoMessage14() {
        // The flag starts at 2, a value different from both 0 and 1, which are the only values the
        // default branch writes.
        this.memoizedIsInitialized = 2;
        this.unknownFields = EmptyByteString.EMPTY;
    }

    @Override
    public final Object j(int method, GeneratedMessageLite argument) {
        // Method 1 returns the flag, 3 the schema, 4 a new instance, 5 a builder and 6 the default
        // instance; 2 and every other number fall to the default branch.
        switch(method - 1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 2: {
                Object[] objects = {"", ProtoEntry.class};
                return new RawMessageInfo(ProtoMessage14.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new ProtoMessage14();
            }
            case 4: {
                return new MessageWrapper(ProtoMessage14.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoMessage14.DEFAULT_INSTANCE;
            }
            default: {
                // A non-null argument stores 1 and null stores 0; the call itself returns null.
                this.memoizedIsInitialized = argument == null ? ((byte)0) : ((byte)1);
                return null;
            }
        }
    }
}
