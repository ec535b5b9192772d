/*
 * Declares a protobuf-lite message holding a float, four ints, a nested message and a bit field,
 * with its default instance built and registered in the static block. The runtime calls
 * dynamicMethod with a request code that is shifted down by one. Case 0 reports the memoized
 * initialization byte, and any code without a case stores a new value for that byte.
 */
package unnamed;

public final class ProtoStateMessage extends GeneratedMessageLite implements MessageInterface {
    private static final ProtoStateMessage DEFAULT_INSTANCE;

    static {
        ProtoStateMessage protoStateMessage = new ProtoStateMessage();
        DEFAULT_INSTANCE = protoStateMessage;
        GeneratedMessageLite.registerDefaultInstance(ProtoStateMessage.class, protoStateMessage);
    }

    private float floatValue;
    private int bitField0;
    private int intValue1;
    private int intValue2;
    private int intValue3;
    private int intValue4;
    private NestedValue nestedValue;

    /**
     * Starts at 2, which is neither 0 nor 1, so case 0 returns 2 until the default branch records
     * a result.
     */
    private byte memoizedState = 2;

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite argument) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.memoizedState);
            case 2:
                Object[] objArr = {"", "", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ProtoStateMessage();
            case 4:
                return new MessageFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // A null argument records 0 and a non-null one records 1. The return value is null
                // either way.
                this.memoizedState = argument == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
