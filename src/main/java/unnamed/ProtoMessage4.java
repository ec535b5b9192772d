/*
 * Lite message with a bit field and two boolean flags; one default instance is created and
 * registered with LiteMessageBase when the class loads.
 */
package unnamed;

public final class ProtoMessage4 extends LiteMessageBase implements MessageInterface {
    private static final ProtoMessage4 DEFAULT_INSTANCE = new ProtoMessage4();
    private int bitField0; private boolean flagA; private boolean flagB;

    static {
        LiteMessageBase.registerDefaultInstance(ProtoMessage4.class, DEFAULT_INSTANCE);
    }

    // Returns the object requested by the given method code.
    @Override
    public final Object dispatch(int method, LiteMessageBase other) {
        // Codes are shifted down by one: 1 returns 1, 3 a layout over the default instance, 4 a
        // new message, 5 a wrapper, 6 the default; others return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                String rawPath = "";
                Object[] initArgs = new Object[]{"", "", ""};
                ProtoMessage4 basePrototype = DEFAULT_INSTANCE;
                return new MessageLayout(basePrototype, rawPath, initArgs);
            case 3:
                return new ProtoMessage4();
            case 4:
                return new PassthroughWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
