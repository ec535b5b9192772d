/*
 * Protobuf-lite message with flags, bufferSize and id fields, answering the runtime's numbered
 * requests in dynamicMethod.
 */
package unnamed;

public final class StringProto extends GeneratedMessageLite
        implements MessageInterface {

    private int flags;
    private int bufferSize;
    private String id = "";

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite obj) {
        StringProto stringProto;
        StringProto stringProto2;
        // Codes start at 1: 1 yields 1, 2 null, 3 schema info, 4 a new message, 5 a
        // MessageDefaultInstance builder, 6 the default instance; other codes return null.
        switch (i - 1) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // VerifiedEnum.VERIFIER sits in the schema array beside the field entries and
                // reaches RawMessageInfo with them.
                Object[] objectArray = new Object[]{"", "", VerifiedEnum.VERIFIER, ""};
                stringProto = DEFAULT_INSTANCE;
                return new RawMessageInfo(stringProto, "", objectArray);
            }
            case 3: {
                return new StringProto();
            }
            case 4: {
                return new MessageDefaultInstance(DEFAULT_INSTANCE);
            }
            case 5: {
                stringProto2 = DEFAULT_INSTANCE;
                return stringProto2;
            }
        }
        return null;
    }

    private static final StringProto DEFAULT_INSTANCE;

    static {
        // Registration at class load makes the default instance available by class.
        DEFAULT_INSTANCE = new StringProto();
        GeneratedMessageLite.registerDefaultInstance(StringProto.class, DEFAULT_INSTANCE);
    }
}
