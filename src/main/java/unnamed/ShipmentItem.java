/*
 * Protobuf-lite message with a registered default instance; dynamicMethod serves its schema,
 * builder and new instances, and keeps a cached initialization byte.
 */
package unnamed;

public final class ShipmentItem extends GeneratedMessageLite implements MessageInterface {
    private static final ShipmentItem DEFAULT_INSTANCE;
    /**
     * Starts at 2 and is returned for code 0 until an unmatched code stores 0 or 1.
     */
    private byte memoizedInit = 2;
    private float scale;
    private String name = "";
    private String label = "";
    private ByteString2 items;
    private int bitField;

    static {
        ShipmentItem item = new ShipmentItem();
        DEFAULT_INSTANCE = item;
        GeneratedMessageLite.registerDefaultInstance(ShipmentItem.class, item);
    }

    public ShipmentItem() {
        items = EmptyByteString.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        int branch = method - 1;
        if (branch != 0) {
            if (branch != 2) {
                if (branch == 3) {
                    return new ShipmentItem();
                }
                if (branch == 4) {
                    return new ConfigMessageBuilder(DEFAULT_INSTANCE);
                }
                if (branch == 5) {
                    return DEFAULT_INSTANCE;
                }
                // Any unmatched code stores the initialization result: 0 when arg is null, 1
                // otherwise.
                int init = arg == null ? 0 : 1;
                this.memoizedInit = (byte) init;
                return null;
            }

            // This table goes with the default instance into RawMessageInfo as the message's
            // schema.
            Object[] objArray = {"", "", "", "", ObjectType.class, ""};

            String info = "";
            RawMessageInfo rawMessageInfo = new RawMessageInfo(DEFAULT_INSTANCE, info, objArray);
            return rawMessageInfo;
        }
        return this.memoizedInit;
    }
}
