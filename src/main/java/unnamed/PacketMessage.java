/*
 * Defines a message type with an order id, an owner id, two timestamps and a flags field. The
 * static block builds one shared default instance and passes it, with the class, to p32.e. j
 * returns an object chosen by an index.
 */
package unnamed;

public final class PacketMessage extends p32 implements MessageInterface {
    private static final PacketMessage DEFAULT_INSTANCE;
    private int flags_;
    private long ownerId_;
    private long updatedAtUnix_;
    private long createdAtUnix_;
    private String orderId_;

    public PacketMessage() {
        // orderId_ starts empty rather than null; the numeric fields keep Java's zero defaults.
        this.orderId_ = "";
    }

    static {
        DEFAULT_INSTANCE = new PacketMessage();
        p32.e(PacketMessage.class, DEFAULT_INSTANCE);
    }

    // Dispatches on the requested operation index.
    @Override
    public final Object j(int i, p32 sharedState) {
        // The index is shifted by one: i=1 gives byte 1, i=4 a new instance, i=6 the default
        // instance; i=2 and unlisted values return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new z42(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new PacketMessage();
            case 4:
                return new PassthroughWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
