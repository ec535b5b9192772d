/*
 * Protobuf-lite style message with a flags field and two string fields. Its behaviour comes
 * through dispatchMethod, which answers numbered requests from LiteMessage with a shared default
 * instance, a new instance, schema info or a wrapper.
 */
package unnamed;

public final class ProtoStringsMessage extends LiteMessage implements MessageInterface {
    private static final ProtoStringsMessage DEFAULT_INSTANCE = new ProtoStringsMessage();
    private int flags_;
    private String firstValue_ = "";
    private String secondValue_ = "";

    static {
        // Registers the default instance when the class is loaded, so LiteMessage can look it up
        // by class.
        LiteMessage.registerDefault(ProtoStringsMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(int methodToInvoke, LiteMessage other) {
        // The request is shifted by one: 1 returns Byte 1, 3 returns schema info for the default
        // instance, 4 a new empty message, 5 a PassthroughWrapper over the default, 6 the default
        // itself, and 2 or any other value returns null.
        switch (methodToInvoke - 1) {
            case 0: {
                byte b = 1;
                return Byte.valueOf(b);
            }
            case 2: {
                Object[] objects = {"", "", ""};
                return new SchemaInfo(ProtoStringsMessage.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new ProtoStringsMessage();
            }
            case 4: {
                return new PassthroughWrapper(ProtoStringsMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoStringsMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
