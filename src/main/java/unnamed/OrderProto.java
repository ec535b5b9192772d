/*
 * Defines a message type that holds one shared default instance, registered with
 * GeneratedMessageLite when the class loads. dynamicMethod answers integer-selected requests with
 * one of five results: an initialization flag, the message info built over the default, a fresh
 * instance, a PassthroughWrapper around the default, or the default itself.
 */
package unnamed;

public final class OrderProto extends GeneratedMessageLite implements MessageInterface {
    private static final OrderProto DEFAULT_INSTANCE;
    // Message fields, bound through the message info built in dynamicMethod.
    private int zbd;
    private int zbe = -1;

    static {
        OrderProto proto = new OrderProto();
        DEFAULT_INSTANCE = proto;
        // Registration happens in the static initializer, so the default exists before any
        // dynamicMethod call reads DEFAULT_INSTANCE.
        GeneratedMessageLite.registerDefaultInstance(OrderProto.class, proto);
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object dynamicMethod(int type, GeneratedMessageLite message) {
        Object outer;
        // The selector is shifted down by one, so type 1 returns byte 1, and type 2 or any value
        // outside 1 to 6 returns null.
        switch (type - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = {"", ""};
                outer = new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
                break;
            case 3:
                outer = new OrderProto();
                break;
            case 4:
                outer = new PassthroughWrapper(DEFAULT_INSTANCE);
                break;
            case 5:
                outer = DEFAULT_INSTANCE;
                break;
        }
        return outer;
    }
}
