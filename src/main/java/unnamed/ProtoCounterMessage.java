/*
 * Lite message with three int fields, a status starting at 2 and a bit field. Its j method
 * dispatches on a method code to return an initialization flag, message info, a new instance, a
 * wrapper around the default or the shared default.
 */
package unnamed;

public final class ProtoCounterMessage extends GeneratedMessageLite implements unnamed.MessageInterface {
    private static final ProtoCounterMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int firstValue;
    private int secondValue;
    private int thirdValue;
    private int status = 2;

    static {
        // The default instance is registered with the base class during class loading, so it
        // exists before any lookup.
        ProtoCounterMessage protoCounterMessage = new ProtoCounterMessage();
        DEFAULT_INSTANCE = protoCounterMessage;
        GeneratedMessageLite.registerDefaultInstance(ProtoCounterMessage.class, protoCounterMessage);
    }

    public final Object j(int method, GeneratedMessageLite arg) {
        // Codes are shifted down by one: code 1 returns the constant flag 1, code 3 the message
        // info, 4 a new message, 5 a PassthroughWrapper, 6 the default; code 2 and any other
        // return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                String str2 = "";
                Object[] objArr = {str2, str2, VerifiedEnum.VERIFIER, str2, str2, str2};
                ProtoCounterMessage protoCounter = DEFAULT_INSTANCE;
                return new RawMessageInfo(protoCounter, str2, objArr);
            case 3:
                return new ProtoCounterMessage();
            case 4:
                return new PassthroughWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
