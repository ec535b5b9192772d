/*
 * A protobuf-lite message holding a presence bit field, a boolean, a string and a byte string; the
 * static block registers its one default instance so the base class can reach it.
 */
package unnamed;

public final class ProtoMessage3 extends GeneratedMessageLite implements MessageInterface {
    private static final ProtoMessage3 DEFAULT_INSTANCE = new ProtoMessage3();
    private int bitField0;
    private boolean flag;
    private String text = "";
    private ByteString2 data = EmptyByteString.f;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage3.class, DEFAULT_INSTANCE);
    }

    // Answers the base class's requests by operation code
    @Override
    public final Object j(int operation, GeneratedMessageLite arg) {
        // operation is one-based: operation 3 becomes case 2, which builds field layout from
        // DEFAULT_INSTANCE, and operation 2 or anything unlisted returns null.
        int op = operation - 1;
        switch (op) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] fields = {"", "", "", ""};
                GeneratedMessageLite msg = DEFAULT_INSTANCE;
                return new RawMessageInfo(msg, "", fields);
            case 3:
                return new ProtoMessage3();
            case 4:
                return new ProtoMessage3Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
