/*
 * Lite message with two long timestamps and int flags. j handles numbered runtime requests around
 * a single default instance registered at class load.
 */
package unnamed;

public final class TimestampMessage extends GeneratedMessageLite implements MessageInterface {
    private static final TimestampMessage DEFAULT_INSTANCE;
    private int bitField0;
    private long createdAt;
    private long expiresAt;
    private int flags;

    static {
        TimestampMessage defaultInstance = new TimestampMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // The static block registers the default instance before any request can reach j.
        GeneratedMessageLite.e(TimestampMessage.class, defaultInstance);
    }

    @Override
    public final Object j(int method, GeneratedMessageLite other) {
        // After the shift by 1, requests 1, 3, 4, 5 and 6 return byte 1, schema info, a new
        // message, a LiteMessageBuilder and the default instance. Request 2 and all others give
        // null.
        switch(method - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                // Four entries, equal to the instance fields counting bitField0.
                Object[] objects = new Object[]{"", "", "", ""};
                TimestampMessage defaultInstance = DEFAULT_INSTANCE;
                RawMessageInfo info = new RawMessageInfo(defaultInstance, "", objects);
                return info;
            }
            case 3: {
                return new TimestampMessage();
            }
            case 4: {
                LiteMessageBuilder builder = new LiteMessageBuilder(DEFAULT_INSTANCE);
                return builder;
            }
            case 5: {
                return TimestampMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
