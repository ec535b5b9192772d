/*
 * Registers a shared default instance at class load and answers runtime requests through
 * dynamicMethod. Its only field, items, begins as EmptyByteString.EMPTY rather than null.
 */
package unnamed;

public final class ItemListMessage2 extends GeneratedMessageLite implements MessageInterface {
    private static final ItemListMessage2 DEFAULT_INSTANCE = new ItemListMessage2();
    private ByteString2 items = EmptyByteString.EMPTY;

    static {
        GeneratedMessageLite.registerDefaultInstance(ItemListMessage2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(final int value, final GeneratedMessageLite generatedMessageLite) {
        // Case labels are the request code minus one. Code 4 yields a new empty message, code 5 a
        // ProtoMessageBuilder, code 3 a schema tied to StatusProto2, and code 2 null.
        switch (value - 1) {
            case 5: {
                return ItemListMessage2.DEFAULT_INSTANCE;
            }
            case 4: {
                return new ProtoMessageBuilder(ItemListMessage2.DEFAULT_INSTANCE);
            }
            case 3: {
                return new ItemListMessage2();
            }
            case 2: {
                return new RawMessageInfo(ItemListMessage2.DEFAULT_INSTANCE, "", new Object[] { "", StatusProto2.class });
            }
            case 0: {
                return (byte) 1;
            }
            default: {
                return null;
            }
        }
    }
}
