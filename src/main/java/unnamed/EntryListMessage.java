/*
 * Message type whose dispatch answers generic requests by number, and whose static block creates
 * and registers one shared default instance.
 */
package unnamed;

public final class EntryListMessage extends MessageBase implements MessageInterface {
    private static final EntryListMessage DEFAULT_INSTANCE;
    private ByteString2 zbd = DefaultValues.EMPTY;

    @Override
    public final Object dispatch(int i, MessageBase other) {
        // Requests are shifted down by one. 0 yields byte 1, 2 the schema info listing
        // EntryMessage, 3 a new message, 4 a builder and 5 the default instance. 1 or any other
        // value yields null.
        int method = i - 1;
        if (method == 0) {
            return (byte) 1;
        }
        if (method != 2) {
            if (method != 3) {
                if (method != 4) {
                    if (method != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            return new EntryListMessage();
        }
        return new MessageInfoData(DEFAULT_INSTANCE, "", new Object[]{"", EntryMessage.class});
    }

    static {
        EntryListMessage message = new EntryListMessage();
        DEFAULT_INSTANCE = message;
        MessageBase.registerDefault(EntryListMessage.class, message);
    }
}
