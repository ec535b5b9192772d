/*
 * A lite protocol-buffer message type whose one dispatch method handles every generic operation,
 * keyed by the method code minus one. It can return the shared default instance, a new instance, a
 * builder, the raw schema info, or the memoized initialization byte, or it can store that byte.
 * The static block creates and registers the default instance when the class is initialized,
 * before any dispatch can ask for it.
 */
package unnamed;

public final class LiteProtoMessageA extends GeneratedMessageLite implements MessageInterface {
    private static final LiteProtoMessageA DEFAULT_INSTANCE;
    private int bitField0;
    private String name = "";
    private String label = "";
    private ByteString2 payload = EmptyByteString.EMPTY;
    private ProtoSubMessageC header;
    private ProtoSubMessageD footer;
    private long sequence;
    private int priority;
    private String tag = "";
    private ByteString3 extra = ByteString3.EMPTY;
    private int flags;
    private String title = "";
    private ByteString2 lastPayload = EmptyByteString.EMPTY;
    private ByteString2 cachedPayload = EmptyByteString.EMPTY;
    private ByteString3 cachedExtra = ByteString3.EMPTY;
    private String summary = "";
    /**
     * Starts at 2, which is neither the 0 nor the 1 that the default dispatch case writes, so it
     * shows that no value has been stored yet.
     */
    private byte memoizedIsInitialized = 2;

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg1) {
        // Subtracting one maps method codes 1 to 6 onto cases 0 to 5. Code 2 has no case of its
        // own, so it reaches the default case, as does any code outside 1 to 6.
        switch (method - 1) {
            case 5:
                return DEFAULT_INSTANCE;

            case 3:
                return new LiteProtoMessageA();

            case 4:
                return new InstanceBuilder(DEFAULT_INSTANCE);

            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE,
                        "", new Object[]{
                        "", "", "", RepeatedItemMessage.class, "", "", "", "", "", "", "", "",
                        "", "", "", "", "", RepeatedRecordMessage.class}
                );

            case 0:
                return this.memoizedIsInitialized;

            default:
                // A null argument stores 0 and any other argument stores 1; callers get null back
                // either way.
                this.memoizedIsInitialized = (byte) (arg1 == null ? 0 : 1);
                return null;
        }
    }

    static {
        // Built and registered during class initialization, so case 5 never returns null.
        LiteProtoMessageA instance = new LiteProtoMessageA();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(LiteProtoMessageA.class, instance);
    }

}
