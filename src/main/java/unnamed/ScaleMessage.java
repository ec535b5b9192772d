/*
 * A protobuf-lite message with two float scale fields and an int level, all left at zero by the
 * constructor. dispatch answers the lite runtime's requests for schema info, new instances,
 * builders and the default instance registered when the class loads.
 */
package unnamed;

public final class ScaleMessage extends GeneratedMessageLite implements MessageInterface {
    private static final ScaleMessage DEFAULT_INSTANCE = new ScaleMessage();

    private float scaleX;

    private float scaleY;

    private int level;

    static {
        GeneratedMessageLite.registerDefaultInstance(ScaleMessage.class, DEFAULT_INSTANCE);
    }

    public ScaleMessage() {
        super();
    }

    @Override
    public final Object dispatch(final int n, final GeneratedMessageLite other) {
        // For example, n = 1 returns 1, n = 5 gives a MessageFactory on the default instance, and
        // unmatched requests return null.
        switch (n - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] info = new Object[]{"", "", ""};
                return new RawMessageInfo(ScaleMessage.DEFAULT_INSTANCE, "", info);
            }
            case 3: {
                return new ScaleMessage();
            }
            case 4: {
                return new MessageFactory(ScaleMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return ScaleMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
