/*
 * A protobuf-lite message type with one field that starts as the empty instance, and whose schema
 * info names EntryMessage as the class of its elements. dispatch answers the lite runtime's
 * requests, and the static block registers the shared default instance when the class loads.
 */
package unnamed;

public final class EmptyMessage extends GeneratedMessageLite implements MessageInterface {
    private static final EmptyMessage DEFAULT_INSTANCE = new EmptyMessage();
    private ByteString2 items;

    static {
        GeneratedMessageLite.registerDefaultInstance(EmptyMessage.class, DEFAULT_INSTANCE);
    }

    public EmptyMessage() {
        super();
        this.items = EmptyByteString.EMPTY;
    }

    @Override
    public final Object dispatch(final int n, final GeneratedMessageLite other) {
        // Requests are numbered from 1, so n - 1 selects the case: n = 1 returns 1, n = 4 builds
        // an empty message, n = 6 returns the default, and unmatched values give null.
        switch (n - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] info = new Object[]{"", EntryMessage.class};
                return new RawMessageInfo(EmptyMessage.DEFAULT_INSTANCE, "", info);
            }
            case 3: {
                return new EmptyMessage();
            }
            case 4: {
                return new ProtoBuilder(EmptyMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return EmptyMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
