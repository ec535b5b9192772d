/*
 * Lite protobuf message class answering the runtime's numbered requests through dynamicMethod. It
 * always reports status 1 and builds instances and builders from the shared default instance. It
 * holds a string list and an Object-typed state field. Its message info refers to
 * UnknownFieldsHolder and to this class itself. The default instance is registered in the static
 * block.
 */
package unnamed;

public final class ProtoStateMessage2 extends GeneratedMessageLite implements MessageInterface {

    /**
     * Starts as the shared empty string list rather than null.
     */
    private StringListField payload = EmptyStringList.INSTANCE;
    private int bitField = 0;
    private Object state;

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 == 4) {
                    return new ProtoBuilder(DEFAULT_INSTANCE);
                }
                if (i2 != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
            return new ProtoStateMessage2();
        }
        // The info array lists UnknownFieldsHolder and this class itself among its entries.
        Object[] os = {"", "", UnknownFieldsHolder.class, "", ProtoStateMessage2.class};
        ProtoStateMessage2 defaultInstance = DEFAULT_INSTANCE;
        return new RawMessageInfo(defaultInstance, "", os);
    }

    private static final ProtoStateMessage2 DEFAULT_INSTANCE = new ProtoStateMessage2();

    static {
        GeneratedMessageLite.registerDefaultInstance(
                ProtoStateMessage2.class, DEFAULT_INSTANCE);
    }

}
