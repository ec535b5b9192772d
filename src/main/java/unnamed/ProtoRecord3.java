/*
 * Lite message type with two int fields and one shared default instance that is registered at
 * class load. newMessage dispatches on an operation code to return a byte flag, a layout
 * description, a new instance, a wrapper around the default, or the default itself.
 */
package unnamed;

public final class ProtoRecord3 extends LiteMessage implements MessageInterface {
    private static final ProtoRecord3 DEFAULT_INSTANCE;
    private int flags;
    private int count;

    static {
        ProtoRecord3 instance = new ProtoRecord3();
        DEFAULT_INSTANCE = instance;
        LiteMessage.registerDefault(ProtoRecord3.class, instance);
    }

    @Override
    public final Object newMessage(int operation, LiteMessage message) {
        // Operation 1 returns byte 1, operation 3 a MessageLayout, 4 a new instance, 5 a
        // PassthroughWrapper and 6 the default instance. Operation 2 and every other code return
        // null.
        int index = operation - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            return null;
                        }

                        return DEFAULT_INSTANCE;
                    } else {
                        return new PassthroughWrapper(DEFAULT_INSTANCE);
                    }
                } else {
                    return new ProtoRecord3();
                }
            } else {
                Object[] objects = new Object[]{"", ""};
                return new MessageLayout(DEFAULT_INSTANCE, "", objects);
            }
        } else {
            return (byte) 1;
        }
    }
}
