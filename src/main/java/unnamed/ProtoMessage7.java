/*
 * Lite protobuf-style message with five private fields and one shared default instance, registered
 * with GeneratedMessageLite when the class loads. The j method answers numbered requests with the
 * message info, a new instance, a builder wrapper or the default instance.
 */
package unnamed;

public final class ProtoMessage7 extends GeneratedMessageLite implements MessageInterface {
    // Field names are read by name through the message info
    private float zbg;
    private float zbh;
    private int zbd;
    private int zbe;
    private String zbf = "";
    private static final ProtoMessage7 DEFAULT_INSTANCE = new ProtoMessage7();

    public static ProtoMessage7 getDefaultInstance() {
        return ProtoMessage7.DEFAULT_INSTANCE;
    }

    @Override
    public final Object j(final int n, final GeneratedMessageLite message) {
        // Dispatch on n − 1: n = 1 returns 1, n = 3 the message info, n = 4 a new empty message, n
        // = 5 a MessageWrapper, n = 6 the default instance; n = 2 and every other n return null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 0: {
                return (byte)1;
            }
            case 2: {
                return new RawMessageInfo(ProtoMessage7.DEFAULT_INSTANCE, "", new Object[] { "", "", EnumValueChecks.TYPE_10, "", "", "" });
            }
            case 3: {
                return new ProtoMessage7();
            }
            case 4: {
                return new MessageWrapper(ProtoMessage7.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoMessage7.DEFAULT_INSTANCE;
            }
        }
    }

    static {
        GeneratedMessageLite.e(ProtoMessage7.class, ProtoMessage7.DEFAULT_INSTANCE);
    }
}
